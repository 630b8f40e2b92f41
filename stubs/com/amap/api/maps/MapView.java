// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Overlay;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/** A map view: draws its AMap's background, grid and overlays; taps reach the map's listeners. */
public class MapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * The lifecycle calls do nothing in this stub because it has no renderer to start, pause or
     * free, so leaving them out changes nothing here, while the SDK needs them forwarded from the
     * activity.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getWidth() > 0 && getHeight() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    getMap().onLaidOut();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
    }

    /**
     * No tiles are drawn, only a flat colour chosen by map type and a grid line every 64 dp,
     * unlike the SDK, which draws real map content.
     */
    void drawMap(Canvas canvas) {
        AMap m = getMap();
        int type = m.getMapType();
        canvas.drawColor(type == AMap.MAP_TYPE_SATELLITE ? Color.rgb(46, 59, 47)
                : type == AMap.MAP_TYPE_NIGHT ? Color.rgb(27, 35, 48)
                : type == AMap.MAP_TYPE_NAVI ? Color.rgb(232, 232, 232) : Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(1);
        paint.setColor(type == AMap.MAP_TYPE_NORMAL || type == AMap.MAP_TYPE_NAVI ? Color.rgb(220, 216, 208) : Color.rgb(70, 80, 70));
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < canvas.getWidth(); x += step) {
            canvas.drawLine(x, 0, x, canvas.getHeight(), paint);
        }
        for (float y = 0; y < canvas.getHeight(); y += step) {
            canvas.drawLine(0, y, canvas.getWidth(), y, paint);
        }
        for (Overlay o : m.getOverlays()) {
            if (o instanceof Polygon) {
                drawPolygon(canvas, m, ((Polygon) o).getOptions());
            }
        }
        for (Overlay o : m.getOverlays()) {
            if (o instanceof Polyline) {
                drawPolyline(canvas, m, ((Polyline) o).getOptions());
            }
        }
        for (Overlay o : m.getOverlays()) {
            if (o instanceof Marker) {
                drawMarker(canvas, m, ((Marker) o).getOptions());
            }
        }
    }

    private void drawPolygon(Canvas canvas, AMap m, PolygonOptions o) {
        List<LatLng> pts = o.getPoints();
        if (pts.size() < 3) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < pts.size(); i++) {
            double[] p = m.toPixel(pts.get(i));
            if (i == 0) {
                path.moveTo((float) p[0], (float) p[1]);
            } else {
                path.lineTo((float) p[0], (float) p[1]);
            }
        }
        path.close();
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(o.getFillColor());
        canvas.drawPath(path, paint);
        if (o.getStrokeWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(o.getStrokeWidth());
            paint.setColor(o.getStrokeColor());
            canvas.drawPath(path, paint);
        }
    }

    private void drawPolyline(Canvas canvas, AMap m, PolylineOptions o) {
        List<LatLng> pts = o.getPoints();
        List<Integer> colors = o.getColorValues();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(o.getWidth());
        paint.setPathEffect(o.isDottedLine() ? new DashPathEffect(new float[]{o.getWidth() * 2, o.getWidth() * 2}, 0) : null);
        for (int i = 1; i < pts.size(); i++) {
            double[] a = m.toPixel(pts.get(i - 1));
            double[] b = m.toPixel(pts.get(i));
            paint.setColor(colors != null && colors.size() > i - 1 ? colors.get(i - 1) : o.getColor());
            canvas.drawLine((float) a[0], (float) a[1], (float) b[0], (float) b[1], paint);
        }
        paint.setPathEffect(null);
    }

    private void drawMarker(Canvas canvas, AMap m, MarkerOptions o) {
        if (o.getPosition() == null) {
            return;
        }
        double[] p = m.toPixel(o.getPosition());
        Bitmap b = o.getIcon() == null ? null : o.getIcon().getBitmap();
        if (b == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0, 120, 255));
            canvas.drawCircle((float) p[0], (float) p[1], 8 * getResources().getDisplayMetrics().density, paint);
            return;
        }
        canvas.drawBitmap(b, (float) (p[0] - b.getWidth() * o.getAnchorU()), (float) (p[1] - b.getHeight() * o.getAnchorV()), null);
    }

    /**
     * Touches never move the camera here, although the SDK pans and zooms on gestures. This stub
     * only passes events to the touch listener and tests a tap against a square of 24 dp each way
     * around each marker's position, not against its icon.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AMap m = getMap();
        if (m.getOnMapTouchListener() != null) {
            m.getOnMapTouchListener().onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && m.getOnMarkerClickListener() != null) {
            float slop = 24 * getResources().getDisplayMetrics().density;
            List<Marker> markers = m.getMapScreenMarkers();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                if (marker.getPosition() == null) {
                    continue;
                }
                double[] p = m.toPixel(marker.getPosition());
                if (Math.abs(p[0] - event.getX()) < slop && Math.abs(p[1] - event.getY()) < slop) {
                    if (m.getOnMarkerClickListener().onMarkerClick(marker)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
