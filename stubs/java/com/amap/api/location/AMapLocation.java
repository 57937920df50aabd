/*
 * Stand-in for the Amap location SDK's fix: a device (location) that is not served here. A fix
 * carries an error code; 0 means it is usable.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final AMapLocException exception;

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        exception = new AMapLocException(errorCode);
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
