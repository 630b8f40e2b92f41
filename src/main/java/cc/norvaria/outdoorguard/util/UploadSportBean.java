package cc.norvaria.outdoorguard.util;

import java.io.Serializable;

/**
 * Summary of one finished outdoor session and the path of its zipped data file, as sent to
 * "outdoor?do=saveSport" (solo) or "outdoor?do=finishTeam" (teamId set). Cached on disk with Java
 * serialization until the upload succeeds.
 */
public class UploadSportBean implements Serializable {
    public String teamId;
    public String heart;
    public String altitude;
    public String sportType;
    public String duration;
    public String avgSpeed;
    public String avgPace;
    public String kCal;
    public String sportTime;
    public String distance;
    public String pace;
    public String steps;
    public String valid;
    public String withoutData;
    public String trimp;
    /** Path of the data file uploaded with the summary. */
    public String file;
}
