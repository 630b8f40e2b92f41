/*
 * Drives training screens as a user reaches them: Home's Train and Plan tabs, course lists and
 * details, goals, levels, custom courses and articles. The tests run against Host.BACKEND and
 * check both what the screens show and what the backend's train store holds. setUp signs in a new
 * user before each test and builds a TrainService on the app's Retrofit, and tests use it to
 * create plans and goals directly. Helpers find views by their text, open the activity the app
 * last asked for from its intent, and wait out the app's tap guard. Tests that make a backend call
 * fail with Host.BACKEND.on restore the handlers with new TrainApi().register in a finally block.
 */
package cc.norvaria.train;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.home.PlanHomeFragment;
import cc.norvaria.mvp.view.home.TrainHomeActivity;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity;
import cc.norvaria.mvp.view.train.activity.ActionActivity;
import cc.norvaria.mvp.view.train.activity.ActionDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.CourseCollectionActivity;
import cc.norvaria.mvp.view.train.activity.CourseCustomActivity;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.InformationDetailsActivity;
import cc.norvaria.mvp.view.train.activity.InformationListActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeActivity;
import cc.norvaria.mvp.view.train.activity.SportGradeShareActivity;
import cc.norvaria.mvp.view.train.activity.TargetReachActivity;
import cc.norvaria.mvp.view.train.activity.TargetSetActivity;
import cc.norvaria.mvp.view.train.activity.TrainCustomizedActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.stub.backend.TrainApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.analyze.sortview.DragSortListView;
import cc.norvaria.widget.dialog.ReportDialog;
import cc.norvaria.widget.dialog.VideoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training jobs from where the user reaches them, and those without an entry point by intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {
    /**
     * The app's own train API on the app's Retrofit, used to create test data through the same
     * calls the app makes.
     */
    private TrainService api;
    /**
     * Id of the user signed in for this test; the backend store keys plans, goals and collections
     * by it.
     */
    private String userId;

    @Before
    public void setUp() {
        Thread.currentThread().setName("main"); // the app's ToastUtil tells the UI thread by this name
        // Storage permissions, needed by the downloads that the t15 tests write to the sport save
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new user for each test, so one test's plans and goals do not show up in another.
        userId = Host.signIn();
        api = App.getBaseApiComponent().getRetrofit().create(TrainService.class);
    }

    private TrainApi.Store store() {
        // The backend's train data, read directly to check what the app sent.
        return Host.BACKEND.store("train", TrainApi.Store.class);
    }

    private TrainDataListBean plan(String templateId) {
        // Plans for the day given by TrainRulesTest.today().
        return plan(templateId, TrainRulesTest.today());
    }

    private TrainDataListBean plan(String templateId, String day) {
        Map<String, String> form = new HashMap<>();
        form.put("trainDate", day);
        form.put("templateId", templateId);
        // blockingFirst waits for the reply, so the entry exists on the backend before any screen
        // loads.
        return api.addTrain("train?do=addTrain", form).blockingFirst();
    }

    private static void run() {
        // Advances the main looper's clock by 300 ms and runs whatever falls due in that time,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Home opened on the given tab; returns that tab's page. */
    private static View tab(HomeActivity home, int tabId, String page) {
        home.findViewById(tabId).performClick();
        run();
        // The tag must name a fragment that the tab click created; otherwise f is null and getView
        // throws.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(page);
        return f.getView();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run();
        return home;
    }

    /** The app ignores a second tap within 350 ms of wall-clock time. */
    private static void tapGap() {
        try {
            // 400 ms, above the 350 ms window, and real time, since the guard reads the wall
            // clock, not the looper.
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the app asked for last, from that intent. */
    private static <T extends Activity> T next(Class<T> type) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> {
            Intent i;
            // Drains the queue of started intents; intents for other screens are discarded along
            // the way.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Built from the app's own intent, so the new activity gets the extras the app put in.
        T a = Robolectric.buildActivity(type, found[0]).setup().get();
        run();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    private static View withText(View root, String text) {
        // Depth-first in child order, so the first match wins when the text appears more than
        // once.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows this text, once it is shown. */
    private static View row(View root, String text) {
        Host.idleUntil(() -> withText(root, text) != null);
        View v = withText(root, text);
        // Climbs to the RecyclerView's direct child, the row item view; the text must lie inside a
        // RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void confirmLatestAlert() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirm's work run before the caller checks.
        run();
    }

    /** Today's course count, the goal and the level on the Train tab; "more" opens the heart test. */
    @Test
    public void t1DashboardAndT6HeartTest() {
        // Puts one course on today's plan, which the dashboard shows as "(1)".
        plan("1");
        Map<String, String> goal = new HashMap<>();
        goal.put("cover", "0");
        goal.put("goalType", "1");
        // 1800 is stored for a goal entered as 30 (see t2), so the dashboard shows 30.
        goal.put("goalValue", "1800");
        api.toSetTarget("goal?do=addGoal", goal).blockingFirst();
        View train = tab(home(), R.id.tab_menu_train_view, "MovementFragment");
        Host.idleUntil(() -> text(train, R.id.circle_view_plan).contains("(1)") && text(train, R.id.text_mb).contains("30"));
        assertEquals(UIutils.getLevelText("1"), text(train, R.id.text_grade_level));
        // With no training done yet, progress is 0%.
        assertEquals("Done 0%, keep going!", text(train, R.id.text_mb_jd));

        train.findViewById(R.id.image_more).performClick();
        run();
        // The menu item is found in the latest popup by its label.
        View item = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "心肺功能测试");
        // The label itself is not clickable, so the search climbs to the ancestor that holds the
        // click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tapGap();
        item.performClick();
        assertNotNull(next(AssessHeartActivity.class));
    }

    /** No goal reached yet shows the empty list; a goal set from the Train tab is reached by trainings and listed. */
    @Test
    public void t2SetGoalAndT3ReachedList() {
        View train = tab(home(), R.id.tab_menu_train_view, "MovementFragment");
        tapGap(); // the tap's timestamp is static: the previous test's last tap may be under 350 ms ago
        train.findViewById(R.id.text_reach).performClick();
        TargetReachActivity none = next(TargetReachActivity.class);
        // view_top showing is the empty state of the reached-goals list.
        Host.idleUntil(() -> none.findViewById(R.id.view_top).getVisibility() == View.VISIBLE);
        tapGap();
        train.findViewById(R.id.linear_target).performClick();
        TargetSetActivity set = next(TargetSetActivity.class);
        ((TextView) set.findViewById(R.id.text_content)).setText("30");
        set.findViewById(R.id.bt_set).performClick();
        Host.idleUntil(set::isFinishing);
        // 30 entered on the screen is stored as 1800.
        assertEquals("1800", store().goals.get(userId).get("goalValue"));

        // Records a finished training through TrainRulesTest so that the new goal counts as
        // reached.
        TrainRulesTest.finish(userId, "", "200", "1800");
        tapGap();
        train.findViewById(R.id.text_reach).performClick();
        TargetReachActivity reach = next(TargetReachActivity.class);
        // "1/1": one goal set and one reached.
        Host.idleUntil(() -> "1/1".equals(text(reach.getWindow().getDecorView(), R.id.text_history_num)));
        String day = new org.joda.time.DateTime().toString("yyyy/MM/dd");
        // The row spans today to today, so the goal was reached in 0 days.
        row(reach.getWindow().getDecorView(), day + "-" + day + ", in 0 days");
    }

    /** The level ladder shows the user's level and opens its share card. */
    @Test
    public void t4LevelLadderAndShareCard() {
        // A finished training through TrainRulesTest, which the next check expects to put the user
        // at level 2.
        TrainRulesTest.finish(userId, "", "6000", "3600");
        View train = tab(home(), R.id.tab_menu_train_view, "MovementFragment");
        Host.idleUntil(() -> text(train, R.id.text_grade_level).equals(UIutils.getLevelText("2")));
        train.findViewById(R.id.linear_grade).performClick();
        SportGradeActivity grade = next(SportGradeActivity.class);
        assertEquals(UIutils.getLevelText("2"), text(grade.getWindow().getDecorView(), R.id.text_grade));
        // the user's name and level head the ladder
        assertTrue(grade.findViewById(R.id.text_grade).getBottom() <= grade.findViewById(R.id.recyclerView).getTop());
        // The title bar's right button opens the share card.
        grade.findViewById(R.id.base_title_right_imageButton).performClick();
        assertNotNull(next(SportGradeShareActivity.class));
    }

    /** The plan circle opens the training hub on its plan tab with today's course. */
    @Test
    public void t5TrainingHub() {
        plan("2");
        View train = tab(home(), R.id.tab_menu_train_view, "MovementFragment");
        train.findViewById(R.id.circle_view_plan).performClick();
        TrainHomeActivity hub = next(TrainHomeActivity.class);
        // Course "2" shows up as "Upper body push" on the hub's plan tab.
        row(hub.getWindow().getDecorView(), "Upper body push");
        // Switching to the free-training circle swaps in FreeTrainingFragment.
        hub.findViewById(R.id.circle_view_free).performClick();
        run();
        assertNotNull(hub.getSupportFragmentManager().findFragmentByTag("FreeTrainingFragment"));
    }

    /** The Plan tab lists the day's entries and routes each by type and status. */
    @Test
    public void t10PlanCalendarRoutesEntries() {
        TrainDataListBean course = plan("1");
        // Two coach entries, type 10, written straight into the backend's plan store; c1 uses
        // course 4 and c2 uses course 3.
        for (String[] c : new String[][]{{"c1", "4"}, {"c2", "3"}}) {
            Map<String, Object> coach = new LinkedHashMap<>();
            coach.put("trainId", c[0]);
            coach.put("templateId", c[1]);
            coach.put("trainDate", TrainRulesTest.today());
            coach.put("trainType", "10");
            store().plans.get(userId).add(coach);
        }
        // Only c1 is finished, so the two coach entries route differently.
        TrainRulesTest.finish(userId, "c1", "100", "600");
        HomeActivity home = home();
        View plan = tab(home, R.id.tab_menu_plan_view, "PlanHomeFragment");
        PlanHomeFragment page = (PlanHomeFragment) home.getSupportFragmentManager().findFragmentByTag("PlanHomeFragment");
        // The list waits for all three entries: the course plus the two coach entries.
        Host.idleUntil(() -> page.stuffDataList.size() == 3);
        // A plan course opens its details with its own trainId.
        row(plan, "Leg day").performClick();
        assertEquals(course.getTrainId(), next(TrainDetailsActivity.class).getIntent().getStringExtra("trainId"));
        // The finished coach entry (course 4) opens its report.
        row(plan, "Core on the mat").performClick();
        assertNotNull(next(PersonalTrainReportActivity.class));
        // The unfinished coach entry (course 3) opens its details.
        row(plan, "Quick cardio").performClick();
        assertNotNull(next(PersonalDetailsActivity.class));
    }

    /** A long press deletes today's entry after confirming. */
    @Test
    public void t11DeleteEntry() {
        plan("3");
        View plan = tab(home(), R.id.tab_menu_plan_view, "PlanHomeFragment");
        // Course "3" is the row shown as "Quick cardio"; a long press asks to delete it.
        row(plan, "Quick cardio").performLongClick();
        confirmLatestAlert();
        // The entry must leave both the backend and the screen, which then shows its empty view.
        Host.idleUntil(() -> store().plans.get(userId).isEmpty() && plan.findViewById(R.id.relative_data_null).getVisibility() == View.VISIBLE);
    }

    /** An entry of a later day, deleted, stays gone when its day is picked again; a week without entries shows none. */
    @Test
    public void t11DeleteLaterEntryAndEmptyWeek() {
        org.joda.time.DateTime today = new org.joda.time.DateTime();
        // getDayOfWeek runs 1 for Monday to 7 for Sunday, so % 7 steps back to a Sunday. On a
        // Wednesday that is 3 days back to Sunday, then 8 days on to next week's Monday.
        String monday = today.minusDays(today.getDayOfWeek() % 7).plusDays(8).toString("yyyy-MM-dd"); // next week's
        plan("1", monday);
        plan("3", monday);
        HomeActivity home = home();
        View plan = tab(home, R.id.tab_menu_plan_view, "PlanHomeFragment");
        PlanHomeFragment page = (PlanHomeFragment) home.getSupportFragmentManager().findFragmentByTag("PlanHomeFragment");
        // The second child of weekCalendar holds the day cells; each cell's first child takes the
        // tap.
        ViewGroup days = (ViewGroup) ((ViewGroup) plan.findViewById(R.id.weekCalendar)).getChildAt(1);
        // this week's reply, empty, is in before the swipe
        Host.idleUntil(() -> plan.findViewById(R.id.relative_data_null).getVisibility() == View.VISIBLE);
        nextWeek(plan);
        // The tap is repeated on each poll until the week's reply has come and the picked day
        // shows its two entries.
        Host.idleUntil(() -> {
            ((ViewGroup) days.getChildAt(1)).getChildAt(0).performClick();
            return page.stuffDataList.size() == 2;
        });
        row(plan, "Quick cardio").performLongClick();
        confirmLatestAlert();
        // Deleting one of the two entries leaves one in the store and one in the list.
        Host.idleUntil(() -> store().plans.get(userId).size() == 1 && page.stuffDataList.size() == 1);
        ((ViewGroup) days.getChildAt(2)).getChildAt(0).performClick();
        ((ViewGroup) days.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, page.stuffDataList.size());
        assertEquals("Leg day", page.stuffDataList.get(0).getTemplateName());
        nextWeek(plan);
        // A second swipe reaches a week without entries, and the list empties.
        Host.idleUntil(() -> page.stuffDataList.isEmpty() && plan.findViewById(R.id.relative_data_null).getVisibility() == View.VISIBLE);
    }

    /** A swipe to the next week on the Plan tab's calendar, and the wait before it loads. */
    private static void nextWeek(View plan) {
        View calendar = plan.findViewById(R.id.weekCalendar);
        long t = android.os.SystemClock.uptimeMillis();
        // A right-to-left drag from x 900 to x 100 along y 10 within 30 ms, read by the calendar
        // as a swipe to the next week.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 10, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 10, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 10, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10, 0));
        // 500 ms of looper time lets the page change and its load start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** From the Plan tab's "+" to a category's course, added to today's plan and collected. */
    @Test
    public void t12BrowseT13DetailsT14Collection() {
        HomeActivity home = home();
        View plan = tab(home, R.id.tab_menu_plan_view, "PlanHomeFragment");
        plan.findViewById(R.id.ic_img_train_plan_add).performClick();
        // The first item of the add dialog opens the course categories.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        CourseActivity courses = next(CourseActivity.class);
        row(courses.getWindow().getDecorView(), "Leg day").performClick();
        CourseDetailsActivity details = next(CourseDetailsActivity.class);
        // The details have loaded once the action bar shows the course name.
        Host.idleUntil(() -> "Leg day".equals(String.valueOf(details.getSupportActionBar().getTitle())));

        details.findViewById(R.id.image_button_join_plan).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.text_sub).performClick();
        Host.idleUntil(() -> store().plans.get(userId) != null && store().plans.get(userId).size() == 1);
        // The play button shows once the course is on the plan.
        Host.idleUntil(() -> details.findViewById(R.id.relative_load_play).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.image_collection).performClick();
        // Leg day is course "1".
        Host.idleUntil(() -> store().collectedCourses.get(userId).contains("1"));
        // The collection opens from the course list's title button, not from the details screen.
        courses.findViewById(R.id.base_title_right_imageButton).performClick();
        CourseCollectionActivity collected = next(CourseCollectionActivity.class);
        // A long press and a confirm remove the course from the collection.
        row(collected.getWindow().getDecorView(), "Leg day").performLongClick();
        confirmLatestAlert();
        Host.idleUntil(() -> store().collectedCourses.get(userId).isEmpty());
        // with the last one gone the empty list says so
        Host.idleUntil(() -> collected.findViewById(R.id.linear_null).getVisibility() == View.VISIBLE);
    }

    /** Rule: a category's load-more that failed can be done again and brings the next page, so no course is skipped. */
    @Test
    public void t12CourseLoadMoreAfterFailure() {
        // Twelve copies of course 1, with ids "901" to "9012" and names "Extra 1" to "Extra 12";
        // all of them start with "90", which the cleanup relies on.
        for (int i = 1; i <= 12; i++) {
            JsonObject course = store().courses.get("1").deepCopy();
            course.addProperty("templateId", "90" + i);
            course.addProperty("templateName", "Extra " + i);
            store().courses.put("90" + i, course);
        }
        try {
            CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
            Fragment[] strength = new Fragment[1];
            Host.idleUntil(() -> {
                for (Fragment f : courses.getSupportFragmentManager().getFragments()) {
                    // The fragment for category 1 is the one that must show its view; it is read
                    // on each poll until it exists.
                    if (f.getView() != null && "1".equals(f.getArguments().getString("categoryId"))) {
                        strength[0] = f;
                    }
                }
                return strength[0] != null;
            });
            // Reads the fragment's own row list by reflection; since it is the same object, later
            // pages show up in it.
            List<cc.norvaria.mvp.module.train.entity.CategoryBean> rows = Host.field(strength[0], "mList_template");
            // The first page has ten rows.
            Host.idleUntil(() -> rows.size() == 10);
            View list = strength[0].getView().findViewById(R.id.recycler_view);
            Host.BACKEND.on("template", "getByCategory", c -> {
                throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
            });
            // Calls the list's startLoadingMore by reflection, as a scroll to the end would.
            Host.loadMore(list);
            // The failed load-more is over once the list's loadingMore flag clears.
            Host.idleUntil(() -> !Host.<Boolean>field(list, "loadingMore"));
            new TrainApi().register(Host.BACKEND); // the backend answers again
            Host.loadMore(list);
            // The retried load-more must bring the next page, ending with Extra 12.
            Host.idleUntil(() -> rows.size() > 10 && "Extra 12".equals(rows.get(rows.size() - 1).getTemplateName()));
            // Extra 8 fifth from the end along with Extra 12 last fits the added rows arriving in
            // order with none left out.
            assertEquals("Extra 8", rows.get(rows.size() - 5).getTemplateName());
        } finally {
            // Removes the added courses and restores the handlers even if an assertion failed.
            store().courses.keySet().removeIf(id -> id.startsWith("90"));
            new TrainApi().register(Host.BACKEND);
        }
    }

    /** No entry point in the app: the action library and the article list started directly, each opening a row. */
    @Test
    public void t31ActionsAndT33Articles() {
        // Opened directly because no screen in the app leads here.
        View actions = Robolectric.buildActivity(ActionActivity.class).setup().get().getWindow().getDecorView();
        Host.idleUntil(() -> {
            run(); // list rows are laid out on the next frame
            return withText(actions, "Squat") != null;
        });
        // a row opens the action's details
        shadowOf((android.widget.ListView) actions.findViewById(R.id.listview)).performItemClick(1);
        // The details screen is read the same way, waiting until a laid-out frame shows "Squat".
        View details = next(ActionDetailsActivity.class).getWindow().getDecorView();
        Host.idleUntil(() -> {
            run();
            return withText(details, "Squat") != null;
        });
        View articles = Robolectric.buildActivity(InformationListActivity.class).setup().get().getWindow().getDecorView();
        Host.idleUntil(() -> {
            run();
            return withText(articles, "Warming up well") != null;
        });
        // a row opens the article's page
        shadowOf((android.widget.ListView) articles.findViewById(R.id.listview)).performItemClick(1);
        assertNotNull(next(InformationDetailsActivity.class));
    }

    /** No entry point in the app: two picked actions dragged into a new order and saved as a custom course. */
    @Test
    @Config(qualifiers = "h1000dp") // the action list and the course's rows all on screen
    public void t32CustomCourseDragSort() {
        CourseCustomActivity custom = Robolectric.buildActivity(CourseCustomActivity.class).setup().get();
        for (String action : new String[]{"Squat", "Push-up"}) {
            // Each pass taps the add button, so the tap guard must be waited out first.
            tapGap();
            custom.findViewById(R.id.layout_course_add).performClick();
            TrainCustomizedActivity picker = next(TrainCustomizedActivity.class);
            View root = picker.getWindow().getDecorView();
            Host.idleUntil(() -> {
                run();
                return withText(root, action) != null;
            });
            View item = withText(root, action);
            // Climbs from the action's label to the row that holds its add button.
            while (item.findViewById(R.id.image_add) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.image_add).performClick();
            // Delivers the picker's result to the custom course screen by hand, since the two
            // activities were built separately.
            shadowOf(custom).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            run();
        }
        DragSortListView list = (DragSortListView) custom.findViewById(R.id.sortlistView);
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.text_name);
        // x lies just inside the name view of the first row, the point where the drag starts.
        int x = first.getLeft() + handle.getLeft() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, first.getTop() + 1, 0));
        // Released at the top of the second row: the first action moves below the second.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, list.getChildAt(1).getTop() + 1, 0));
        run();
        tapGap();
        // Saving finishes the screen once the course is stored.
        custom.findViewById(R.id.base_title_right_textView).performClick();
        Host.idleUntil(custom::isFinishing);
        List<String> order = new ArrayList<>();
        // The saved course is the one owned by this user; its items give the order.
        for (JsonObject course : store().courses.values()) {
            if (course.has("ownerId") && userId.equals(course.get("ownerId").getAsString())) {
                for (JsonElement e : course.getAsJsonArray("items")) {
                    order.add(e.getAsJsonObject().get("stuffId").getAsString());
                }
            }
        }
        // Squat (stuffId 1) was added first, so after the drag the order is 2 then 1.
        assertEquals(Arrays.asList("2", "1"), order);
    }

    /** A row taken off a new custom course leaves the list; a name confirmed at once comes back. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void t32CustomCourseRemoveRowAndName() {
        CourseCustomActivity custom = Robolectric.buildActivity(CourseCustomActivity.class).setup().get();
        tapGap();
        custom.findViewById(R.id.layout_course_add).performClick();
        TrainCustomizedActivity picker = next(TrainCustomizedActivity.class);
        View root = picker.getWindow().getDecorView();
        Host.idleUntil(() -> {
            run();
            return withText(root, "Squat") != null;
        });
        View item = withText(root, "Squat");
        while (item.findViewById(R.id.image_add) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.image_add).performClick();
        shadowOf(custom).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run();
        DragSortListView list = (DragSortListView) custom.findViewById(R.id.sortlistView);
        View row = list.getChildAt(0);
        View remove = row.findViewById(R.id.click_remove);
        // The tap point is one pixel inside the remove button, in list coordinates.
        int x = row.getLeft() + remove.getLeft() + 1;
        int y = row.getTop() + remove.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point make a tap on the remove button.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        run();
        assertEquals(null, withText(list, "Squat"));
        // With its only row gone, the list shows its empty view.
        assertEquals(View.VISIBLE, custom.findViewById(R.id.null_view).getVisibility());

        tapGap();
        custom.findViewById(R.id.view_course_name).performClick();
        Intent open;
        // Skips the started intents that are not the name screen.
        do {
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!cc.norvaria.mvp.view.train.activity.CourseNameActivity.class.getName().equals(open.getComponent().getClassName()));
        Activity name = Robolectric.buildActivity(cc.norvaria.mvp.view.train.activity.CourseNameActivity.class, open).setup().get();
        ((TextView) name.findViewById(R.id.et_course_name)).setText("Morning set");
        name.findViewById(R.id.base_title_right_textView).performClick(); // before the keyboard shows
        assertTrue(name.isFinishing());
        // The name comes back in the result's courseName extra.
        assertEquals("Morning set", shadowOf(name).getResultIntent().getStringExtra("courseName"));
    }

    /** A collect that fails leaves the article as it was, so the next tap collects it. */
    @Test
    public void t33FailedCollectThenCollect() {
        // The first article the backend lists, fetched through the app's API and handed to the
        // page.
        cc.norvaria.mvp.module.train.entity.InformationListBean article = api.toInformationList("article?do=getArticle",
                new HashMap<String, String>()).blockingFirst().getDataList().get(0);
        InformationDetailsActivity page = Robolectric.buildActivity(InformationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class).putExtra("data", article)).setup().get();
        // Set by the failing handler, so the wait knows that the collect call reached the backend.
        java.util.concurrent.atomic.AtomicBoolean refused = new java.util.concurrent.atomic.AtomicBoolean();
        Host.BACKEND.on("article", "collect", c -> {
            refused.set(true);
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down"); // a refusal: an HTTP 500 would also renew the token under the retry
        });
        try {
            tapGap();
            page.findViewById(R.id.image_collection).performClick();
            Host.idleUntil(refused::get);
            // Lets the page handle the failure before the handler is restored.
            run();
        } finally {
            new TrainApi().register(Host.BACKEND);
        }
        tapGap();
        // After the failure the article still counts as not collected, so this tap collects it.
        page.findViewById(R.id.image_collection).performClick();
        Host.idleUntil(() -> store().collectedArticles.containsKey(userId)
                && store().collectedArticles.get(userId).contains(article.getArticleId()));
    }

    /**
     * A plan entry's details list its actions and offer to start; once the start downloaded the media, a long
     * press on an action offers to delete its video, and the next start downloads it again.
     */
    @Test
    public void t15EntryDetails() {
        TrainDataListBean entry = plan("4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class);
        intent.putExtra("trainId", entry.getTrainId());
        intent.putExtra("is_day_type", 0);
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        row(root, "Plank");
        row(root, "Crunch");
        // The start button shows the start text once the details have loaded.
        Host.idleUntil(() -> details.getString(R.string.train_play_start_1).equals(text(root, R.id.text_load)));

        // The local path of the first action's video: the save path plus the MD5-based file name
        // of its URL.
        File clip = new File(cc.norvaria.constant.Config.SPORT_SAVE_PATH,
                FileUtils.MD5PathAndFileName(entry.getTrainItem().get(0).getVideo()));
        // Starting downloads the media and then opens the ReportDialog.
        details.findViewById(R.id.relative_load).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.image_del).performClick(); // the session starts
        // The download left the clip on disk.
        assertTrue(clip.isFile());
        row(root, "Plank").performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no offer to delete the downloaded video", ask);
        // The long press asks, with the delete-video message, whether to delete the downloaded
        // clip.
        assertEquals(details.getString(R.string.train_del_video), String.valueOf(shadowOf(ask).getMessage()));
        confirmLatestAlert();
        // Confirming deletes the clip.
        assertFalse(clip.exists());
        details.findViewById(R.id.relative_load).performClick();
        // The next start downloads it again.
        Host.idleUntil(clip::isFile);
    }

    /** Rule: a start whose download failed can be tapped again, and then downloads and starts. */
    @Test
    public void t15StartAgainAfterFailedDownload() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class);
        intent.putExtra("trainId", plan("4").getTrainId());
        intent.putExtra("is_day_type", 0);
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        Host.idleUntil(() -> details.getString(R.string.train_play_start_1).equals(text(root, R.id.text_load)));
        // The backend's file map, read by reflection; removing an entry makes that download fail.
        Map<String, byte[]> files = Host.field(Host.BACKEND, "uploads");
        byte[] clip = files.remove("train-action.mp4"); // the download fails
        details.findViewById(R.id.relative_load).performClick();
        // The start button is enabled again once the failed download is over.
        Host.idleUntil(() -> details.findViewById(R.id.relative_load).isEnabled());
        // The clip is put back, so the second tap can download it and start.
        files.put("train-action.mp4", clip);
        details.findViewById(R.id.relative_load).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
    }

    /** Rule: an action video that can't be copied into place leaves no empty clip for the next preview to play. */
    @Test
    public void t15VideoCopyFailureLeavesNoClip() {
        VideoDialog dialog = new VideoDialog(Robolectric.buildActivity(Activity.class).setup().get(), "");
        // Nothing was downloaded under this name, so the copy has no source.
        dialog.copyFile("clip.mp4"); // nothing was downloaded under that name
        // The failed copy must leave no file behind at the destination.
        assertFalse(new File(cc.norvaria.constant.Config.SPORT_SAVE_PATH, "clip.mp4").exists());
    }

    /** Rule: before an entry's details have come, its share and start buttons do nothing. */
    @Test
    public void t15EntryButtonsBeforeDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainDetailsActivity.class);
        intent.putExtra("trainId", plan("4").getTrainId());
        intent.putExtra("is_day_type", 0);
        // openDetail refuses, so the details never arrive while the buttons are tapped.
        Host.BACKEND.on("train", "openDetail", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down");
        });
        try {
            TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class, intent).setup().get();
            run();
            details.findViewById(R.id.image_share).performClick();
            run();
            details.findViewById(R.id.relative_load).performClick();
            run();
            // Without details, the start tap must not open the ReportDialog.
            assertFalse(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        } finally {
            // Restores the train handlers for later tests, even if the assertion failed.
            new TrainApi().register(Host.BACKEND);
        }
    }
}
