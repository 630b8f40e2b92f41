package cc.norvaria.widget.outdoor.path;

import com.amap.api.maps.model.LatLng;

/**
 * A track point with its index in the track, as Douglas handles it.
 */
public class LatLngPoint implements Comparable<LatLngPoint> {
    public int id;
    public LatLng latLng;

    public LatLngPoint(int id, LatLng latLng) {
        this.id = id;
        this.latLng = latLng;
    }

    @Override
    public int compareTo(LatLngPoint o) {
        return id < o.id ? -1 : (id == o.id ? 0 : 1);
    }
}
