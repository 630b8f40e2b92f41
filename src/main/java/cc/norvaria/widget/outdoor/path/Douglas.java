package cc.norvaria.widget.outdoor.path;

import cc.norvaria.mvp.view.outdoor.fragment.SportsPathFragment;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Douglas-Peucker simplification of a track: keeps both ends, and between two kept points keeps
 * the farthest point from the line through them when it lies more than dMax metres away, again on
 * each side. Points within dMax of the line are dropped.
 */
public class Douglas {
    private final List<LatLngPoint> points = new ArrayList<>();
    private final float dMax;

    public Douglas(ArrayList<LatLng> latLngs, float dMax) {
        this.dMax = dMax;
        if (latLngs != null) {
            for (int i = 0; i < latLngs.size(); i++) {
                points.add(new LatLngPoint(i, latLngs.get(i)));
            }
        }
    }

    /** The kept points, in track order. */
    public ArrayList<LatLng> compress() {
        ArrayList<LatLng> result = new ArrayList<>();
        if (points.size() < 3) {
            for (LatLngPoint p : points) {
                result.add(p.latLng);
            }
            return result;
        }
        List<LatLngPoint> kept = new ArrayList<>();
        kept.add(points.get(0));
        kept.add(points.get(points.size() - 1));
        compress(0, points.size() - 1, kept);
        Collections.sort(kept);
        for (LatLngPoint p : kept) {
            result.add(p.latLng);
        }
        return result;
    }

    private void compress(int from, int to, List<LatLngPoint> kept) {
        if (to - from < 2) {
            return;
        }
        LatLngPoint start = points.get(from);
        LatLngPoint end = points.get(to);
        boolean sameEnds = AMapUtils.calculateLineDistance(start.latLng, end.latLng) == 0;
        double max = 0;
        int index = from;
        for (int i = from + 1; i < to; i++) {
            LatLngPoint p = points.get(i);
            // a closed loop has no line between its ends: the distance to the end point counts
            double d = sameEnds ? AMapUtils.calculateLineDistance(start.latLng, p.latLng)
                    : SportsPathFragment.distToSegment(start, end, p);
            if (d > max) {
                max = d;
                index = i;
            }
        }
        if (max > dMax) {
            kept.add(points.get(index));
            compress(from, index, kept);
            compress(index, to, kept);
        }
    }
}
