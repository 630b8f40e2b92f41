// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

/** A marker on the map. */
public class Marker extends Overlay {
    private final MarkerOptions options;

    public Marker(MarkerOptions options, Runnable onChange) {
        super("Marker", onChange);
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        changed();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
