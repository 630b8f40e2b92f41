// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/** Makes marker images from a resource, a bitmap or a view. */
public class BitmapDescriptorFactory {
    private static Resources resources;

    /** The map view gives its resources here, so that images can be read from resource ids. */
    public static void init(Resources res) {
        resources = res;
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resources == null ? null : BitmapFactory.decodeResource(resources, resId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
