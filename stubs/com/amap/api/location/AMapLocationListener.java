// Stand-in for the location SDK com.amap.api.location (3.8.0): GPS fixes come from a device, so here the
// client plays a track given as input (see AMapLocationClient) and the app computes everything from it.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
