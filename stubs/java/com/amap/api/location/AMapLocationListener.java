/*
 * Stand-in for the Amap location SDK's listener: a device (location) that is not served here.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
