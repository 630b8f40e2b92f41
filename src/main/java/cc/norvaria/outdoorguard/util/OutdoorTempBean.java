/*
 * Serializable snapshot of the live workout readings. It keeps the position as doubles in lat and
 * log, and the display values mostly as ready-formatted strings.
 */
package cc.norvaria.outdoorguard.util;

import java.io.Serializable;

public class OutdoorTempBean implements Serializable {
    public double lat;
    public double log;
    public String distanceKm;
    public String totalTime;
    public int mapAccuracy;
    public int mapSatellites;
    public String currentStepCount;
    public String currentAverage;
    public String currentPace;//实时配速

    public String currentSpeedHour;  //实时速度，地图显示速度
    public String currentAltitude;  //实时海拔
    public String vagPace;
    public String altitudeLine;
    public String totalCalories;
    public String mMaxVelocity;
    public String heart;
    public String breath;
}
