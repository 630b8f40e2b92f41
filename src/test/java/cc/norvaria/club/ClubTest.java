package cc.norvaria.club;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.view.club.activity.ClubAddRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCoachActivity;
import cc.norvaria.mvp.view.club.activity.ClubCoachReserveActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubFindExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubManageActivity;
import cc.norvaria.mvp.view.club.activity.ClubNewActivity;
import cc.norvaria.mvp.view.club.activity.ClubQueryActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingActivity;
import cc.norvaria.mvp.view.club.activity.ClubRankingAllActivity;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;

import static cc.norvaria.club.ClubFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club jobs from Home's Club tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
// a phone screen of the size ClubFlow.layout lays screens out at (1080 x 1920 px)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ClubTest {

    @org.junit.Before
    public void setUp() throws Exception {
        ClubFlow.reset();
    }

    /** C1, C2: the club home shows the banner, the club's address and the members' trainings; a like counts. */
    @Test
    public void clubHomeShowsBannerInfoAndFeedAndLikes() {
        member();
        trainedMember("Rita", 310, 42);
        HomeActivity home = home();
        waitFor(home, "12 Market Street");
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        rowOf(waitFor(home, "Rita")).findViewById(R.id.image_fabulous).performClick();
        layout(home);
        View row = rowOf(waitFor(home, "Rita"));
        assertEquals("1", ((TextView) row.findViewById(R.id.text_fabulous)).getText().toString());
        assertTrue(spansList(row));
        Host.idleUntil(() -> club().likes.values().stream().anyMatch(s -> !s.isEmpty()));
    }

    /** C3, C5: dial the club, copy the address, and each banner kind opens its page. */
    @Test
    public void contactAndBannerRouting() {
        member();
        HomeActivity home = home();
        waitFor(home, "12 Market Street");
        home.findViewById(R.id.image_phone).performClick();
        Intent dial = nextIntent(Intent.ACTION_DIAL);
        assertEquals("tel:02088880001", dial.getDataString());
        home.findViewById(R.id.text_address).performLongClick();
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().startsWith("12 Market Street"));
        home.findViewById(R.id.text_address).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());

        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int page = 0; page < 3; page += 2) {
            pager.setCurrentItem(page, false);
            layout(home);
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
                Intent next = app().getNextStartedActivity();
                opened.add(next.getComponent().getShortClassName() + ":" + next.getStringExtra("templateId")
                        + ":" + next.getStringExtra("data"));
            }
        }
        assertTrue(opened.toString(), opened.contains(".mvp.view.train.activity.FindWebActivity:null:null"));
        assertTrue(opened.toString(), opened.contains(".mvp.view.train.activity.CourseDetailsActivity:1:null"));
        assertTrue(opened.toString(), opened.contains(".mvp.view.club.activity.ClubCampDetailsActivity:null:701"));
    }

    /** C4: with the camera allowed, the scan button opens the QR scanner for club codes (type 1). */
    @Test
    public void scanOpensTheScanner() {
        member();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home();
        home.findViewById(R.id.image_club_scan).performClick();
        assertEquals(1, nextIntent("cc.norvaria.widget.zxing.activity.CaptureActivity").getIntExtra("type", 0));
    }

    /** C6, C7: a new user finds a club, searches another, joins both, and sets the default in My clubs. */
    @Test
    public void findJoinSearchAndSetDefault() {
        Host.signIn();
        ClubManageActivity manage = open(ClubManageActivity.class, new Intent());
        manage.findViewById(R.id.base_title_right_imageButton).performClick();
        ClubNewActivity found = next(ClubNewActivity.class);
        rowOf(waitFor(found, "Harbour Gym")).findViewById(R.id.linear_add).performClick();
        noSpinner();
        Host.idleUntil(found::isFinishing);
        assertEquals("2", UserPrefHelperUtils.getInstance().getDefClubId());

        ClubQueryActivity query = open(ClubQueryActivity.class, new Intent());
        EditText edit = (EditText) query.findViewById(R.id.edit_each);
        edit.setText("city");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        noSpinner();
        assertTrue(spansList(rowOf(waitFor(query, "City Fitness"))));
        rowOf(waitFor(query, "City Fitness")).findViewById(R.id.linear_add).performClick();
        noSpinner();
        Host.idleUntil(() -> "1".equals(UserPrefHelperUtils.getInstance().getDefClubId()));

        manage = open(ClubManageActivity.class, new Intent());
        rowOf(waitFor(manage, "Harbour Gym")).findViewById(R.id.image_chick).performClick();
        noSpinner();
        assertEquals("2", UserPrefHelperUtils.getInstance().getDefClubId());
        Host.idleUntil(() -> "2".equals(String.valueOf(((Map<?, ?>) Host.BACKEND.users.get(
                UserPrefHelperUtils.getInstance().getUserUid()).get("club")).get("clubId"))));
    }

    /** C8: the ranking shows the club's members, the most trained first, in each of its three tabs. */
    @Test
    public void rankingsInThreeTabs() {
        member();
        trainedMember("Olga", 500, 90);
        HomeActivity home = home();
        home.findViewById(R.id.linear_ranking).performClick();
        ClubRankingAllActivity ranking = next(ClubRankingAllActivity.class);
        for (int tab : new int[]{R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3}) {
            ranking.findViewById(tab).performClick();
            View olga = rowOf(waitFor(ranking, "Olga"));
            assertNotNull(find(olga, "90"));
        }
    }

    /** C9: the club's activities and courses, in two tabs. */
    @Test
    public void activitiesAndCourses() {
        member();
        HomeActivity home = home();
        home.findViewById(R.id.linear_template).performClick();
        ClubCourseExerciseActivity page = next(ClubCourseExerciseActivity.class);
        Host.idleUntil(() -> {
            layout(page);
            ViewGroup refresh = (ViewGroup) page.findViewById(R.id.recycler_view);
            for (int i = 0; i < refresh.getChildCount(); i++) {
                if (refresh.getChildAt(i) instanceof android.support.v7.widget.RecyclerView) {
                    return ((android.support.v7.widget.RecyclerView) refresh.getChildAt(i)).getAdapter().getItemCount() >= 3;
                }
            }
            return false;
        });
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitFor(page, "Leg day");
    }

    /** C10, C11: the coaches of the club; accepting the pending coach; the coach page; reserving him. */
    @Test
    public void coachesAcceptAndReserve() {
        member();
        HomeActivity home = home();
        home.findViewById(R.id.linear_coach).performClick();
        ClubCoachActivity coaches = next(ClubCoachActivity.class);
        waitFor(coaches, "Anna Lee");
        // the club's coach list may show Ben first without the offer: wait for the new-coach reply's agree button
        View[] agree = new View[1];
        Host.idleUntil(() -> {
            layout(coaches);
            View ben = find(coaches.getWindow().getDecorView(), "Ben Carter");
            return ben != null && (agree[0] = rowOf(ben).findViewById(R.id.tv_agree)).isShown();
        });
        agree[0].performClick();
        Host.idleUntil(() -> "1".equals(coachRelation("502")));
        rowOf(waitFor(coaches, "Anna Lee")).findViewById(R.id.ll_root).performClick();
        CoachInfoActivity info = next(CoachInfoActivity.class);
        waitFor(info, "Anna Lee");

        home.findViewById(R.id.linear_make).performClick();
        ClubCoachReserveActivity reserve = next(ClubCoachReserveActivity.class);
        rowOf(waitFor(reserve, "Ben Carter")).findViewById(R.id.tv_reserve_course).performClick();
        assertNotNull(nextIntent("cc.norvaria.mvp.view.me.activity.CoachReserveActivity"));
    }

    private static String coachRelation(String coachId) {
        Object me = Host.BACKEND.stores.get("me");
        return ((cc.norvaria.stub.backend.MeApi.Store) me).coaches
                .get(UserPrefHelperUtils.getInstance().getUserUid()).get(coachId);
    }

    /** C12: an activity's details; join; share; its ranking with a like; quit. */
    @Test
    public void activityDetailsJoinRankLikeQuit() {
        member();
        trainedMember("Pia", 800, 60);
        String pia = Host.BACKEND.users.keySet().stream().reduce((a, b) -> b).get();
        club().joiners.get("701").add(pia);
        ClubCampDetailsActivity details = open(ClubCampDetailsActivity.class,
                new Intent().putExtra("data", "701"));
        waitFor(details, "Join the activity");
        // before joining the screen shows who signed up; the ranking shows once, to a participant
        assertNull(find(details.getWindow().getDecorView(), "Pia"));
        details.findViewById(R.id.relative_bottom).performClick();
        Host.idleUntil(() -> details.findViewById(R.id.linear_exit).isShown());
        List<View> pias = new ArrayList<>();
        collect(waitFor(details, "Pia").getRootView(), "Pia", pias);
        assertEquals(1, pias.size());
        assertTrue(club().joiners.get("701").contains(UserPrefHelperUtils.getInstance().getUserUid()));

        shadowOf(details).clickMenuItem(R.id.title_right);
        assertEquals(Intent.ACTION_CHOOSER, app().getNextStartedActivity().getAction());

        details.findViewById(R.id.text_ranking).performClick();
        ClubRankingActivity ranking = next(ClubRankingActivity.class);
        rowOf(waitFor(ranking, "Pia")).findViewById(R.id.image_fabulous).performClick();
        layout(ranking);
        View row = rowOf(waitFor(ranking, "Pia"));
        assertEquals("1", ((TextView) row.findViewById(R.id.text_dz)).getText().toString());
        assertTrue(spansList(row));
        Host.idleUntil(() -> club().likes.containsKey("rank:701-" + pia));

        details.findViewById(R.id.linear_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_1).performClick();
        Host.idleUntil(details::isFinishing);
        assertTrue(!club().joiners.get("701").contains(UserPrefHelperUtils.getInstance().getUserUid()));
    }

    /** C13, C14, C15: my activities from Me; finding one; joining one by its code. */
    @Test
    public void myActivitiesFindAndJoinByCode() {
        member();
        String code = club().activities.get("702").get("activityNum");
        HomeActivity home = home();
        home.findViewById(R.id.tab_menu_me_view).performClick();
        Host.idleUntil(() -> home.findViewById(R.id.view_activity_manage) != null);
        home.findViewById(R.id.view_activity_manage).performClick();
        ClubExerciseActivity mine = next(ClubExerciseActivity.class);
        mine.findViewById(R.id.to_my_exercise).performClick();
        ClubFindExerciseActivity find = next(ClubFindExerciseActivity.class);
        waitFor(find, "Summer load cup");

        ClubAddRankingActivity add = open(ClubAddRankingActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edit_team_id)).setText(code);
        Intent opened = nextIntent(ClubCampDetailsActivity.class.getName());
        assertEquals("702", opened.getStringExtra("data"));
        mine = open(ClubExerciseActivity.class, new Intent());
        waitFor(mine, "Summer load cup");
    }
}
