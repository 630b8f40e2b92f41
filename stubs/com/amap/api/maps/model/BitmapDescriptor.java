// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker image. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
