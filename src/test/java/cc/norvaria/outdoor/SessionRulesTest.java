package cc.norvaria.outdoor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.work.BPOutdoorControlUtil;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the tracking service over a played GPS track: distance and speed come from the fixes, the
 * first fixes only anchor the track, and paused time and paused fixes do not count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cc.norvaria.outdoorguard")
public class SessionRulesTest {
    private OutDoorMainService service;

    @Before
    public void setUp() throws Exception {
        Outdoor.prepare();
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(null);
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    private SportsResultBean start(int fixes) throws Exception {
        Outdoor.playTrack(fixes, 10);
        OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        service = Outdoor.startedService(OutDoorMainService.class);
        return Outdoor.session(service);
    }

    private static List<MyLatLng> points(SportsResultBean s) {
        List<MyLatLng> all = new ArrayList<>();
        for (List<MyLatLng> segment : s.mGpsPointArray) {
            all.addAll(segment);
        }
        return all;
    }

    /** 30 fixes 10 m apart every 2 s: the track from the 2nd fix on counts, 280 m at 18 km/h. */
    @Test
    public void distanceAndSpeedFromTrack() throws Exception {
        SportsResultBean s = start(30);
        Outdoor.seconds(70);
        assertEquals(280, s.totalDistance, 2);
        BPOutdoorControlUtil.viewPauseWorkToServer(); // saves the points
        List<MyLatLng> points = points(s);
        assertEquals(28, points.size());
        for (MyLatLng p : points) {
            assertEquals(18, p.speed, 0.5);
        }
        assertEquals((int) (s.mTotalTime / 0.28f), s.mAvgPaceValue, 1);
        assertTrue(s.mCaloriesValue > 0);
    }

    /** A 1 km jump starts a candidate track; once it holds, its points are stored where the fixes were. */
    @Test
    public void jumpTrackKeepsItsFixes() throws Exception {
        StringBuilder b = new StringBuilder();
        java.util.Set<Double> played = new java.util.HashSet<>();
        for (int i = 0; i < 24; i++) {
            double lat = 31.2304 + (i < 10 ? i * 10 : 1000 + i * 10) / 111195.0;
            played.add(lat);
            b.append(lat).append(",121.4737,10\n");
        }
        java.io.File f = java.io.File.createTempFile("track", ".csv");
        java.nio.file.Files.write(f.toPath(), b.toString().getBytes("UTF-8"));
        System.setProperty("norvaria.gpsTrack", f.getAbsolutePath());
        OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        service = Outdoor.startedService(OutDoorMainService.class);
        SportsResultBean s = Outdoor.session(service);
        Outdoor.seconds(60);
        BPOutdoorControlUtil.viewPauseWorkToServer();
        List<MyLatLng> points = points(s);
        assertEquals(22, points.size()); // every fix from the 3rd on, the jumped track's first ones too
        for (MyLatLng p : points) {
            assertTrue(played.contains(p.latitude));
        }
    }

    /** Paused time is left out, fixes while paused are dropped, and the gap is kept as a pause segment. */
    @Test
    public void pauseIsExcluded() throws Exception {
        SportsResultBean s = start(60);
        Outdoor.seconds(30);
        BPOutdoorControlUtil.viewPauseWorkToServer();
        float before = s.totalDistance;
        int timeBefore = s.mTotalTime;
        Outdoor.seconds(40);
        assertEquals(timeBefore, s.mTotalTime);
        assertEquals(before, s.totalDistance, 0.01);
        BPOutdoorControlUtil.viewContinueWorkToServer();
        Outdoor.seconds(20);
        assertEquals(timeBefore + 20, s.mTotalTime, 1);
        BPOutdoorControlUtil.viewPauseWorkToServer();
        assertEquals(1, s.mGpsPausePointArray.size());
        // a new track segment starts after the pause; the step into it is not distance
        assertEquals(2, s.mGpsPointArray.size());
        assertTrue(s.mGpsPointArray.get(1).get(0).isFaterPause);
        assertEquals((s.mGpsPointArray.get(1).size() - 1) * 10, s.totalDistance - before, 1);
    }
}
