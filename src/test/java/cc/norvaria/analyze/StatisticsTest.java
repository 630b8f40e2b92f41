/*
 * Drives ChartDataActivity under Robolectric with sessions uploaded through TrainService: free
 * trainings dated some days back, or a plan course finished today. Helpers build the multipart
 * session fields, wait for a pager page's view, read its texts and compute the MM.dd week label
 * the screen should show. The tests check week paging with the arrows and the month chart's day
 * labels, captured by a recording Canvas. They also check that a failed offline step leaves the
 * period where it was, and that a later offline screen falls back to the cache. Before each test
 * the thread is renamed main, toasts are cancelled, the server is selected through Host and the
 * network goes online.
 */
package cc.norvaria.analyze;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.me.activity.ChartDataActivity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.support.Host;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.NetUtil;

import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics pages computed by the backend from uploaded sessions; periods and the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() {
        // the app tells the main thread by its name (ToastUtil); Robolectric's has another one
        Thread.currentThread().setName("main");
        ToastUtil.cancle();
        Host.useTestServer();
        online(true);
    }

    private static TrainService api() {
        return App.getBaseApiComponent().getRetrofit().create(TrainService.class);
    }

    private static Map<String, RequestBody> session(Calendar day, int minutes) {
        Map<String, RequestBody> parts = new HashMap<>();
        // Dates carry a time of day, and sportTime goes in seconds, so 10 minutes is sent as 600.
        parts.put("doneDate", NetUtil.RequestBodyContent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime())));
        parts.put("sportTime", NetUtil.RequestBodyContent(String.valueOf(minutes * 60)));
        parts.put("kCal", NetUtil.RequestBodyContent("120"));
        parts.put("trimp", NetUtil.RequestBodyContent("40"));
        return parts;
    }

    /** A plan course of that many minutes done today, uploaded as the app uploads it. */
    private static void course(int minutes) {
        Calendar day = Calendar.getInstance();
        Map<String, String> form = new HashMap<>();
        form.put("trainDate", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        form.put("templateId", "1");
        TrainDataListBean plan = api().addTrain("train?do=addTrain", form).blockingFirst();
        Map<String, RequestBody> parts = session(day, minutes);
        parts.put("trainId", NetUtil.RequestBodyContent(plan.getTrainId()));
        api().uploadHisFile("train?do=doneTrain", parts, null).blockingFirst().close();
    }

    /** A free training of that many minutes done that many days ago, uploaded as the app uploads it. */
    private static void free(int daysAgo, int minutes) {
        Calendar day = Calendar.getInstance();
        // free(7, 20) dates the session exactly one week back, so it lands in the previous week.
        day.add(Calendar.DATE, -daysAgo);
        // Unlike course, a free training needs no plan entry, so no trainId is sent.
        api().uploadHisFile("train?do=freeTrain", session(day, minutes), null).blockingFirst().close();
    }

    /** The free-training page, fetched as the user swipes to it. */
    private static View freePage(ChartDataActivity screen) {
        // The page's view is taken first; selecting position 2 afterwards acts like a swipe to it.
        View page = page(screen, 2);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        return page;
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    /** The view of the statistics page at that position, once the pages are built. */
    private static View page(ChartDataActivity screen, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Loops until the adapter exists and has instantiated that position with a created view.
        Host.idleUntil(() -> pager.getAdapter() != null
                && ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position) != null
                && ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position).getView() != null);
        return ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String weekLabel(int weeksBack) {
        Calendar c = Calendar.getInstance();
        // Sets the weekday to Sunday within the calendar's current week, then steps back 7 days
        // per week; the label runs from that Sunday to six days later, as "MM.dd - MM.dd".
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.add(Calendar.DATE, -7 * weeksBack);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        String from = f.format(c.getTime());
        c.add(Calendar.DATE, 6);
        return from + " - " + f.format(c.getTime());
    }

    /** This week's free-training totals, then the previous week by the arrow and back again. */
    @Test
    public void showsUploadedSessionsAndPagesWeeks() {
        Host.signIn();
        free(0, 10);
        free(7, 20);
        // Me › data statistics opens the history with totals; its title opens the statistics
        Intent history = new Intent(RuntimeEnvironment.getApplication(), TrainHistoryActivity.class).putExtra("orderType", 1);
        Robolectric.buildActivity(TrainHistoryActivity.class, history).setup().get()
                .findViewById(R.id.ll_base_center_title).performClick();
        // Takes the intent that click started, checks its target, and builds the screen from that
        // same intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChartDataActivity.class.getName(), opened.getComponent().getClassName());
        ChartDataActivity screen = Robolectric.buildActivity(ChartDataActivity.class, opened).setup().get();
        View free = freePage(screen);
        Host.idleUntil(() -> "10".equals(text(free, R.id.tv_max_time)));
        assertEquals("1", text(free, R.id.tv_day3));
        assertEquals(screen.getString(R.string.analyze_this_week), text(free, R.id.tv_time_type));

        // The previous arrow loads last week, where the 20-minute session is the maximum and the
        // label becomes that week's date range.
        free.findViewById(R.id.iv_previous).performClick();
        Host.idleUntil(() -> "20".equals(text(free, R.id.tv_max_time)));
        assertEquals(weekLabel(1), text(free, R.id.tv_time_type));

        // The next arrow returns to the current week's 10 minutes and its label.
        free.findViewById(R.id.iv_next).performClick();
        Host.idleUntil(() -> "10".equals(text(free, R.id.tv_max_time)));
        assertEquals(weekLabel(0), text(free, R.id.tv_time_type));

        // the month's calorie bars label every fourth day, so the labels don't run into each other
        free.findViewById(R.id.moth).performClick();
        Host.idleUntil(() -> screen.getString(R.string.analyze_this_month).equals(text(free, R.id.tv_time_type)));
        List<String> labels = new ArrayList<>();
        // drawText only records each label string, so drawing the chart yields its labels in draw
        // order.
        Canvas recorder = new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String label, float x, float y, Paint paint) {
                labels.add(label);
            }
        };
        // Redraws until day label 5 appears, clearing the list first so each check sees a single
        // draw.
        Host.idleUntil(() -> {
            labels.clear();
            free.findViewById(R.id.kcal_chart).draw(recorder);
            return labels.contains("5");
        });
        // Every fourth day is labelled from 1: a 31-day month gives 1, 5, 9, 13, 17, 21, 25, 29,
        // which is eight labels at most.
        assertEquals(Arrays.asList("1", "5", "9"), labels.subList(0, 3));
        assertTrue(labels.size() <= 8);
    }

    /** A failed step keeps the period cursor where it was: the next step after it goes one period, not two. */
    @Test
    public void failedStepDoesNotMoveThePeriod() {
        Host.signIn();
        free(0, 10);
        free(7, 20);
        ChartDataActivity screen = Robolectric.buildActivity(ChartDataActivity.class).setup().get();
        View free = freePage(screen);
        Host.idleUntil(() -> "10".equals(text(free, R.id.tv_max_time)));

        online(false);
        free.findViewById(R.id.iv_previous).performClick();
        // Waits until the previous arrow is visible again; the shown maximum must still be this
        // week's 10.
        Host.idleUntil(() -> free.findViewById(R.id.iv_previous).getVisibility() == View.VISIBLE);
        assertEquals("10", text(free, R.id.tv_max_time));

        online(true);
        // Back online, one step lands on last week's 20 minutes, so the failed step moved the
        // cursor by nothing.
        free.findViewById(R.id.iv_previous).performClick();
        Host.idleUntil(() -> "20".equals(text(free, R.id.tv_max_time)));
        assertEquals(weekLabel(1), text(free, R.id.tv_time_type));
    }

    /** Offline with nothing cached: the retry view; offline after a load: the cached statistics. */
    @Test
    public void offlineFallsBackToTheCache() {
        Host.signIn();
        course(10);
        // Removes this user's cached indoor statistics from both cache locations before the
        // network goes offline.
        new File(AnalyzeConfig.CACHE_PATH, Constant.userKey(Constant.CACHE_INDOOR)).delete();
        new File(RuntimeEnvironment.getApplication().getCacheDir(), Constant.userKey(Constant.CACHE_INDOOR)).delete();
        online(false);
        ChartDataActivity first = Robolectric.buildActivity(ChartDataActivity.class).setup().get();
        // With no network and no cache, the test waits only for the retry button to exist.
        Host.idleUntil(() -> first.findViewById(R.id.btn_empty) != null);

        online(true);
        first.findViewById(R.id.btn_empty).performClick();
        // After the retry succeeds online, page 0 is built and shows the course's 10 minutes.
        View loaded = page(first, 0);
        Host.idleUntil(() -> "10".equals(text(loaded, R.id.tv_max_time)));
        assertFalse(first.findViewById(R.id.btn_empty).isShown());

        online(false);
        ChartDataActivity second = Robolectric.buildActivity(ChartDataActivity.class).setup().get();
        // A new screen created offline rebuilds page 0 from what the previous load cached.
        View cached = page(second, 0);
        Host.idleUntil(() -> "10".equals(text(cached, R.id.tv_max_time)));
    }
}
