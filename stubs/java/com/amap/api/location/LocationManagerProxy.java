/*
 * Stand-in for the Amap location SDK's location manager: a device (location) that is not served
 * here. The position of this device is a setting of the run, the system property
 * "amap.location" as "latitude,longitude". Each request delivers one fix to its listener on the
 * main thread; without the setting the fix carries error code 12 (no location).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
    public static final String SETTING = "amap.location";
    private static final int NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean enable) {
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        listeners.add(listener);
        final AMapLocation fix = locate(provider);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }

    private static AMapLocation locate(String provider) {
        String setting = System.getProperty(SETTING);
        if (setting == null || !setting.contains(",")) {
            return new AMapLocation(provider, NO_LOCATION);
        }
        String[] parts = setting.split(",");
        AMapLocation fix = new AMapLocation(provider, 0);
        fix.setLatitude(Double.parseDouble(parts[0].trim()));
        fix.setLongitude(Double.parseDouble(parts[1].trim()));
        return fix;
    }
}
