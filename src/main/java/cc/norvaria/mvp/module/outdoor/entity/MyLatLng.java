package cc.norvaria.mvp.module.outdoor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recorded track point: position, altitude, speed (km/h), steps and sport time so far, the fix
 * time and the time since the previous fix. Kept inside SportsResultBean, so it is Serializable;
 * in the session's data file it is written by OutUtils.locationCreator, where sportTime is named
 * "timeRecord".
 */
public class MyLatLng implements Serializable {
    public double latitude;
    public double longitude;
    public float altitude;
    public float speed;
    public int stepCount;
    @SerializedName("timeRecord")
    public int sportTime;
    public long timestamp;
    public long timeInterval;
    /** Set on the first point recorded after a resume: it starts a new track segment. */
    public boolean isFaterPause;

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
