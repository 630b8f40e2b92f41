/*
 * Drives the outdoor tab of TrainHomeActivity under Robolectric through four cases: picking a
 * sport from the round menu and starting a solo session, keeping the auto-pause setting, starting
 * the session of a team made on the team screen, and falling back to a solo run once the stub
 * backend drops the team. Before each test, Outdoor.prepare signs in, grants permissions, turns on
 * GPS and hooks the RxJava schedulers, and the cached team is cleared. Outdoor.reset undoes the
 * hooks afterwards. Results are read from the intents, services, dialogs and preferences the app
 * leaves behind, and virtual time is moved with Outdoor.runFor and Outdoor.seconds.
 */
package cc.norvaria.outdoor;

import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.norvaria.R;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.home.TrainHomeActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.stub.backend.OutdoorApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.CacheRef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a sport and start a solo session from the outdoor tab; start the joined team's session. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() throws Exception {
        Outdoor.prepare();
        // The cache is reached through getInstance and outlives a test, so a team left by an
        // earlier test would otherwise show on the tab.
        CacheRef.getInstance().setOutdoorTeamBean(null);
    }

    @After
    public void tearDown() {
        // Removes the scheduler handlers set in prepare and the GPS track property, so the next
        // test starts without them.
        Outdoor.reset();
    }

    private static TrainHomeActivity outdoorTab() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainHomeActivity.class).putExtra(TrainHomeActivity.TYPE_INTENT, 3);
        // setup() runs the activity through create, start and resume. The runFor below lets the
        // work it posted on the main looper run before views are looked up.
        TrainHomeActivity home = Robolectric.buildActivity(TrainHomeActivity.class, open).setup().get();
        Outdoor.runFor(500);
        return home;
    }

    @Test
    public void pickCyclingAndStartSolo() {
        TrainHomeActivity home = outdoorTab();
        // the sport slot of the round menu opens the floating sport menu; cycling is its third item
        android.view.ViewGroup menu = (android.view.ViewGroup) home.findViewById(R.id.guide_circular_menu);
        // setting the items again replaces them, and the menu still lays out
        ((cc.norvaria.widget.outdoor.CircularMenuLayout) menu).setMenuItemIconsAndTexts(new int[]{-39, 0, 39},
                new int[]{R.string.outdoor_type_group, R.string.outdoor_type_startline, R.string.outdoor_type_run},
                new int[]{R.drawable.outdoor_guid_menu_group_normal, R.drawable.outdoor_guid_menu_startline_normal, R.drawable.outdoor_guid_menu_run_select});
        // The replaced children have no positions yet, so the menu is measured at its current size
        // and laid out again before its items are clicked or counted.
        menu.measure(android.view.View.MeasureSpec.makeMeasureSpec(menu.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(menu.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
        // One child for each entry in the three arrays passed above.
        assertEquals(3, menu.getChildCount());
        menu.getChildAt(2).findViewById(R.id.homepage_pager1_item_img).performClick();
        Outdoor.runFor(1000);
        android.view.ViewGroup content = (android.view.ViewGroup) home.findViewById(android.R.id.content);
        // The floating sport menu's views are taken as the last children of the content view; the
        // second to last of them is the one clicked below.
        android.view.View cycling = content.getChildAt(content.getChildCount() - 2);
        // the four sports spread on the arc, none over another
        for (int i = 1; i <= 3; i++) {
            // Each pass compares neighbouring views: i = 1 checks the last two, and i = 3 checks
            // the fourth and third from the end. Three pairs cover the four sports.
            android.view.View a = content.getChildAt(content.getChildCount() - i - 1);
            android.view.View b = content.getChildAt(content.getChildCount() - i);
            assertFalse(android.graphics.Rect.intersects(new android.graphics.Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()),
                    new android.graphics.Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
        }
        cycling.performClick();
        Outdoor.runFor(1000);
        // Picking a sport relabels the sport slot of the round menu.
        assertEquals("Cycle", ((android.widget.TextView) menu.getChildAt(2).findViewById(R.id.homepage_pager1_item_tv)).getText().toString());
        // the first start only asks for the battery white list
        home.findViewById(R.id.guide_iv_start).performClick();
        // This click only starts the battery-optimisation request screen. No session starts until
        // the button is pressed again.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.guide_iv_start).performClick();
        // Throws if the app did not ask for the tracking service on this click.
        Outdoor.startedService(OutDoorMainService.class);
        Intent live = Outdoor.nextIntent(OutdoorSportingActivity.class);
        assertEquals(OutdoorGuidFragment.START_OUTDOOR_VALUE, live.getStringExtra(OutdoorGuidFragment.START_OUTDOOR_TAG));
        // These are the values the app saves for a solo cycling start: sport type 4, no team, and
        // a session marked as started.
        assertEquals(4, BPOutdoorSPreferenceHelper.getCurrentSportType(home));
        assertFalse(BPOutdoorSPreferenceHelper.getCurrentIsSportTeam(home));
        assertTrue(BPOutdoorSPreferenceHelper.getIsStartSport(home));
    }

    /** The auto-pause switch of the settings sheet is kept when the sheet is opened again. */
    @Test
    public void autoPauseSettingIsKept() {
        TrainHomeActivity home = outdoorTab();
        // Opens the settings sheet as a dialog. ShadowDialog.getLatestDialog returns the one just
        // shown.
        home.findViewById(R.id.ig_guide_set).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_auto_pause).performClick();
        sheet.dismiss();
        // Opening the sheet again shows a new dialog, so a checked box means the choice outlived
        // the first sheet.
        home.findViewById(R.id.ig_guide_set).performClick();
        assertTrue(((android.widget.CheckBox) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ib_auto)).isChecked());
    }

    @Test
    public void joinedTeamIsShownAndStartsATeamSession() {
        Host.BACKEND.store("outdoor", OutdoorApi.Store.class); // make sure the area exists
        cc.norvaria.spref.OutdoorPrefHelper.getInstance().setIsNeedShowPermission(true);
        TrainHomeActivity first = outdoorTab();
        // The first tab visit only serves the setup above; it is closed before the team is made.
        first.finish();
        // a team made on the team screen is found by the guide's poll
        OutdoorApi.Store store = Host.BACKEND.store("outdoor", OutdoorApi.Store.class);
        cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity create =
                Robolectric.buildActivity(cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity.class).setup().get();
        // Submitting creates the team on the stub backend. The create screen finishes once it is
        // made, and the team is then in the cache.
        create.findViewById(R.id.btn_submit).performClick();
        Host.idleUntil(create::isFinishing);
        String teamId = CacheRef.getInstance().getOutdoorTeamBean().teamId;
        // Emptying the cache means the team seen later can only come from the guide's own poll.
        CacheRef.getInstance().setOutdoorTeamBean(null);
        TrainHomeActivity home = outdoorTab();
        Host.idleUntil(() -> CacheRef.getInstance().getOutdoorTeamBean() != null);
        android.view.ViewGroup menu = (android.view.ViewGroup) home.findViewById(R.id.guide_circular_menu);
        // The first slot shows the member count, which is one for a team with only its creator.
        assertEquals("1 people", ((android.widget.TextView) menu.getChildAt(0).findViewById(R.id.homepage_pager1_item_tv)).getText().toString());
        home.findViewById(R.id.guide_iv_start).performClick();
        Intent live = Outdoor.nextIntent(OutdoorSportingActivity.class);
        // Starting from the guide marks the team as started on the backend, and the session is
        // saved as a team session with that id.
        assertEquals("started", store.teams.get(teamId).state);
        assertTrue(BPOutdoorSPreferenceHelper.getCurrentIsSportTeam(home));
        assertEquals(teamId, BPOutdoorSPreferenceHelper.getCurrentSportTeamID(home));
        assertEquals(OutdoorGuidFragment.START_OUTDOOR_VALUE, live.getStringExtra(OutdoorGuidFragment.START_OUTDOOR_TAG));
    }

    @Test
    public void soloStartAfterTheTeamIsDisbandedIsAPlainRun() {
        cc.norvaria.spref.OutdoorPrefHelper.getInstance().setIsNeedShowPermission(true);
        // a cycling team on start line 2
        cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity create =
                Robolectric.buildActivity(cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity.class).setup().get();
        // Opens the sport dialog of the create screen and picks cycling in it.
        create.findViewById(R.id.view_type).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sports_cycling).performClick();
        Outdoor.runFor(100);
        create.findViewById(R.id.view_line).performClick();
        // Answers the start-line picker the create screen opened, with request code 11 and line
        // "2", as if the user had chosen it.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), 11, new Intent().putExtra("startLine_id", "2").putExtra("name", "line 2"));
        Outdoor.runFor(100);
        create.findViewById(R.id.btn_submit).performClick();
        Host.idleUntil(create::isFinishing);
        String teamId = CacheRef.getInstance().getOutdoorTeamBean().teamId;
        TrainHomeActivity home = outdoorTab();
        // Waits until the guide has saved the team's start line, so the later check that it is
        // cleared means something.
        Host.idleUntil(() -> cc.norvaria.spref.OutdoorPrefHelper.getInstance().getOutdoorStartLineBean() != null);
        // the team ends on the server; the guide's next poll finds no team
        Host.BACKEND.store("outdoor", OutdoorApi.Store.class).teams.remove(teamId);
        // Ten virtual seconds move both the main looper and the service timer, which lets the
        // guide poll again and find no team.
        Outdoor.seconds(10);
        Host.idleUntil(() -> CacheRef.getInstance().getOutdoorTeamBean() == null);
        home.findViewById(R.id.guide_iv_start).performClick();
        Outdoor.nextIntent(OutdoorSportingActivity.class);
        assertFalse(BPOutdoorSPreferenceHelper.getCurrentIsSportTeam(home));
        // After the team is gone the solo start saves type 3, no team, and no start line, so
        // nothing of the removed team carries over.
        assertEquals(3, BPOutdoorSPreferenceHelper.getCurrentSportType(home));
        assertEquals(null, cc.norvaria.spref.OutdoorPrefHelper.getInstance().getOutdoorStartLineBean());
    }
}
