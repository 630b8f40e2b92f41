// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

/** A filled area on the map. */
public class Polygon extends Overlay {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options, Runnable onChange) {
        super("Polygon", onChange);
        this.options = options;
    }

    public PolygonOptions getOptions() {
        return options;
    }
}
