// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: to a centre and zoom, or to fit a box with padding. */
public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
