/*
 * Drives the club screens end to end under Robolectric: each test clicks real views and waits on
 * the in-process backend Host.BACKEND, whose club store club() it also reads and changes directly.
 * Every test begins with ClubFlow.reset(), signs a user in through member() or Host.signIn(), and
 * reaches screens through home(), open() or next(). Replies arrive asynchronously, so checks poll
 * with waitFor and Host.idleUntil rather than asserting at once. Failure cases swap one backend
 * handler for one that throws, then register ClubApi again so later steps get normal answers. The
 * three load-more rules share failThenLoadMore, which fails one page request and then repeats it.
 */
package cc.norvaria.club;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.view.find.activity.CampMyListActivity;
import cc.norvaria.mvp.view.find.fragment.CampFragment;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.me.activity.CoachInfoActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.widget.xRecyclerView;
import cc.norvaria.widget.zxing.activity.CaptureActivity;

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

    /**
     * Runs before every test, because the tests change the club store, the stored default club and
     * the backend handlers, and each test expects to start from ClubFlow.reset.
     */
    @org.junit.Before
    public void setUp() throws Exception {
        ClubFlow.reset();
    }

    /** The club home shows the banner, the club's address and the members' trainings; a like counts. */
    @Test
    public void clubHomeShowsBannerInfoAndFeedAndLikes() {
        member();
        trainedMember("Rita", 310, 42);
        HomeActivity home = home();
        waitFor(home, "12 Market Street");
        // The banner widget's first child is its ViewPager; the adapter count of 3 is one page per
        // banner the club sends.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Clicking the like icon goes out asynchronously, so the list is laid out again and the
        // row looked up afresh rather than reusing the old view, which may have been rebound.
        rowOf(waitFor(home, "Rita")).findViewById(R.id.image_fabulous).performClick();
        layout(home);
        View row = rowOf(waitFor(home, "Rita"));
        assertEquals("1", ((TextView) row.findViewById(R.id.text_fabulous)).getText().toString());
        // The updated row must still span the list's width, which catches a row that was rebound
        // with the wrong layout parameters.
        assertTrue(spansList(row));
        // The like is only proven once the server's like store holds a non-empty entry, not just
        // when the counter on screen changes.
        Host.idleUntil(() -> club().likes.values().stream().anyMatch(s -> !s.isEmpty()));
    }

    /** Dial the club, copy the address, and each banner kind opens its page. */
    @Test
    public void contactAndBannerRouting() {
        member();
        HomeActivity home = home();
        waitFor(home, "12 Market Street");
        home.findViewById(R.id.image_phone).performClick();
        // nextIntent takes the next started activity and checks its action, so the dial click must
        // start ACTION_DIAL before anything else starts.
        Intent dial = nextIntent(Intent.ACTION_DIAL);
        assertEquals("tel:02088880001", dial.getDataString());
        // A long click copies the address; a short click on the same view opens a dialog, checked
        // just below.
        home.findViewById(R.id.text_address).performLongClick();
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().startsWith("12 Market Street"));
        home.findViewById(R.id.text_address).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());

        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        java.util.Set<String> opened = new java.util.HashSet<>();
        // Only pages 0 and 2 are visited. At each one every laid-out child page is clicked,
        // neighbours included, so all three banner kinds are reached; the set folds the repeats.
        for (int page = 0; page < 3; page += 2) {
            pager.setCurrentItem(page, false);
            layout(home);
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
                // Each banner click must start exactly one activity, or the wrong intent is taken
                // here.
                Intent next = app().getNextStartedActivity();
                // getShortClassName drops the app's package prefix, which is why the expected
                // names begin with a dot; a missing extra shows as null.
                opened.add(next.getComponent().getShortClassName() + ":" + next.getStringExtra("templateId")
                        + ":" + next.getStringExtra("data"));
            }
        }
        assertTrue(opened.toString(), opened.contains(".mvp.view.train.activity.FindWebActivity:null:null"));
        assertTrue(opened.toString(), opened.contains(".mvp.view.train.activity.CourseDetailsActivity:1:null"));
        assertTrue(opened.toString(), opened.contains(".mvp.view.club.activity.ClubCampDetailsActivity:null:701"));
    }

    /** With the camera allowed, the scan button opens the QR scanner for club codes (type 1). */
    @Test
    public void scanOpensTheScanner() {
        member();
        // Granting CAMERA first lets the scan click go straight to the scanner instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home();
        home.findViewById(R.id.image_club_scan).performClick();
        assertEquals(1, nextIntent("cc.norvaria.widget.zxing.activity.CaptureActivity").getIntExtra("type", 0));
    }

    /** After a scanned code that joins no club, the scanner scans on and the next code joins. */
    @Test
    public void scannerScansOnAfterARefusedCode() throws Exception {
        Host.signIn();
        CaptureActivity scan = open(CaptureActivity.class, new Intent().putExtra("type", 1));
        // The test calls surfaceCreated itself so the scanner opens its camera; the private camera
        // field is then read by reflection to reach the shadow that feeds preview frames.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.capture_preview)).getHolder());
        java.lang.reflect.Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(scan));
        // The toast count is taken before the refused code, so the wait below succeeds only on a
        // new toast.
        int toasts = ShadowToast.shownToastCount();
        camera.invokePreviewCallback(frame("NOSUCHCLUB"));
        Host.idleUntil(() -> ShadowToast.shownToastCount() > toasts); // the refusal is told
        // The second frame must still be decoded after the refusal; it joins club 1 and closes the
        // scanner.
        camera.invokePreviewCallback(frame("1"));
        Host.idleUntil(scan::isFinishing);
        assertEquals("1", UserPrefHelperUtils.getInstance().getDefClubId());
    }

    /** A camera frame (640 x 480, the preview size) showing the QR code of the text. */
    private static byte[] frame(String text) throws Exception {
        // The code is drawn 400 by 400 so that it fits inside a 640 by 480 frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // An NV21-style preview buffer: a 640 by 480 luminance plane of 307200 bytes followed by
        // half as many colour bytes, 460800 bytes in all.
        byte[] yuv = new byte[640 * 480 * 3 / 2];
        // 0xFF makes every luminance byte white; only the dark modules are set to 0 below.
        java.util.Arrays.fill(yuv, (byte) 0xFF);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                if (code.get(x, y)) {
                    // Offsets 120 and 40 centre the code: (640 - 400) / 2 = 120 and (480 - 400) /
                    // 2 = 40. Only the luminance plane is written, since row y + 40 never passes
                    // row 479.
                    yuv[(y + 40) * 640 + x + 120] = 0;
                }
            }
        }
        return yuv;
    }

    /** A new user finds a club, searches another, joins both, and sets the default in My clubs. */
    @Test
    public void findJoinSearchAndSetDefault() {
        Host.signIn();
        ClubManageActivity manage = open(ClubManageActivity.class, new Intent());
        // The title's right button on My clubs opens the page for finding a club.
        manage.findViewById(R.id.base_title_right_imageButton).performClick();
        ClubNewActivity found = next(ClubNewActivity.class);
        rowOf(waitFor(found, "Harbour Gym")).findViewById(R.id.linear_add).performClick();
        // noSpinner waits until the join's progress dialog is gone before the next check.
        noSpinner();
        Host.idleUntil(found::isFinishing);
        // Joining the first club from a user with none makes it the default, club 2.
        assertEquals("2", UserPrefHelperUtils.getInstance().getDefClubId());

        ClubQueryActivity query = open(ClubQueryActivity.class, new Intent());
        EditText edit = (EditText) query.findViewById(R.id.edit_each);
        edit.setText("city");
        // Firing IME_ACTION_SEARCH on the field starts the search just as the keyboard's search
        // key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        noSpinner();
        assertTrue(spansList(rowOf(waitFor(query, "City Fitness"))));
        rowOf(waitFor(query, "City Fitness")).findViewById(R.id.linear_add).performClick();
        noSpinner();
        // Joining a second club from search changes the stored default to club 1.
        Host.idleUntil(() -> "1".equals(UserPrefHelperUtils.getInstance().getDefClubId()));

        manage = open(ClubManageActivity.class, new Intent());
        // The check mark on a row in My clubs asks the server to make that club the default.
        rowOf(waitFor(manage, "Harbour Gym")).findViewById(R.id.image_chick).performClick();
        noSpinner();
        // the stored default follows once the server has accepted it
        Host.idleUntil(() -> "2".equals(UserPrefHelperUtils.getInstance().getDefClubId()));
        // The server side is checked too: the user's club record in the backend must name club 2.
        Host.idleUntil(() -> "2".equals(String.valueOf(((Map<?, ?>) Host.BACKEND.users.get(
                UserPrefHelperUtils.getInstance().getUserUid()).get("club")).get("clubId"))));
    }

    /** Rule: a default club the server fails to set closes the spinner and leaves the default as it was. */
    @Test
    public void failedSetDefaultKeepsTheDefault() {
        member();
        Map<String, String> form = new java.util.HashMap<>();
        form.put("clubId", "2");
        // The second club is joined through the app's own service call rather than the screen, so
        // the test starts as a member of two clubs with club 2 as default.
        service().toAddClub("club?do=join", form).blockingFirst().close();
        UserPrefHelperUtils.getInstance().setDefClubId("2");
        // From here defaultClub throws, so the tapped club is refused by the server.
        Host.BACKEND.on("club", "defaultClub", c -> {
            throw new IllegalStateException("server down"); // the stand-in answers HTTP 500
        });
        ClubManageActivity manage = open(ClubManageActivity.class, new Intent());
        rowOf(waitFor(manage, "City Fitness")).findViewById(R.id.image_chick).performClick();
        // The latest dialog right after the click is the progress spinner; it is kept so the wait
        // can check that it closes even though the call failed.
        android.app.Dialog spinner = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> !spinner.isShowing());
        assertEquals("2", UserPrefHelperUtils.getInstance().getDefClubId());
        // Registering ClubApi again restores the normal defaultClub handler.
        new cc.norvaria.stub.backend.ClubApi().register(Host.BACKEND);
    }

    /** Rule: a search page whose load-more failed is asked again, so no club is skipped. */
    @Test
    public void searchLoadMoreAfterFailureSkipsNoPage() {
        Host.signIn();
        // Eleven copies of club 2 with ids 901 to 9011 and names containing "Branch" make a search
        // with one full page of 10 and one more result.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> branch = new java.util.LinkedHashMap<>(club().clubs.get("2"));
            branch.put("clubId", "90" + i);
            branch.put("clubName", "Branch " + i);
            club().clubs.put("90" + i, branch);
        }
        ClubQueryActivity query = open(ClubQueryActivity.class, new Intent());
        EditText edit = (EditText) query.findViewById(R.id.edit_each);
        edit.setText("branch");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        noSpinner();
        // dataList is the list backing the screen's adapter, read by reflection so that rows can
        // be counted as pages arrive.
        List<?> rows = Host.field(query, "dataList");
        Host.idleUntil(() -> rows.size() == 10);
        Host.BACKEND.on("club", "search", c -> {
            // ApiError makes the backend refuse the call, so the load-more fails without the retry
            // path.
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
        });
        failThenLoadMore(query.findViewById(R.id.recycler_view));
        // Eleven rows prove the page that failed was asked for again at the same start index;
        // moving on past it would leave 10.
        Host.idleUntil(() -> rows.size() == 11);
        // The added branches are taken out of the club store again.
        club().clubs.keySet().removeIf(id -> id.startsWith("90"));
    }

    /** The ranking shows the club's members, the most trained first, in each of its three tabs. */
    @Test
    public void rankingsInThreeTabs() {
        member();
        trainedMember("Olga", 500, 90);
        HomeActivity home = home();
        home.findViewById(R.id.linear_ranking).performClick();
        ClubRankingAllActivity ranking = next(ClubRankingAllActivity.class);
        // All three ranking tabs load their own lists, so the trained member is looked for in each
        // one.
        for (int tab : new int[]{R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3}) {
            ranking.findViewById(tab).performClick();
            View olga = rowOf(waitFor(ranking, "Olga"));
            // The 90 given to trainedMember must show in the member's row on every tab.
            assertNotNull(find(olga, "90"));
        }
    }

    /** The club's activities and courses, in two tabs. */
    @Test
    public void activitiesAndCourses() {
        member();
        HomeActivity home = home();
        home.findViewById(R.id.linear_template).performClick();
        ClubCourseExerciseActivity page = next(ClubCourseExerciseActivity.class);
        // The activities tab is a refresh layout wrapping a RecyclerView, so the first
        // RecyclerView child is found and its adapter is waited on until it holds at least 3
        // items.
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

    /** The coaches of the club; accepting the pending coach; the coach page; reserving him. */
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
            // The wait ends only when the pending coach's row shows its agree button; a row
            // without the offer keeps it polling.
            return ben != null && (agree[0] = rowOf(ben).findViewById(R.id.tv_agree)).isShown();
        });
        agree[0].performClick();
        // After agreeing, the backend's relation for coach 502 must read "1".
        Host.idleUntil(() -> "1".equals(coachRelation("502")));
        rowOf(waitFor(coaches, "Anna Lee")).findViewById(R.id.ll_root).performClick();
        CoachInfoActivity info = next(CoachInfoActivity.class);
        waitFor(info, "Anna Lee");

        // The reserve screen opens from Home's make button, not from the coach list.
        home.findViewById(R.id.linear_make).performClick();
        ClubCoachReserveActivity reserve = next(ClubCoachReserveActivity.class);
        rowOf(waitFor(reserve, "Ben Carter")).findViewById(R.id.tv_reserve_course).performClick();
        assertNotNull(nextIntent("cc.norvaria.mvp.view.me.activity.CoachReserveActivity"));
    }

    /**
     * Reads the backend's me store: a map from user id to a map from coach id to relation, and
     * returns the signed-in user's relation to the given coach.
     */
    private static String coachRelation(String coachId) {
        Object me = Host.BACKEND.stores.get("me");
        return ((cc.norvaria.stub.backend.MeApi.Store) me).coaches
                .get(UserPrefHelperUtils.getInstance().getUserUid()).get(coachId);
    }

    /** An activity's details; join; share; its ranking with a like; quit. */
    @Test
    public void activityDetailsJoinRankLikeQuit() {
        member();
        trainedMember("Pia", 800, 60);
        // Takes the last user id in the users map's iteration order, which the test treats as the
        // member trainedMember just added.
        String pia = Host.BACKEND.users.keySet().stream().reduce((a, b) -> b).get();
        // That member is put among the joiners of activity 701 before the details screen opens.
        club().joiners.get("701").add(pia);
        ClubCampDetailsActivity details = open(ClubCampDetailsActivity.class,
                new Intent().putExtra("data", "701"));
        waitFor(details, "Join the activity");
        // before joining the screen shows who signed up; the ranking shows once, to a participant
        assertNull(find(details.getWindow().getDecorView(), "Pia"));
        // The bottom bar joins the activity; once joined, the exit bar shows.
        details.findViewById(R.id.relative_bottom).performClick();
        Host.idleUntil(() -> details.findViewById(R.id.linear_exit).isShown());
        List<View> pias = new ArrayList<>();
        // After joining, the member's name must appear exactly once in the whole window, so the
        // sign-up list and the ranking do not both show it.
        collect(waitFor(details, "Pia").getRootView(), "Pia", pias);
        assertEquals(1, pias.size());
        assertTrue(club().joiners.get("701").contains(UserPrefHelperUtils.getInstance().getUserUid()));

        // The title's right menu item shares the activity and starts a chooser intent.
        shadowOf(details).clickMenuItem(R.id.title_right);
        assertEquals(Intent.ACTION_CHOOSER, app().getNextStartedActivity().getAction());

        details.findViewById(R.id.text_ranking).performClick();
        ClubRankingActivity ranking = next(ClubRankingActivity.class);
        rowOf(waitFor(ranking, "Pia")).findViewById(R.id.image_fabulous).performClick();
        layout(ranking);
        View row = rowOf(waitFor(ranking, "Pia"));
        assertEquals("1", ((TextView) row.findViewById(R.id.text_dz)).getText().toString());
        assertTrue(spansList(row));
        // Activity likes are stored under "rank:" plus the activity id, a dash and the liked user
        // id.
        Host.idleUntil(() -> club().likes.containsKey("rank:701-" + pia));

        details.findViewById(R.id.linear_exit).performClick();
        // text_1 in the quit dialog confirms leaving; the screen then finishes and the user is no
        // longer among the joiners.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_1).performClick();
        Host.idleUntil(details::isFinishing);
        assertTrue(!club().joiners.get("701").contains(UserPrefHelperUtils.getInstance().getUserUid()));
    }

    /** My activities from Me; finding one; joining one by its code. */
    @Test
    public void myActivitiesFindAndJoinByCode() {
        member();
        // activityNum is the code a user types to join activity 702.
        String code = club().activities.get("702").get("activityNum");
        HomeActivity home = home();
        home.findViewById(R.id.tab_menu_me_view).performClick();
        // The Me tab's view is created only once the tab is shown, so the wait runs until the
        // manage entry exists.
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

    /** Rule: a page of the club's activities whose load-more failed is asked again, so none is skipped. */
    @Test
    public void clubActivitiesLoadMoreAfterFailureSkipsNoPage() {
        // Twelve activities give one full page of 10 and a second page of 2.
        createdActivities(member(), 12);
        ClubCourseExerciseActivity page = open(ClubCourseExerciseActivity.class, new Intent());
        android.support.v4.app.Fragment tab = fragment(page, cc.norvaria.mvp.view.club.fragment.ClubExerciseFragment.class);
        List<cc.norvaria.mvp.module.club.entity.ClubCampListBean> rows = Host.field(tab, "dataList");
        Host.idleUntil(() -> rows.size() == 10);
        Host.BACKEND.on("activity", "getClubActivity", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
        });
        failThenLoadMore(tab.getView().findViewById(R.id.recycler_view));
        // Row 10 must then be the first row the server returns for startIndex 10, so the repeated
        // request asked for the page that had failed, not the page after it.
        Host.idleUntil(() -> rows.size() > 10);
        Map<String, String> second = new java.util.HashMap<>();
        second.put("clubId", "1");
        second.put("startIndex", "10");
        assertEquals(service().toClubCampList("activity?do=getClubActivity", second).blockingFirst()
                .getDataList().get(0).getActivityId(), rows.get(10).getActivityId());
    }

    /** My camps: a pull to refresh lists the camps the server sends; a load-more that failed brings its page when done again. */
    @Test
    public void campsRefreshListsTheServersCamps() {
        createdActivities(member(), 12);
        CampMyListActivity camps = open(CampMyListActivity.class, new Intent());
        android.support.v4.app.Fragment tab = fragment(camps, CampFragment.class);
        List<CampListBean> rows = Host.field(tab, "dataList");
        View list = tab.getView().findViewById(R.id.recycler_view);
        // Refresh is started through the list's private listener, as a pull-down would start it.
        Host.<xRecyclerView.xAdapterListener>field(list, "listener").startRefresh();
        Host.idleUntil(() -> rows.size() == 10);
        Map<String, String> first = new java.util.HashMap<>();
        first.put("clubId", "1");
        first.put("startIndex", "0");
        // On this screen each camp's template name comes from the activity's name field.
        assertEquals(service().toClubCampList("activity?do=getClubActivity", first).blockingFirst()
                .getDataList().get(0).getName(), rows.get(0).getTemplateName());
        Host.BACKEND.on("activity", "getClubActivity", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down");
        });
        failThenLoadMore(list);
        // More than 10 rows after the repeat shows the failed page was fetched again.
        Host.idleUntil(() -> rows.size() > 10);
    }

    /** Rule: in my created activities, a load-more that failed can be done again and brings the next page. */
    @Test
    public void createdActivitiesLoadMoreAfterFailure() {
        createdActivities(member(), 12);
        ClubExerciseActivity mine = open(ClubExerciseActivity.class, new Intent());
        android.support.v4.app.Fragment tab = fragment(mine, cc.norvaria.mvp.view.club.fragment.ClubExerciseOverFragment.class);
        List<?> rows = Host.field(tab, "dataList");
        Host.idleUntil(() -> rows.size() == 10);
        Host.BACKEND.on("activity", "getMyActivity", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
        });
        failThenLoadMore(tab.getView().findViewById(R.id.recycler_view));
        // Twelve rows: both pages are loaded once the failed page has been asked for again.
        Host.idleUntil(() -> rows.size() == 12);
        // an activity created or changed elsewhere reloads the list from its first page
        cc.norvaria.App.getInstance().execCallBack(20, "");
        Host.idleUntil(() -> rows.size() == 10);
    }

    /** Gives the user n activities of club 1 of their own, copies of activity 701. */
    private static void createdActivities(String owner, int n) {
        for (int i = 0; i < n; i++) {
            // Each copy starts from activity 701's fields, takes a fresh backend id and the given
            // owner, and gets an empty joiner set so the joiner lookups keep working.
            Map<String, String> a = new java.util.LinkedHashMap<>(club().activities.get("701"));
            a.put("activityId", Host.BACKEND.nextId());
            a.put("ownerId", owner);
            club().joiners.put(a.get("activityId"), new java.util.LinkedHashSet<String>());
            club().activities.put(a.get("activityId"), a);
        }
    }

    /**
     * Returns the first fragment of the activity that is an instance of the type, and fails the
     * test if there is none.
     */
    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Asks the list for its next page (as scrolling to its end does) while the backend fails, then again once it answers. */
    private static void failThenLoadMore(View list) {
        Host.loadMore(list);
        // Right after the request the list must be marked as loading more; the wait then runs
        // until the failed reply clears that flag, so the second request is not swallowed while
        // the first is still pending.
        assertTrue(Host.<Boolean>field(list, "loadingMore"));
        Host.idleUntil(() -> !Host.<Boolean>field(list, "loadingMore"));
        // Registering ClubApi restores the club and activity handlers the test replaced, so the
        // next request is answered.
        new cc.norvaria.stub.backend.ClubApi().register(Host.BACKEND); // the backend answers again
        Host.loadMore(list);
    }
}
