/*
 * These tests cover two outdoor settings screens against the stub backend. The start-line list
 * loads four routes, and picking one saves it to preferences and closes the screen; an empty route
 * reply shows the no-data label instead. The pace-voice screen lists three plans: checking one
 * stores its name and its per-km paces, and opening it shows one row per kilometre. A tap on the
 * switch turns pace voice back on.
 */
package cc.norvaria.outdoor;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.norvaria.R;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceDetailsActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorStartLineActivity;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pick a start line; the pace-voice plan list, a plan's per-km details. */
@RunWith(RobolectricTestRunner.class)
public class StartLineAndSettingsTest {

    /**
     * Clears the saved start line, so that only the pick made in pickStartLine can make its values
     * pass.
     */
    @Before
    public void setUp() throws Exception {
        Outdoor.prepare();
        OutdoorPrefHelper.getInstance().setOutdoorStartLineBean(null);
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    @Test
    public void pickStartLine() {
        OutdoorStartLineActivity lines = Robolectric.buildActivity(OutdoorStartLineActivity.class).setup().get();
        ListView list = (ListView) lines.findViewById(R.id.lv_data);
        // The list fills in asynchronously, so the test waits until the adapter exists and holds
        // all four routes before clicking.
        Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Position 1 is the second route in the backend's list.
        list.performItemClick(null, 1, 1);
        assertTrue(lines.isFinishing());
        assertEquals("Park walk", OutdoorPrefHelper.getInstance().getOutdoorStartLineBean().routeName);
        assertEquals("2", OutdoorPrefHelper.getInstance().getOutdoorStartLineBean().sportType);
    }

    /** Rule: a reply with no route list shows the no-routes label instead of failing. */
    @Test
    public void noRoutesShowTheNoDataLabel() {
        // Replaces the route-list handler with an empty map, so the reply holds no route list at
        // all.
        Host.BACKEND.on("outdoor", "getRouteList", c -> new java.util.HashMap<String, Object>());
        try {
            OutdoorStartLineActivity lines = Robolectric.buildActivity(OutdoorStartLineActivity.class).setup().get();
            Outdoor.runFor(500);
            assertEquals(android.view.View.VISIBLE, lines.findViewById(R.id.tv_nodata).getVisibility());
        } finally {
            // Registers the stub's handlers again, so later tests get the default routes even if
            // an assertion above fails.
            new cc.norvaria.stub.backend.OutdoorApi().register(Host.BACKEND);
        }
    }

    @Test
    public void choosePacePlanAndSeeItsKilometres() {
        // Pace voice must be on for the plan list to be tested here.
        BPOutdoorSPreferenceHelper.setOutdoorSportRabbit(RuntimeEnvironment.getApplication(), true);
        OutdoorSportVoiceActivity voice = Robolectric.buildActivity(OutdoorSportVoiceActivity.class).setup().get();
        ListView list = (ListView) voice.findViewById(R.id.lv_data);
        Host.idleUntil(() -> list.getAdapter().getCount() == 3);
        // Builds row 2 with the adapter, so that its checkbox can be clicked without a laid-out
        // list.
        android.view.View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.checkBox).performClick();
        assertEquals("Negative split", BPOutdoorSPreferenceHelper.getOutdoorSportRabbitSelected(voice));
        // The five stored entries, one per kilometre, are also what the details list shows below.
        assertEquals("[\"380\",\"370\",\"360\",\"350\",\"340\"]", BPOutdoorSPreferenceHelper.getOutdoorSportRabbitData(voice));
        list.performItemClick(row, 2, 2);
        OutdoorSportVoiceDetailsActivity details = Outdoor.next(OutdoorSportVoiceDetailsActivity.class);
        assertEquals(5, ((ListView) details.findViewById(R.id.pace_listview)).getAdapter().getCount());
    }

    @Test
    public void paceVoiceSwitchedOffCanBeTurnedOn() {
        BPOutdoorSPreferenceHelper.setOutdoorSportRabbit(RuntimeEnvironment.getApplication(), false);
        OutdoorSportVoiceActivity voice = Robolectric.buildActivity(OutdoorSportVoiceActivity.class).setup().get();
        android.view.View rabbit = voice.findViewById(R.id.btn_rabbit);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart give a plain tap and not a long press.
        rabbit.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        rabbit.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets any click the tap posted run before the preference is read.
        Outdoor.runFor(100);
        assertTrue(BPOutdoorSPreferenceHelper.getOutdoorSportRabbit(voice));
    }
}
