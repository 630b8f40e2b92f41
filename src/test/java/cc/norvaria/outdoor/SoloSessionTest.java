/*
 * These Robolectric tests drive a solo outdoor session from the live screen through to its saved
 * record and its report. The helper start plays a fake track, starts the outdoor service and opens
 * the live screen the way the outdoor tab does. kept reads back what the stub backend stored for
 * the signed-in user. Three tests cover different saves: an online save, an offline save that is
 * cached and uploaded at the next Home start, and a session too short to be saved. A fourth checks
 * that a record which can't be read opens no report. setUp clears the shared helper's beans, and
 * tearDown resets the outdoor stubs.
 */
package cc.norvaria.outdoor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.OutdoorApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.outdoor.OutdoorCacheData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live session (countdown, track, pause, lock, map type), saving it (and the offline cache
 * uploaded at the next Home start, and a too-short session not saved), its report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cc.norvaria.outdoorguard")
public class SoloSessionTest {
    /**
     * The id that Outdoor.prepare returns; kept uses it as the key into the stub backend's stored
     * sessions.
     */
    private String userId;

    /**
     * Clears both beans on the process-data singleton, so that a result or upload left over from
     * an earlier test can't satisfy this test's save or report checks.
     */
    @Before
    public void setUp() throws Exception {
        userId = Outdoor.prepare();
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(null);
    }

    /**
     * Runs after every test so that the played track, the service and the stubs don't carry into
     * the next test.
     */
    @After
    public void tearDown() {
        Outdoor.reset();
    }

    /** Starts the service and the live screen as the outdoor tab's start does, with a played track. */
    private OutdoorSportingActivity start(int fixes, double metres) throws Exception {
        // The track is queued before the service starts, so the service gets fixes from its first
        // location request.
        Outdoor.playTrack(fixes, metres);
        OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutdoorSportingActivity.class)
                .putExtra(OutdoorGuidFragment.START_OUTDOOR_TAG, OutdoorGuidFragment.START_OUTDOOR_VALUE);
        OutdoorSportingActivity live = Robolectric.buildActivity(OutdoorSportingActivity.class, intent).setup().get();
        // Checks that the service is running only after the live screen is set up, because the
        // screen's start may also bind to it.
        Outdoor.startedService(OutDoorMainService.class);
        return live;
    }

    /**
     * Returns null, not an empty list, while the backend holds no session for this user; the
     * offline and too-short tests rely on that.
     */
    private List<Map<String, String>> kept() {
        return Host.BACKEND.store("outdoor", OutdoorApi.Store.class).sessions.get(userId);
    }

    @Test
    public void liveSessionSavedAndReported() throws Exception {
        // 15 m a fix (7.5 m/s) stays under the running speed filter; the session passes 1 km, so the pace chart has a split
        OutdoorSportingActivity live = start(100, 15);
        // At the 2 s a fix that the note implies, 60 s plays about 30 fixes, or about 450 m, which
        // is well past the 0.2 floor checked below.
        Outdoor.seconds(60);
        assertEquals(View.GONE, live.findViewById(R.id.rl_start_count).getVisibility());
        assertTrue(Float.parseFloat(Outdoor.text(live, R.id.tv_sport_distance)) >= 0.2f);
        // The prefix accepts any time from 00:01:00 to 00:01:09, so a countdown that runs a few
        // seconds over or a late tick still passes.
        assertTrue(Outdoor.text(live, R.id.tv_sport_data2).startsWith("00:01:0"));
        android.view.ViewGroup timeCell = (android.view.ViewGroup) live.findViewById(R.id.tv_sport_data2).getParent();
        assertEquals("Duration", ((android.widget.TextView) timeCell.getChildAt(1)).getText().toString());

        // map type, then lock and a long press on the ring to unlock
        live.findViewById(R.id.map_switch_type).performClick();
        // One click on the switch moves the map from its default type to satellite.
        assertEquals(AMap.MAP_TYPE_SATELLITE, ((MapView) live.findViewById(R.id.map_view)).getMap().getMapType());
        live.findViewById(R.id.ig_lock).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.rl_lock).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.bt_pause).getVisibility());
        View ring = live.findViewById(R.id.circleProgressButton);
        long now = SystemClock.uptimeMillis();
        // A down event with no matching up; runFor then keeps it held for 2 s, which counts as the
        // long press that unlocks the screen.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Outdoor.runFor(2000);
        assertEquals(View.GONE, live.findViewById(R.id.rl_lock).getVisibility());
        // Brings the clock to about 160 s, or about 80 fixes and 1200 m, so the run passes the 1
        // km split that the chart needs.
        Outdoor.seconds(100);

        // pause: time stands still
        live.findViewById(R.id.bt_pause).performClick();
        // Reads the time after the pause click, so the 10 s that follow have to leave the text
        // exactly as it was.
        String time = Outdoor.text(live, R.id.tv_sport_data2);
        Outdoor.seconds(10);
        assertEquals(time, Outdoor.text(live, R.id.tv_sport_data2));

        // end: the session is uploaded and the report opens
        live.findViewById(R.id.bt_stop).performClick();
        // Gives the stop time to upload the session and launch the report before the assertions
        // run.
        Outdoor.runFor(2000);
        OutdoorSportsReportActivity report = Outdoor.next(OutdoorSportsReportActivity.class);
        assertEquals(1, kept().size());
        assertEquals("3", kept().get(0).get("sportType"));
        assertTrue(Float.parseFloat(kept().get(0).get("distance")) >= 0.2f);
        // An upload that succeeds online must leave nothing in the offline cache; otherwise the
        // next Home start would send the session a second time.
        assertTrue(OutdoorCacheData.getUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid()).isEmpty());

        // report: the info tab shows the saved distance, the chart tabs have data
        Outdoor.runFor(1000);
        // The report has to show the very string the backend saved, not one recomputed from the
        // track.
        assertEquals(kept().get(0).get("distance"), Outdoor.text(report, R.id.tv_report_info_distance));
        assertTrue(((com.github.mikephil.charting.charts.BarChart) report.findViewById(R.id.bar_chart)).getData().getEntryCount() > 0);
    }

    /** Rule: a saved session whose record can't be read opens no report of the session before it. */
    @Test
    public void unreadableRecordReportsNoEarlierSession() {
        // An earlier result placed in the shared cache; the report must not fall back to it once
        // the file read finds nothing.
        cc.norvaria.mvp.module.outdoor.entity.SportsResultBean earlier = new cc.norvaria.mvp.module.outdoor.entity.SportsResultBean();
        earlier.mTimeValue = "00:10:00";
        cc.norvaria.utils.CacheRef.getInstance().setSportsResultBean(earlier);
        // No file by this name is ever written, so the read fails before the report opens.
        cc.norvaria.utils.outdoor.OutdoorUtils.getSportDataByFile("missing.zip");
        assertTrue(Robolectric.buildActivity(OutdoorSportsReportActivity.class).setup().get().isFinishing());
    }

    @Test
    public void offlineSessionIsCachedAndUploadedAtNextHomeStart() throws Exception {
        // 40 fixes of 10 m, about 400 m.
        OutdoorSportingActivity live = start(40, 10);
        Outdoor.seconds(40);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored before Home starts again.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the save can't reach the backend, so it goes to the offline cache
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        live.findViewById(R.id.bt_pause).performClick();
        live.findViewById(R.id.bt_stop).performClick();
        Outdoor.runFor(2000);
        // Only the report intent is checked; the report screen itself is not built.
        Outdoor.nextIntent(OutdoorSportsReportActivity.class);
        assertNull(kept());
        assertEquals(1, OutdoorCacheData.getUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid()).size());

        shadowOf(cm).setActiveNetworkInfo(online);
        // A fresh Home start with the connection restored is what sends the cached session.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Outdoor.runFor(1500);
        // Waits first for the backend to hold the session and then for the cache to drain, so a
        // cache cleared without any upload would still fail.
        Host.idleUntil(() -> kept() != null);
        Host.idleUntil(() -> OutdoorCacheData.getUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid()).isEmpty());
    }

    @Test
    public void tooShortSessionIsNotSaved() throws Exception {
        // Eight fixes of 1 m each, about 8 m in 20 s, which is too short to be kept.
        OutdoorSportingActivity live = start(8, 1);
        Outdoor.seconds(20);
        live.findViewById(R.id.bt_pause).performClick();
        live.findViewById(R.id.bt_stop).performClick();
        // Accepts the dialog that stopping a too-short session raises; the screen closes only
        // after that.
        Outdoor.confirm();
        Host.idleUntil(live::isFinishing);
        Outdoor.runFor(2000);
        assertNull(kept());
        assertTrue(OutdoorCacheData.getUploadOutdoorSportList(UserPrefHelperUtils.getInstance().getUserUid()).isEmpty());
        // The in-progress temp data must be gone as well, so that no later start resumes this
        // session.
        assertNull(cc.norvaria.outdoorguard.util.OutUtils.getOutdoorTempData());
    }
}
