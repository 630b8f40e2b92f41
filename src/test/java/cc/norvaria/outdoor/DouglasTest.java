package cc.norvaria.outdoor;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cc.norvaria.widget.outdoor.path.Douglas;

import static org.junit.Assert.assertEquals;

/** The report path is simplified with Douglas-Peucker before it is drawn. */
@RunWith(RobolectricTestRunner.class)
public class DouglasTest {
    private static final double M = 1 / 111195.0; // one metre of latitude in degrees

    private static LatLng p(double northMetres, double eastMetres) {
        return new LatLng(31 + northMetres * M, 121 + eastMetres * M / Math.cos(Math.toRadians(31)));
    }

    /** Ends are kept, points within the tolerance of the line are dropped, a corner beyond it is kept. */
    @Test
    public void keepsEndsAndCornersDropsNearPoints() {
        ArrayList<LatLng> track = new ArrayList<>();
        track.add(p(0, 0));
        track.add(p(50, 1));     // 1 m off the line to the corner: dropped
        track.add(p(100, 0));    // corner
        track.add(p(100, 50));
        track.add(p(99, 100));   // 1 m off: dropped
        track.add(p(100, 150));
        ArrayList<LatLng> kept = new Douglas(track, 2).compress();
        assertEquals(3, kept.size());
        assertEquals(track.get(0), kept.get(0));
        assertEquals(track.get(2), kept.get(1));
        assertEquals(track.get(5), kept.get(2));
        // with a tolerance under 1 m only the point exactly on the line goes
        assertEquals(5, new Douglas(track, 0.5f).compress().size());
    }

    /** A closed loop (same start and end) keeps its far point instead of collapsing. */
    @Test
    public void closedLoopKeepsItsShape() {
        ArrayList<LatLng> loop = new ArrayList<>();
        loop.add(p(0, 0));
        loop.add(p(100, 0));
        loop.add(p(100, 100));
        loop.add(p(0, 0));
        assertEquals(4, new Douglas(loop, 2).compress().size());
    }
}
