package cc.norvaria.outdoor;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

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
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.stub.backend.OutdoorApi;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O1, O6, O8, O9: a solo run from the outdoor tab, played from a GPS track, saved and reported. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cc.norvaria.outdoorguard")
public class SoloSessionTest {
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Outdoor.prepare();
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    @Test
    public void runIsTrackedSavedAndReported() throws Exception {
        Outdoor.playTrack(40, 10);
        cc.norvaria.outdoorguard.util.OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        OutdoorSportingActivity live = Robolectric.buildActivity(OutdoorSportingActivity.class, new Intent(RuntimeEnvironment.getApplication(), OutdoorSportingActivity.class)
                .putExtra(cc.norvaria.mvp.view.home.OutdoorGuidFragment.START_OUTDOOR_TAG, cc.norvaria.mvp.view.home.OutdoorGuidFragment.START_OUTDOOR_VALUE)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OutDoorMainService service = Outdoor.startedService(OutDoorMainService.class);
        Outdoor.seconds(4);
        Outdoor.seconds(60);
        TextView distance = (TextView) live.findViewById(R.id.tv_sport_distance);
        java.lang.reflect.Field f = OutDoorMainService.class.getDeclaredField("resultBean"); f.setAccessible(true);
        cc.norvaria.mvp.module.outdoor.entity.SportsResultBean rb = (cc.norvaria.mvp.module.outdoor.entity.SportsResultBean) f.get(service);
        java.lang.reflect.Field lf = OutDoorMainService.class.getDeclaredField("locationHelper"); lf.setAccessible(true);
        Object lh = lf.get(service);
        java.lang.reflect.Field q = lh.getClass().getDeclaredField("locationQueue"); q.setAccessible(true);
        java.lang.reflect.Field w = lh.getClass().getDeclaredField("w1Count"); w.setAccessible(true);
        for (String n : new String[]{"weight1", "weight2", "w2TempList", "isFirst", "startStamp"}) {
            java.lang.reflect.Field x = lh.getClass().getDeclaredField(n); x.setAccessible(true);
            Object v = x.get(lh);
            System.out.println("LH " + n + "=" + (v instanceof cc.norvaria.outdoorguard.util.BPLocationLatLng ? ((cc.norvaria.outdoorguard.util.BPLocationLatLng) v).latitude + "@" + ((cc.norvaria.outdoorguard.util.BPLocationLatLng) v).timestamp : v));
        }
        System.out.println("NOW " + System.currentTimeMillis() + " clock " + android.os.SystemClock.uptimeMillis());
        System.out.println("RB total=" + rb.totalDistance + " time=" + rb.mTotalTime + " queue=" + q.get(lh) + " w1=" + w.get(lh) + " pts=" + rb.mGpsPointArray);
        System.out.println("DIST " + distance.getText() + " time " + ((TextView) live.findViewById(R.id.tv_sport_data2)).getText());
        live.findViewById(R.id.bt_pause).performClick();
        live.findViewById(R.id.bt_stop).performClick();
        Outdoor.runFor(2000);
        OutdoorSportsReportActivity report = Outdoor.next(OutdoorSportsReportActivity.class);
        List<Map<String, String>> kept = Host.BACKEND.store("outdoor", OutdoorApi.Store.class).sessions.get(userId);
        assertNotNull(kept);
        System.out.println("KEPT " + kept);
    }
}
