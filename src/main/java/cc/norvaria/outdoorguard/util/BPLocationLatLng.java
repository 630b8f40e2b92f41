/*
 * Plain serializable holder for one location fix: coordinates, altitude, timestamp, map accuracy
 * and satellite count.
 */
package cc.norvaria.outdoorguard.util;

import java.io.Serializable;

public class BPLocationLatLng implements Serializable {
    public double latitude;
    public double longitude;
    public float altitude;
    public long timestamp;

    public int mapAccuracy;
    public int mapSatellites;
}
