// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

import java.util.List;

/** A line on the map. */
public class Polyline extends Overlay {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options, Runnable onChange) {
        super("Polyline", onChange);
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(points);
        changed();
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
