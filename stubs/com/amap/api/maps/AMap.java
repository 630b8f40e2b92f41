// Stand-in for the map SDK com.amap.api.maps (3dmap 6.0.0): its renderer needs native libraries built for
// devices only, so under Robolectric the called members are re-done here on a plain Canvas.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Overlay;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: camera, overlays (markers, lines, areas) and listeners. No tiles: the view
 * draws a plain background per map type, a grid and the overlays.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final Runnable redraw;
    private LatLng target = new LatLng(39.909, 116.397);
    private float zoom = 10f;
    private CameraUpdate pending;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private boolean loaded;

    AMap(final MapView view) {
        this.view = view;
        BitmapDescriptorFactory.init(view.getResources());
        redraw = new Runnable() {
            @Override
            public void run() {
                view.postInvalidate();
            }
        };
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setMapType(int type) {
        mapType = type;
        view.postInvalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * This flag and the type set below are stored but never read for drawing: the SDK shows a
     * my-location dot and can recentre on it, while this stub never shows the device's position.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, redraw);
        add(line);
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, redraw);
        add(polygon);
        return polygon;
    }

    private synchronized void add(Overlay overlay) {
        overlays.add(overlay);
        view.postInvalidate();
    }

    /** The overlays still on the map, in drawing order. */
    public synchronized List<Overlay> getOverlays() {
        List<Overlay> list = new ArrayList<>();
        for (Overlay o : overlays) {
            if (!o.isRemoved()) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The SDK returns only the markers in the visible area, but this returns every marker not yet
     * removed, including ones that lie off screen.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : getOverlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    public synchronized void clear() {
        overlays.clear();
        view.postInvalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            pending = update; // fitted once the view has its size
            return;
        }
        apply(update);
    }

    /**
     * The camera is not animated here: it jumps at once, and the change listener hears exactly one
     * onCameraChange and one onCameraChangeFinish, whereas the SDK animates the move and reports
     * changes along the way.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void applyPending() {
        if (pending != null) {
            CameraUpdate u = pending;
            pending = null;
            apply(u);
        }
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double w = Math.max(1, view.getWidth() - 2 * update.padding);
            double h = Math.max(1, view.getHeight() - 2 * update.padding);
            double dx = Math.abs(worldX(ne.longitude, 0) - worldX(sw.longitude, 0));
            double dy = Math.abs(worldY(ne.latitude, 0) - worldY(sw.latitude, 0));
            double z = 20;
            if (dx > 0 || dy > 0) {
                z = Math.min(Math.log(w / Math.max(dx, 1e-12)) / Math.log(2), Math.log(h / Math.max(dy, 1e-12)) / Math.log(2));
            }
            zoom = (float) Math.max(3, Math.min(20, z));
        } else {
            target = update.target;
            zoom = Math.max(3, Math.min(20, update.zoom));
        }
        view.postInvalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(getCameraPosition());
            onCameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    private double scale(float z) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, z);
    }

    private double worldX(double lng, float z) {
        return (lng + 180) / 360 * scale(z);
    }

    private double worldY(double lat, float z) {
        double l = Math.toRadians(Math.max(-85.05, Math.min(85.05, lat)));
        return (1 - Math.log(Math.tan(l) + 1 / Math.cos(l)) / Math.PI) / 2 * scale(z);
    }

    double[] toPixel(LatLng p) {
        return new double[]{worldX(p.longitude, zoom) - worldX(target.longitude, zoom) + view.getWidth() / 2.0,
                worldY(p.latitude, zoom) - worldY(target.latitude, zoom) + view.getHeight() / 2.0};
    }

    LatLng fromPixel(double x, double y) {
        double wx = x - view.getWidth() / 2.0 + worldX(target.longitude, zoom);
        double wy = y - view.getHeight() / 2.0 + worldY(target.latitude, zoom);
        double lng = wx / scale(zoom) * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / scale(zoom)))));
        return new LatLng(lat, lng);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (loaded && listener != null) {
            listener.onMapLoaded();
        }
    }

    void onLaidOut() {
        applyPending();
        if (!loaded) {
            loaded = true;
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    OnMapTouchListener getOnMapTouchListener() {
        return onMapTouchListener;
    }

    /** Draws the map as it is now into a bitmap of the view's size and hands it to the listener. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        // The shot holds only the flat background, grid and overlays, because this stub has no map
        // tiles, unlike the SDK, whose shot captures the rendered map.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.drawMap(new Canvas(bitmap));
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
