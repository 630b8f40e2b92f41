// Stand-in for the location SDK com.amap.api.location (3.8.0): GPS fixes come from a device, so here the
// client plays a track given as input (see AMapLocationClient) and the app computes everything from it.
package com.amap.api.location;

/** How good the fixes are: GPS state, satellites, network. */
public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;
    public static final int GPS_STATUS_MODE_SAVING = 3;
    public static final int GPS_STATUS_NOGPSPERMISSION = 4;

    private final int satellites;

    public AMapLocationQualityReport(int satellites) {
        this.satellites = satellites;
    }

    public boolean isWifiAble() {
        return false;
    }

    public int getGPSStatus() {
        return GPS_STATUS_OK;
    }

    public int getGPSSatellites() {
        return satellites;
    }

    public String getNetworkType() {
        return "NONE";
    }

    public long getNetUseTime() {
        return 0;
    }
}
