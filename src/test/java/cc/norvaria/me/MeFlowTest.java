/*
 * Robolectric tests that drive the Me screens, the Find tab and some app rules end to end against
 * the shared Host.BACKEND, using the MeFlow helpers to click, wait for started screens and read
 * views and toasts. Each test signs in a fresh user, either through Host.signIn or MeFlow.home,
 * and seeds the backend stores for that uid. It then opens screens from Home or builds them
 * directly, waits with Host.idleUntil for the app's requests to land, and checks both the views
 * and what the backend stored. Tests that swap a backend handler for one that throws re-register
 * the real API in a finally block, because the backend outlives each test.
 */
package cc.norvaria.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.CityModel;
import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;
import cc.norvaria.mvp.module.me.entity.ProvinceModel;
import cc.norvaria.mvp.module.me.entity.XmlCityHandler;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.mvp.view.me.activity.AboutActivity;
import cc.norvaria.mvp.view.me.activity.AccountInfoActivity;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity;
import cc.norvaria.mvp.view.me.activity.CoachCommentActivity;
import cc.norvaria.mvp.view.me.activity.EditorProfileActivity;
import cc.norvaria.mvp.view.me.activity.MessageActivity;
import cc.norvaria.mvp.view.me.activity.ModifyIntroductionActivity;
import cc.norvaria.mvp.view.me.activity.ModifyMobileActivity;
import cc.norvaria.mvp.view.me.activity.ModifyNickActivity;
import cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachAddActivity;
import cc.norvaria.mvp.view.me.activity.PersonalPlanMessageActivity;
import cc.norvaria.mvp.view.me.activity.PraiseActivity;
import cc.norvaria.mvp.view.me.activity.SettingHeartIntervalActivity;
import cc.norvaria.mvp.view.me.activity.TotemBodyFoundationActivity;
import cc.norvaria.mvp.view.me.activity.TotemFmsResultActivity;
import cc.norvaria.mvp.view.me.activity.TotemItemListActivity;
import cc.norvaria.mvp.view.me.activity.TotemUtilsActivity;
import cc.norvaria.mvp.view.me.activity.UserSetActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.MeApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.LoginUtil;
import cc.norvaria.widget.HorizontalSelectorView;
import cc.norvaria.widget.ucrop.UCropActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me jobs and the Find tab from Home against the backend stand-in, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class MeFlowTest {

    /**
     * Runs before every test, so the thread name and server choice are in place before any screen
     * is built.
     */
    @Before
    public void setUp() {
        Thread.currentThread().setName("main"); // the app's ToastUtil tells the UI thread by this name
        // Must come before any activity is built, so that every request the app makes during the
        // test goes where Host.useTestServer sends it.
        Host.useTestServer();
    }

    /**
     * The typed "me" store of the backend. Tests seed coaches, courses, tests, physical data and
     * the app version through it, and read it back to see what the app saved.
     */
    private static MeApi.Store me() {
        return Host.BACKEND.store("me", MeApi.Store.class);
    }

    /**
     * The backend's record for the signed-in user, looked up by the uid the app keeps in its
     * preferences, so it only means something after a sign-in.
     */
    private static Map<String, Object> user() {
        return Host.BACKEND.users.get(UserPrefHelperUtils.getInstance().getUserUid());
    }

    /**
     * Read anew on each call, so it always follows the user stored by the latest sign-in.
     */
    private static String uid() {
        return UserPrefHelperUtils.getInstance().getUserUid();
    }

    /** Opens a row of the Me tab of a new signed-in user and returns the screen it starts. */
    private static <T extends Activity> T fromMe(int row, Class<T> screen) {
        // MeFlow.home signs in a new user, builds Home and selects the Me tab; click then settles
        // and taps the row in the visible fragment, and next builds the screen from the first
        // started intent of that class.
        MeFlow.click(MeFlow.home(R.id.tab_menu_me_view), row);
        return MeFlow.next(screen);
    }

    /** The Me tab shows the user's nickname. */
    @Test
    public void meOverviewShowsProfile() {
        // The nickname stored by the sign-in must be what the Me fragment's tv_nick shows.
        HomeActivity home = MeFlow.home(R.id.tab_menu_me_view);
        assertEquals(UserPrefHelperUtils.getInstance().getUserName(), MeFlow.text(home, R.id.tv_nick));
    }

    /** A new avatar (album, crop, upload), nickname and introduction are saved and shown after a restart. */
    @Test
    public void editProfileKeptAfterRestart() throws Exception {
        // The tap on view_user_name at the next line starts the nickname screen, but that screen
        // is picked up only after the editor's rows are checked.
        EditorProfileActivity editor = fromMe(R.id.linear_update_user, EditorProfileActivity.class);
        MeFlow.click(editor, R.id.view_user_name);
        // the height and weight are set in Body data: the editor shows no blank rows for them
        assertFalse(editor.findViewById(R.id.view_user_height).isShown() && MeFlow.text(editor, R.id.txt_height).isEmpty());
        // Each assert fails only when the row is shown and its value is blank; a hidden row, or a
        // shown one with a value, both pass.
        assertFalse(editor.findViewById(R.id.view_user_weight).isShown() && MeFlow.text(editor, R.id.txt_weight).isEmpty());
        // Picks up the screen started by the earlier tap on view_user_name, skipping any other
        // started intents.
        ModifyNickActivity nick = MeFlow.next(ModifyNickActivity.class);
        // The title's right button must read the confirm string, since it is the button tapped to
        // save the nickname.
        assertEquals(nick.getString(R.string.confirm), MeFlow.text(nick, R.id.base_title_right_textView));
        MeFlow.type(nick, R.id.et_name, "Runner Ann");
        // Confirming finishes the nickname screen with a result; deliver checks it is finishing
        // and hands its result code and intent back to the editor, because Robolectric does not
        // route results on its own.
        MeFlow.click(nick, R.id.base_title_right_textView);
        MeFlow.deliver(editor, nick);
        MeFlow.click(editor, R.id.view_profile);
        ModifyIntroductionActivity intro = MeFlow.next(ModifyIntroductionActivity.class);
        MeFlow.type(intro, R.id.et_introduction, "Morning runs");
        MeFlow.click(intro, R.id.base_title_right_textView);
        MeFlow.deliver(editor, intro);

        // The head row opens a choice dialog, and item 0 is taken as the album choice.
        MeFlow.click(editor, R.id.view_user_head);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The editor may start more than one activity for result, so the loop drains them until it
        // reaches the chooser intent, which is the one that must be answered.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_CHOOSER.equals(pick.getAction())) {
            pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        }
        // Answers the chooser as the album would, with RESULT_OK and the file Uri of the picture
        // written by picture().
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        // Accepting the picture starts the crop screen; its done button finishes it with a result
        // that is delivered back to the editor.
        UCropActivity crop = MeFlow.next(UCropActivity.class);
        MeFlow.click(crop, R.id.ucrop_done);
        MeFlow.deliver(editor, crop);
        // Saves the profile; the wait below lasts until the editor finishes, so the backend is
        // read only after the save has gone through.
        MeFlow.click(editor, R.id.base_title_right_textView);
        Host.idleUntil(editor::isFinishing);

        assertEquals("Runner Ann", user().get("nickname"));
        assertEquals("Morning runs", user().get("profile"));
        // The avatar URL must point under the test server's files/ path, showing that the picture
        // was uploaded rather than kept as a local path.
        String avatar = String.valueOf(user().get("avatarUrl"));
        assertTrue(user().toString(), avatar.startsWith(Host.URL + "files/"));
        // Fetches the uploaded file over HTTP and checks its first two bytes, so the test proves
        // stored bytes and not just a URL.
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // A new Home without a new sign-in reuses the stored user, as after a restart, so the
        // values shown come back from the server and preferences.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MeFlow.click(again, R.id.tab_menu_me_view);
        // The Me fragment is created on the tab click, so the wait lasts until its nickname view
        // exists before its text is read.
        Host.idleUntil(() -> again.findViewById(R.id.tv_nick) != null);
        assertEquals("Runner Ann", MeFlow.text(again, R.id.tv_nick));
        assertEquals("Morning runs", MeFlow.text(again, R.id.tv_editor));
        // The preferences must hold the same avatar URL that the backend stored.
        assertEquals(avatar, UserPrefHelperUtils.getInstance().getUserHeadUrl());
    }

    /** A small picture in the app's cache, as the album hands it back. */
    private static Uri picture() throws Exception {
        // A PNG file in the app's cache dir, whose file Uri stands for the album's answer.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A 300 by 200 bitmap filled with one colour, large enough for the crop screen to work on.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 is only a hint here, since PNG is lossless and Android ignores quality
            // for it.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** A height set on the ruler is saved and shows in the history list and chart. */
    @Test
    public void bodyDataRecordedAndInHistory() {
        // Opens Body data from its Me row for a new user.
        BodyDataActivity body = fromMe(R.id.view_body_manage, BodyDataActivity.class);
        // The height row shows the ruler that is dragged below.
        MeFlow.click(body, R.id.rl_height);
        HorizontalSelectorView ruler = (HorizontalSelectorView) body.findViewById(R.id.ruler_height);
        // A 5000 px swipe to the left moves the ruler; the test does not predict the value and
        // reads it back instead.
        drag(ruler, -5000);
        // Truncated to an int, because both the backend value and the label are compared as whole
        // centimetres.
        int height = (int) ruler.getValue();
        MeFlow.click(body, R.id.tv_bodydataok);
        // The backend keeps height as a string, so the comparison uses String.valueOf; for
        // example, a ruler value of 172.0 gives "172".
        Host.idleUntil(() -> String.valueOf(height).equals(user().get("height")));
        Host.idleUntil(() -> (height + "cm").equals(MeFlow.text(body, R.id.tv_body_height)));
        // The title's right button opens the history list of saved records.
        MeFlow.click(body, R.id.base_title_right_textView);
        // the row of the history list, not the activity's own height line, which already shows that text
        Host.idleUntil(() -> MeFlow.shown(body, R.id.reclerview) != null
                && MeFlow.find(MeFlow.shown(body, R.id.reclerview), height + "cm") != null);
        // Sums the entries of every line chart on the screen; a chart with no data counts 0, so
        // one point means the single saved height was charted once.
        int points = 0;
        for (com.github.mikephil.charting.charts.LineChart chart
                : MeFlow.all(body.getWindow().getDecorView(), com.github.mikephil.charting.charts.LineChart.class)) {
            points += chart.getData() == null ? 0 : chart.getData().getEntryCount();
        }
        assertEquals(1, points);
        // back closes the history; a height saved after that shows with no error
        body.getTitleLeftImageButton().performClick();
        // Reopens the ruler after the history is closed; the ruler view is reused, so the drag
        // below moves it on from the first value.
        MeFlow.click(body, R.id.rl_height);
        drag(ruler, 2000);
        int second = (int) ruler.getValue();
        MeFlow.click(body, R.id.tv_bodydataok);
        Host.idleUntil(() -> (second + "cm").equals(MeFlow.text(body, R.id.tv_body_height)));
        // No toast at all means no error was reported for the second save.
        assertNull(MeFlow.toast());
    }

    /**
     * A single horizontal swipe of dx pixels: down, one move and up, 10 ms apart on the same row
     * y=10; negative dx swipes left.
     */
    private static void drag(android.view.View v, float dx) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5000, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5000 + dx, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5000 + dx, 10, 0));
    }

    /** The reminder is switched on and a zone chosen; both are kept. */
    @Test
    public void heartRateZoneReminder() {
        // Opens the heart-rate zone settings from the Me tab.
        SettingHeartIntervalActivity set = fromMe(R.id.view_hr_interval, SettingHeartIntervalActivity.class);
        // The switch writes its state to BlePrefHelper at once, so the status can be checked with
        // no wait.
        MeFlow.click(set, R.id.btn_switch);
        assertTrue(BlePrefHelper.getInstance().getBleHeartIntervalStatus());
        ListView zones = (ListView) set.findViewById(R.id.lv_data);
        // Builds the list's rows so that find can see them.
        shadowOf(zones).populateItems();
        assertNotNull(MeFlow.find(set, "Fat burn"));
        // Position 2 is clicked, and that same index must be what BlePrefHelper stores as the
        // interval.
        shadowOf(zones).performItemClick(2);
        assertEquals(2, BlePrefHelper.getInstance().getBleHeartInterval());
    }

    /** A notice of another area's event for the user (like, comment or course). */
    private static void notice(String kind, String msg, String nickname) {
        // A LinkedHashMap keeps the fields in the order msg, nickname, trainId; trainId is the
        // same "77" for every notice.
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("msg", msg);
        n.put("nickname", nickname);
        n.put("trainId", "77");
        // Adds the notice of that kind to the backend for the current user, so a sign-in must come
        // first.
        MeApi.notice(Host.BACKEND, uid(), kind, n);
    }

    /** The message centre shows the latest like; its list shows who liked what. */
    @Test
    public void messageCentreAndLikes() {
        // Signed in and seeded before Home is built, so the first load of the Me tab already sees
        // the like.
        Host.signIn();
        notice("like", "Leg day", "Ben");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MeFlow.click(home, R.id.tab_menu_me_view);
        // Waits until the notice counts are cached for this user, so the message centre opens with
        // the like loaded.
        Host.idleUntil(() -> cc.norvaria.utils.train.TrainCacheData.getNotifyOrderNumData(uid()) != null);
        MeFlow.click(home, R.id.view_message);
        MessageActivity centre = MeFlow.next(MessageActivity.class);
        // The praise line of the centre shows the msg of the latest like.
        assertEquals("Leg day", MeFlow.text(centre, R.id.text_coach_praise));
        MeFlow.click(centre, R.id.linear_coach_praise);
        // The likes list opens from the praise line and must name who liked.
        PraiseActivity likes = MeFlow.next(PraiseActivity.class);
        Host.idleUntil(() -> MeFlow.find(likes, "Ben") != null);
    }

    /** Rule: likes come ten at a time; a page that failed to load comes at the next try, none skipped. */
    @Test
    public void likesPageRetriedAfterFailure() {
        // 25 likes, L1 to L25, give three pages at ten a page.
        Host.signIn();
        for (int i = 1; i <= 25; i++) {
            notice("like", "Leg day", "L" + i);
        }
        // Built directly; the first page must show L25, so the newest like comes first.
        PraiseActivity likes = Robolectric.buildActivity(PraiseActivity.class).setup().get();
        Host.idleUntil(() -> MeFlow.find(likes, "L25") != null);
        android.support.v7.widget.RecyclerView list = MeFlow.first(likes.getWindow().getDecorView(),
                android.support.v7.widget.RecyclerView.class);
        // a phone-sized list, scrolled to its end by the user
        Runnable toEnd = () -> {
            // A 400 px tall list holds only a few rows, so scrolling up and then down past the end
            // makes the list ask for the next page as a user's scroll would.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            list.scrollBy(0, -5000);
            list.scrollBy(0, 5000);
        };
        // From here every likes request fails, so the next page's load is refused.
        Host.BACKEND.on("notify", "likesNotify", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
        });
        try {
            toEnd.run();
            // The failure surfaces as a toast, which shows the page request was made and failed.
            Host.idleUntil(() -> MeFlow.toast() != null);
        } finally {
            // Restores the real notify handlers even when the wait fails, since the backend is
            // shared by later tests.
            new MeApi().register(Host.BACKEND);
        }
        toEnd.run();
        // With pages L25..L16, L15..L6 and L5..L1, L15 shows only if the retry asks again for page
        // two; had the failed page been counted as loaded, the retry would fetch page three and
        // L15 would never appear.
        Host.idleUntil(() -> MeFlow.find(list, "L15") != null);
    }

    /** Rule: of three coaches asking, one agreed to and one ignored at once: the one left still asks, above the new coach. */
    @Test
    @SuppressWarnings("unchecked")
    public void coachApplicationsAnswered() {
        // Three coach applications for this user, each with its own coachId and an applyId of "a"
        // plus that id.
        Host.signIn();
        List<Object> asking = new java.util.ArrayList<>();
        for (String[] c : new String[][]{{"501", "Anna Lee"}, {"502", "Ben Carter"}, {"503", "Chen Hao"}}) {
            Map<String, String> apply = new HashMap<>();
            apply.put("coachId", c[0]);
            apply.put("nickname", c[1]);
            apply.put("applyId", "a" + c[0]);
            apply.put("inSameClub", "1");
            asking.add(apply);
        }
        // Seeded before the screen is built, so its first load lists all three.
        Host.BACKEND.store("newCoach", HashMap.class).put(uid(), asking);
        MyCoachActivity mine = Robolectric.buildActivity(MyCoachActivity.class).setup().get();
        Host.idleUntil(() -> MeFlow.find(mine, "Chen Hao") != null);
        // Agrees to Anna and ignores Chen in quick succession, without waiting between the two.
        row(mine, "Anna Lee").findViewById(R.id.tv_agree).performClick();
        row(mine, "Chen Hao").findViewById(R.id.tv_ignore).performClick();
        // Done when the ignored coach's row is gone and the agreed coach's row no longer shows its
        // agree and ignore buttons.
        Host.idleUntil(() -> MeFlow.find(mine, "Chen Hao") == null
                && !row(mine, "Anna Lee").findViewById(R.id.ll_agree_coach).isShown());
        // The backend marks the agreed coach with "1" under this user.
        assertEquals("1", me().coaches.get(uid()).get("501"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) row(mine, "Ben Carter").getParent();
        assertTrue(row(mine, "Ben Carter").findViewById(R.id.ll_agree_coach).isShown());
        // The coach still asking must come before the newly agreed coach in adapter order, not
        // just on screen.
        assertTrue(list.getChildAdapterPosition(row(mine, "Ben Carter")) < list.getChildAdapterPosition(row(mine, "Anna Lee")));
    }

    /** The list row that shows that text. */
    private static android.view.View row(Activity a, String text) {
        // Climbs from the view with that text to the list's item view, the direct child of the
        // RecyclerView; the text must be shown inside a RecyclerView.
        android.view.View row = MeFlow.find(a, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** An empty My coaches says so; a recommended coach is added from its "+" and, once confirmed, listed. */
    @Test
    public void addRecommendedCoach() {
        // A new user, so My coaches starts with no coach at all.
        HomeActivity home = MeFlow.home(R.id.tab_menu_me_view);
        MeFlow.click(home, R.id.linear_coach);
        MyCoachActivity mine = MeFlow.next(MyCoachActivity.class);
        // Runs pending looper work so that the list's empty state has a chance to be set.
        MeFlow.settle();
        // a new user has no coach yet, and the list says so
        Host.idleUntil(() -> {
            // The empty-list string must be found and also shown, not just inflated.
            android.view.View none = MeFlow.find(mine, mine.getString(R.string.lme_no_coaches));
            return none != null && none.isShown();
        });
        // The title's right image button opens the screen for adding a coach.
        mine.getTitleRightImageButton().performClick();
        MyCoachAddActivity add = MeFlow.next(MyCoachAddActivity.class);
        // The recommended coaches come from the backend; Anna Lee must be among them.
        Host.idleUntil(() -> MeFlow.find(add, "Anna Lee") != null);
        android.view.View row = MeFlow.find(add, "Anna Lee");
        // Climbs from the name to the recommendation row that holds the "+" button.
        while (row.findViewById(R.id.tv_search_add) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.tv_search_add).performClick();
        // The backend stores the request as "0", pending, under this user and coach 501.
        Host.idleUntil(() -> me().coaches.containsKey(uid()) && "0".equals(me().coaches.get(uid()).get("501")));
        // Changing the same map the backend serves turns the request into a confirmed coach.
        me().coaches.get(uid()).put("501", "1"); // the coach confirms
        // A new screen loads the list again and must now list Anna Lee.
        MyCoachActivity again = Robolectric.buildActivity(MyCoachActivity.class).setup().get();
        Host.idleUntil(() -> MeFlow.find(again, "Anna Lee") != null);
        // recreated (a rotation), the screen still holds one list
        MyCoachActivity turned = Robolectric.buildActivity(MyCoachActivity.class).setup().recreate().get();
        MeFlow.settle();
        // After recreate, restored fragments and any that onCreate adds share frame_layout; a
        // count of exactly one means the list was not added a second time.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f != null && f.getId() == R.id.frame_layout).count());
    }

    /** A coach's comment is listed with its text. */
    @Test
    public void coachComments() {
        // A coach comment notice seeds the comment list.
        Host.signIn();
        notice("comment", "Keep your back straight", "Anna Lee");
        CoachCommentActivity comments = Robolectric.buildActivity(CoachCommentActivity.class).setup().get();
        Host.idleUntil(() -> MeFlow.find(comments, "Keep your back straight") != null);
        // a training that cannot be opened leaves the list usable, with no waiting dialog left
        Host.BACKEND.on("train", "openDetail", c -> {
            // From here opening any training detail fails.
            throw new IllegalStateException("server down");
        });
        try {
            android.view.View row = MeFlow.find(comments, "Keep your back straight");
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                row = (android.view.View) row.getParent();
            }
            // Clicking the item view is what opens the training, and that first shows a waiting
            // dialog.
            row.performClick();
            android.app.Dialog waiting = ShadowDialog.getLatestDialog();
            // The dialog is shown at once, before the request has failed.
            assertTrue(waiting.isShowing());
            // It must close again after the failure, leaving the list usable.
            Host.idleUntil(() -> !waiting.isShowing());
        } finally {
            // Restores the real training handlers for later tests.
            new cc.norvaria.stub.backend.TrainApi().register(Host.BACKEND);
        }
    }

    /** An appointment is listed and can be cancelled. */
    @Test
    public void appointmentListedAndCancelled() {
        Host.signIn();
        // An appointment course ("appt") in status "1", dated later than the expired case below.
        Map<String, String> course = new HashMap<>();
        course.put("kind", "appt");
        course.put("courseId", "c1");
        course.put("nickname", "Anna Lee");
        course.put("courseName", "Core");
        course.put("courseDate", "2030-01-02");
        course.put("startTime", "09:00");
        course.put("endTime", "10:00");
        course.put("timeIndex", "1");
        course.put("status", "1");
        // computeIfAbsent creates this user's course list on first use; the backend keeps this
        // very map, so changes it makes show up through course.
        me().courses.computeIfAbsent(uid(), k -> new java.util.ArrayList<>()).add(course);
        PersonalPlanMessageActivity plan = Robolectric.buildActivity(PersonalPlanMessageActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) plan.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.idleUntil(() -> MeFlow.find(plan, "Anna Lee") != null);
        // Clicks every visible cancel button in the window, so a row laid out on any pager page is
        // reached.
        MeFlow.clickAll(plan, R.id.tv_cancel);
        MeFlow.settle();
        // The cancel asks for confirmation in a dialog, and its confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        // Status "5" is what the backend writes to the seeded map once the cancel has gone
        // through.
        Host.idleUntil(() -> "5".equals(course.get("status")));
    }

    /** Rule: a course a coach assigned whose time has passed is not agreed to; the tap says it expired. */
    @Test
    public void expiredAssignedCourseNotAgreed() {
        Host.signIn();
        Map<String, String> course = new HashMap<>();
        // An assigned course ("assign") with a date already passed, in status "1".
        course.put("kind", "assign");
        course.put("courseId", "c2");
        course.put("nickname", "Anna Lee");
        course.put("courseDate", "2020-01-02");
        course.put("timeIndex", "1");
        course.put("status", "1");
        me().courses.computeIfAbsent(uid(), k -> new java.util.ArrayList<>()).add(course);
        PersonalPlanMessageActivity plan = Robolectric.buildActivity(PersonalPlanMessageActivity.class).setup().get();
        Host.idleUntil(() -> MeFlow.find(plan, "Anna Lee") != null);
        // Tapping agree must be refused on the device, with the toast below.
        MeFlow.clickAll(plan, R.id.tv_confirm);
        assertEquals("当前预约已过期！", MeFlow.toast());
        // Any waiting dialog must be closed or never shown, so nothing is left hanging after the
        // refusal.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Status stays "1", so no agree was saved.
        assertEquals("1", course.get("status"));
    }

    /** A test record opens from the test list through the item list to its result screens. */
    @Test
    public void fitnessTestRecords() {
        Host.signIn();
        // Three records of types "1", "6" and "2"; t1 carries a score of 15 in both its data and
        // its value.
        List<Map<String, String>> tests = me().tests.computeIfAbsent(uid(), k -> new java.util.ArrayList<>());
        tests.add(record("t1", "1", "{\"totalScore\":\"15\",\"desc\":\"Good\",\"items\":[]}", "15"));
        tests.add(record("t2", "6", "", ""));
        tests.add(record("t3", "2", "", "45"));
        // Body data for t2: 70 kg at a fat rate of 20.
        Map<String, String> physical = new HashMap<>();
        physical.put("height", "176");
        physical.put("weight", "70");
        physical.put("fatRat", "20");
        me().physical.put("t2", physical);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MeFlow.click(home, R.id.tab_menu_me_view);
        MeFlow.click(home, R.id.view_core_totem);
        TotemUtilsActivity utils = MeFlow.next(TotemUtilsActivity.class);
        // The test list is ready once the type-1 record's score of 15 shows on it.
        Host.idleUntil(() -> MeFlow.find(utils, "分数:15") != null);
        ListView list = (ListView) utils.findViewById(R.id.ls_data);
        // Position 0 of the test list opens the item list holding the type-1 record.
        shadowOf(list).performItemClick(0);
        TotemItemListActivity items = MeFlow.next(TotemItemListActivity.class);
        ListView records = (ListView) items.findViewById(R.id.ls_data);
        Host.idleUntil(() -> records.getAdapter().getCount() == 1);
        shadowOf(records).performItemClick(0);
        // The result screen shows 15, as both the record's data and its value give.
        assertEquals("15", MeFlow.text(MeFlow.next(TotemFmsResultActivity.class), R.id.tv_score));
        // Position 5 opens the list of the type-6 record, whose screen shows body data.
        shadowOf(list).performItemClick(5);
        ListView bodyRecords = (ListView) MeFlow.next(TotemItemListActivity.class).findViewById(R.id.ls_data);
        Host.idleUntil(() -> bodyRecords.getAdapter().getCount() == 1);
        shadowOf(bodyRecords).performItemClick(0);
        TotemBodyFoundationActivity body = MeFlow.next(TotemBodyFoundationActivity.class);
        // The fat mass is weight times fat rate over 100: 70 × 20 / 100 = 14.0 kg.
        Host.idleUntil(() -> MeFlow.find(body, "14.0 kg") != null);
        // a heart test's record shows its reading in the item list too
        shadowOf(list).performItemClick(1);
        TotemItemListActivity vo2 = MeFlow.next(TotemItemListActivity.class);
        Host.idleUntil(() -> ((ListView) vo2.findViewById(R.id.ls_data)).getAdapter().getCount() == 1);
        // The item list itself shows t3's value of 45 with its label.
        assertNotNull(MeFlow.find(vo2, "最大摄氧量:45"));
    }

    /**
     * A test record as the backend stores it; type picks the list it belongs to, and data is a
     * JSON string or empty. The datetime and coach name are the same for every record.
     */
    private static Map<String, String> record(String id, String type, String data, String value) {
        Map<String, String> r = new HashMap<>();
        r.put("id", id);
        r.put("type", type);
        r.put("data", data);
        r.put("value", value);
        r.put("datetime", "2026-12-01 10:00:00");
        r.put("coachName", "Anna Lee");
        return r;
    }

    /** Rule: a body fat rate with a fraction still gives the fat mass. */
    @Test
    public void bodyFoundationFractionalFatRate() {
        // A single type-6 record t9, whose body data is read by that id.
        Host.signIn();
        me().tests.computeIfAbsent(uid(), k -> new java.util.ArrayList<>()).add(record("t9", "6", "", ""));
        Map<String, String> physical = new HashMap<>();
        physical.put("weight", "80");
        // 80 × 12.5 / 100 gives 10.0 kg; the rate's fraction must be kept, since 80 × 12 / 100
        // would give 9.6.
        physical.put("fatRat", "12.5");
        me().physical.put("t9", physical);
        // The screen is opened directly with the item it would get from the list; its id must
        // match the key used in me().physical.
        cc.norvaria.mvp.module.me.entity.TotemItemBean item = new cc.norvaria.mvp.module.me.entity.TotemItemBean();
        item.id = "t9";
        item.coachName = "Anna Lee";
        item.datetime = "2026-12-01 10:00:00";
        TotemBodyFoundationActivity body = Robolectric.buildActivity(TotemBodyFoundationActivity.class,
                new Intent().putExtra("itemBean", item)).setup().get();
        Host.idleUntil(() -> MeFlow.find(body, "10.0 kg") != null);
    }

    /** Clearing the cache empties the app's cache folder. */
    @Test
    public void clearCache() throws Exception {
        // The app's cache folder, made if missing and given one 4096-byte file, so there is
        // something to clear.
        File cache = new File(cc.norvaria.constant.Config.CACHE_DATA_PATH);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "old.bin"))) {
            out.write(new byte[4096]);
        }
        UserSetActivity set = fromMe(R.id.view_setting, UserSetActivity.class);
        // The size label is filled in after the screen opens, so the test waits until it has text
        // before tapping.
        Host.idleUntil(() -> !MeFlow.text(set, R.id.tv_clear_cache).isEmpty());
        MeFlow.click(set, R.id.view_clear_cache);
        // Clearing runs on the main looper, so 2.5 s of virtual time lets it finish and update the
        // label.
        MeFlow.runFor(2500);
        assertFalse(new File(cache, "old.bin").exists());
        assertEquals(set.getString(R.string.cachezero), MeFlow.text(set, R.id.tv_clear_cache));
        // the folder stays for later writes, and a second tap finds nothing to clear
        assertTrue(cache.isDirectory());
        MeFlow.click(set, R.id.view_clear_cache);
        // With the folder already empty, a second tap only shows the nothing-to-clear toast.
        assertEquals(set.getString(R.string.me_none_cache), MeFlow.toast());
    }

    /** Logging out in settings leaves Home for the login screen. */
    @Test
    public void logoutGoesToLogin() {
        HomeActivity home = MeFlow.home(R.id.tab_menu_me_view);
        MeFlow.click(home, R.id.view_setting);
        // Keeps the started intent, because the result must be delivered to Home with that same
        // intent.
        Intent open = MeFlow.nextIntent(UserSetActivity.class);
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class, open).setup().get();
        // Logout asks for confirmation, and the dialog's confirm button logs out and finishes
        // settings.
        MeFlow.click(set, R.id.logout_btn);
        MeFlow.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        assertTrue(set.isFinishing());
        // Hands RESULT_OK back to Home, as settings would on finishing, and Home then starts the
        // login screen.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, null);
        MeFlow.next(LoginActivity.class);
        // The preferences no longer mark the user as logged in.
        assertFalse(UserPrefHelperUtils.getInstance().getAppIsLogin());
    }

    /** Account info shows the phone; it is changed with the code sent to the new phone. */
    @Test
    public void changePhoneWithCode() {
        // Opens settings from the Me tab for a new user.
        UserSetActivity set = fromMe(R.id.view_setting, UserSetActivity.class);
        // the user's WeChat sign-in (type 2) is linked: it shows on the WeChat row
        Host.BACKEND.store("login", cc.norvaria.stub.backend.LoginApi.Store.class).byOpenId.put("2:wx-" + uid(), uid());
        MeFlow.click(set, R.id.view_account);
        AccountInfoActivity account = MeFlow.next(AccountInfoActivity.class);
        // The phone row shows the account name that the sign-in stored.
        assertEquals(UserPrefHelperUtils.getInstance().getUserAccount(), MeFlow.text(account, R.id.txt_phone));
        // The linked row shows the user's name once account info has loaded the links.
        Host.idleUntil(() -> UserPrefHelperUtils.getInstance().getUserName().equals(MeFlow.text(account, R.id.txt_wechart)));
        MeFlow.click(account, R.id.rl_phone);
        ModifyMobileActivity modify = MeFlow.next(ModifyMobileActivity.class);
        // A number not yet used by any backend user.
        String phone = Host.newPhone();
        // The send button stays disabled while the number field is empty.
        assertFalse(modify.findViewById(R.id.tv_send_sms).isEnabled()); // until an 11-digit number is typed
        MeFlow.type(modify, R.id.edit_phone_num, phone);
        assertTrue(modify.findViewById(R.id.tv_send_sms).isEnabled());
        MeFlow.click(modify, R.id.tv_send_sms);
        // Waits until the backend has issued a code of kind "5" for the new number.
        Host.idleUntil(() -> Host.smsCode("5", phone) != null);
        MeFlow.type(modify, R.id.edit_sms_num, Host.smsCode("5", phone));
        MeFlow.click(modify, R.id.bt_login);
        Host.idleUntil(modify::isFinishing);
        // Both the backend and the preferences must hold the new number.
        assertEquals(phone, user().get("mobile"));
        assertEquals(phone, UserPrefHelperUtils.getInstance().getUserMobile());
    }

    /** Rule: a wrong code shows the server's message and keeps the old phone. */
    @Test
    public void changePhoneWrongCodeKeepsPhone() {
        Host.signIn();
        // The stored mobile before the attempt, compared again after the refusal.
        Object before = user().get("mobile");
        // Opened with ishavePhone true, as for a user who already has a phone.
        ModifyMobileActivity modify = Robolectric.buildActivity(ModifyMobileActivity.class,
                new Intent().putExtra("ishavePhone", true)).setup().get();
        String phone = Host.newPhone();
        MeFlow.type(modify, R.id.edit_phone_num, phone);
        MeFlow.click(modify, R.id.tv_send_sms);
        Host.idleUntil(() -> Host.smsCode("5", phone) != null);
        // Picks whichever of "1234" and "4321" differs from the real code, so the code typed is
        // always wrong.
        MeFlow.type(modify, R.id.edit_sms_num, "1234".equals(Host.smsCode("5", phone)) ? "4321" : "1234");
        MeFlow.click(modify, R.id.bt_login);
        // The toast carries the backend's refusal text as it stands.
        Host.idleUntil(() -> "wrong verification code".equals(MeFlow.toast()));
        assertFalse(modify.isFinishing());
        assertEquals(before, user().get("mobile"));
        // a new code can be sent at once, and its countdown goes one second a second
        MeFlow.click(modify, R.id.tv_send_sms);
        MeFlow.runFor(1000);
        // One second after the new send, the label reads 58 followed by the resend text.
        assertEquals("58" + modify.getString(R.string.login_resend_after_second), MeFlow.text(modify, R.id.tv_send_sms));
    }

    /** Rule: a phone of another region gets its code, and is bound, under that region's code. */
    @Test
    public void changePhoneInOtherRegion() {
        Host.signIn();
        ModifyMobileActivity modify = Robolectric.buildActivity(ModifyMobileActivity.class,
                new Intent().putExtra("ishavePhone", true)).setup().get();
        ((android.widget.Spinner) modify.findViewById(R.id.spinner)).setSelection(1); // +852
        // Runs the looper for 100 ms so the spinner's selection callback, which Android posts,
        // reaches the screen before the send.
        MeFlow.runFor(100);
        String phone = Host.newPhone();
        MeFlow.type(modify, R.id.edit_phone_num, phone);
        MeFlow.click(modify, R.id.tv_send_sms);
        Map<String, String> codes = Host.BACKEND.store("login", cc.norvaria.stub.backend.LoginApi.Store.class).codes;
        // The backend keys codes by kind, region and encrypted number, so this key exists only if
        // the send carried region 852.
        String key = "5:852:" + LoginUtil.encryptString(phone);
        Host.idleUntil(() -> codes.containsKey(key));
        MeFlow.type(modify, R.id.edit_sms_num, codes.get(key));
        MeFlow.click(modify, R.id.bt_login);
        Host.idleUntil(modify::isFinishing);
        // Binding with that code must store the new number for the user.
        assertEquals(phone, user().get("mobile"));
    }

    /**
     * With WeChat and QQ linked, account info's WeChat row opens the WeChat unlink screen, ready to send
     * the code to the stored mobile (the phone-change screen waits for a number; this one has none); a wrong code
     * is refused with the server's message, the right one unlinks WeChat, whose row is then gone; the QQ row
     * opens the QQ unlink screen.
     */
    @Test
    public void unlinkWeChatFromAccountInfo() {
        // Opens settings from the Me tab for a new user.
        UserSetActivity set = fromMe(R.id.view_setting, UserSetActivity.class);
        Map<String, String> links = Host.BACKEND.store("login", cc.norvaria.stub.backend.LoginApi.Store.class).byOpenId;
        // Links of types 2 and 3 to this user, so account info shows both rows once loaded.
        links.put("2:wx-" + uid(), uid());
        links.put("3:qq-" + uid(), uid());
        MeFlow.click(set, R.id.view_account);
        AccountInfoActivity account = MeFlow.next(AccountInfoActivity.class);
        // The linked row is shown only after account info has loaded the links.
        Host.idleUntil(() -> account.findViewById(R.id.rl_wx_account).isShown());
        MeFlow.click(account, R.id.rl_wx_account);
        ModifyThreeLoginActivity unbind = MeFlow.next(ModifyThreeLoginActivity.class);
        // The unlink screen shows its title text for this link type.
        assertNotNull(MeFlow.find(unbind, "解绑微信"));
        // Sending is enabled at once, because this screen sends to the stored mobile and needs no
        // number typed.
        assertTrue("Send code is enabled", unbind.findViewById(R.id.tv_send_sms).isEnabled());
        MeFlow.click(unbind, R.id.tv_send_sms);
        // The send starts the countdown, so the label ends with the resend text.
        assertTrue(MeFlow.text(unbind, R.id.tv_send_sms).endsWith(unbind.getString(R.string.login_resend_after_second)));
        String phone = UserPrefHelperUtils.getInstance().getUserMobile();
        // Unlink codes are of kind "4" and go to the user's stored mobile.
        Host.idleUntil(() -> Host.smsCode("4", phone) != null);
        String code = Host.smsCode("4", phone);
        MeFlow.type(unbind, R.id.edit_sms_num, "1234".equals(code) ? "4321" : "1234");
        MeFlow.click(unbind, R.id.bt_login);
        Host.idleUntil(() -> "wrong verification code".equals(MeFlow.toast()));
        // The link must still exist after the wrong code.
        assertTrue(links.containsKey("2:wx-" + uid()));
        MeFlow.type(unbind, R.id.edit_sms_num, code);
        MeFlow.click(unbind, R.id.bt_login);
        Host.idleUntil(unbind::isFinishing);
        // The right code removes the type-2 link from the backend.
        assertFalse(links.containsKey("2:wx-" + uid()));
        MeFlow.click(set, R.id.view_account);
        AccountInfoActivity again = MeFlow.next(AccountInfoActivity.class);
        // The QQ row returning shows the link list has loaded again.
        Host.idleUntil(() -> again.findViewById(R.id.rl_qq_account).isShown()); // the list has come back
        // The unlinked row is gone from the reloaded list.
        assertFalse(again.findViewById(R.id.rl_wx_account).isShown());
        MeFlow.click(again, R.id.rl_qq_account);
        ModifyThreeLoginActivity qq = MeFlow.next(ModifyThreeLoginActivity.class);
        assertNotNull(MeFlow.find(qq, "解绑QQ"));
        // The QQ unlink screen is ready to send too.
        assertTrue(qq.findViewById(R.id.tv_send_sms).isEnabled());
    }

    /** A newer version is offered in About and its package downloaded from the stand-in. */
    @Test
    public void appUpdateOfferedAndDownloaded() {
        // A copy of the app entry, put back in finally so later tests see the installed version
        // again.
        Map<String, String> installed = new HashMap<>(me().app);
        // Version 2.0.0, number 200, is offered as newer than the installed one.
        me().app.put("verName", "2.0.0");
        me().app.put("verNumber", "200");
        try {
            AboutActivity about = fromMe(R.id.view_about, AboutActivity.class);
            MeFlow.click(about, R.id.view_app_version);
            // The update dialog appears once the version check has come back.
            Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof cc.norvaria.widget.dialog.VersionUpdateDialog);
            android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The dialog shows the update log stored for the app.
            assertNotNull(MeFlow.find(dialog, me().app.get("updateLog")));
            // Confirm starts the download of the package.
            MeFlow.find(dialog, about.getString(R.string.confirm)).performClick();
            File apk = new File(cc.norvaria.constant.Config.UPDATE_PATH_APP, "2.0.0.apk");
            // The file is named after verName in UPDATE_PATH_APP; the download is done when its
            // length equals the stored packageByte.
            Host.idleUntil(() -> apk.length() == Long.parseLong(me().app.get("packageByte")));
        } finally {
            me().app.putAll(installed);
        }
    }

    /** Rule: a server version equal to the installed one is answered "latest", with no dialog. */
    @Test
    public void appUpdateSameVersionIsLatest() {
        Host.signIn();
        // The backend's version number is set to the installed version code, so there is nothing
        // newer.
        me().app.put("verNumber", String.valueOf(cc.norvaria.utils.ApkHelper.getVersionCode(RuntimeEnvironment.getApplication())));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        MeFlow.click(about, R.id.view_app_version);
        // The answer is only a toast with the latest-version string.
        Host.idleUntil(() -> about.getString(R.string.me_latest_version).equals(MeFlow.toast()));
        // No update dialog may be the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof cc.norvaria.widget.dialog.VersionUpdateDialog);
    }

    /** The shop and the outdoor tips open as web pages. */
    @Test
    public void shopAndTipsPages() {
        // Opens the Me tab of a new user.
        HomeActivity home = MeFlow.home(R.id.tab_menu_me_view);
        MeFlow.click(home, R.id.view_shop_manage);
        // Only the intent is checked; the web screen is not built.
        Intent shop = MeFlow.nextIntent(MovementDetailsActivity.class);
        assertTrue(shop.getStringExtra("webUrl").startsWith("http"));
        // Home still shows the Me tab, so the settings row can be tapped straight away.
        MeFlow.click(home, R.id.view_setting);
        UserSetActivity set = MeFlow.next(UserSetActivity.class);
        MeFlow.click(set, R.id.view_outdoor_guid);
        MovementDetailsActivity tips = MeFlow.next(MovementDetailsActivity.class);
        // The tips page gets the outdoor guide string as its title.
        assertEquals(set.getString(R.string.me_outdoor_guid), tips.getIntent().getStringExtra("title"));
    }

    /** The Find tab shows the stand-in's discover page, and back goes back within the page first. */
    @Test
    public void findTabWebPageWithInPageBack() {
        // A new user on Home with the Find tab selected.
        HomeActivity home = MeFlow.home(R.id.tab_menu_find_view);
        WebView web = MeFlow.first(home.getWindow().getDecorView(), WebView.class);
        // The tab's WebView loads the discover page from the test server.
        assertEquals(Host.URL + "discoveryWeb/index.html", shadowOf(web).getLastLoadedUrl());
        // Gives the WebView a page history, so the back key should go back within the page.
        shadowOf(web).setCanGoBack(true);
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Back must go back in the web page once, and Home must stay open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(home.isFinishing());
    }

    /** A pushed web link opens in FindWebActivity. */
    @Test
    public void pushedLinkOpensFindWeb() {
        // Signed in, since the push opens a screen of the signed-in app.
        Host.signIn();
        // A notification-opened intent whose extra is JSON with type 3 and a web link.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":3,\"url\":\"" + Host.URL + "news/1.html\"}");
        // Calls the receiver directly, as the system would on a tap of the notification.
        new cc.norvaria.jpush.MyPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        FindWebActivity page = MeFlow.next(FindWebActivity.class);
        WebView web = MeFlow.first(page.getWindow().getDecorView(), WebView.class);
        // The web screen loads the pushed link.
        assertEquals(Host.URL + "news/1.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Rule: the region asset parses into provinces with their cities and districts, in file order. */
    @Test
    public void regionAssetParses() throws Exception {
        // Parses the region asset with the app's SAX handler.
        XmlCityHandler handler = new XmlCityHandler();
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("city_data.xml")) {
            javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }
        List<ProvinceModel> provinces = handler.getDataList();
        // Province 0, then province 4, its city 1 and that city's district 2 are checked by name,
        // which pins file order.
        assertEquals("北京市", provinces.get(0).getName());
        CityModel city = provinces.get(4).getCityList().get(1);
        assertEquals("深圳市", city.getName());
        assertEquals("南山区", city.getDistrictList().get(2).getName());
        // Every province must have a city and every city a district.
        for (ProvinceModel p : provinces) {
            assertFalse(p.getName(), p.getCityList().isEmpty());
            for (CityModel c : p.getCityList()) {
                assertFalse(c.getName(), c.getDistrictList().isEmpty());
            }
        }
    }

    /** Rule: a weight keeps its fraction, the last record of a day replaces that day's, a non-number is refused. */
    @Test
    public void bodyDataValues() {
        Host.signIn();
        // Calls the app's Retrofit service directly, with no screen, using the signed-in user's
        // session.
        cc.norvaria.net.service.MeApi api = cc.norvaria.App.getBaseApiComponent().getRetrofit()
                .create(cc.norvaria.net.service.MeApi.class);
        // The response's value reads 62 for 62.5; the kept fraction is checked in the history
        // below.
        assertEquals(62, api.saveBodyData("physical?do=add", bodyForm("2", "62.5")).blockingFirst().value);
        // A second weight on the same day must replace the first.
        api.saveBodyData("physical?do=add", bodyForm("2", "63.5")).blockingFirst();
        Map<String, String> date = new HashMap<>();
        date.put("date", "");
        // An empty date asks for the history, and the weight list must hold one record, the later
        // 63.5.
        HistoryBodyDataBean history = api.getBodyDataHistory("physical?do=history", date).blockingFirst();
        assertEquals(1, history.getWeightList().size());
        assertEquals("63.5", history.getWeightList().get(0).getValue());
        assertTrue(history.getHeightLIst().isEmpty());
        try {
            // blockingFirst rethrows the request's failure as a RuntimeException.
            api.saveBodyData("physical?do=add", bodyForm("2", "heavy")).blockingFirst();
            throw new AssertionError("accepted a non-number");
        } catch (RuntimeException refused) {
            // The refused value leaves the stored weight at 63.5. The AssertionError above is an
            // Error, so this catch never swallows it.
            assertEquals("63.5", user().get("weight"));
        }
    }

    /**
     * The form of one body-data save; type "2" is the weight, whose history list is checked above.
     */
    private static Map<String, String> bodyForm(String type, String value) {
        Map<String, String> form = new HashMap<>();
        form.put("type", type);
        form.put("value", value);
        return form;
    }
}
