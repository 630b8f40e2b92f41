/*
 * Tests for the training history screen against the test backend. The first test uploads a
 * finished planned course, with a small zip file as the form's file part, and opens the history
 * screen. It then reads the screen's private hisListData list by reflection to check the first
 * day's date, course id and kcal. The second test seeds the backend's finishedTrainings store with
 * trainings on the eight days before today and waits for the first page of seven days. It then
 * makes the history endpoint fail for one refresh and one load-more, restores the session
 * handlers, and checks that the next load-more adds the eighth day.
 */
package cc.norvaria.session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cc.norvaria.mvp.module.train.entity.HistoryListBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** A finished course shows in the history under its day, with its figures. */
    @Test
    public void finishedCourseInHistory() throws Exception {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("2");
        File zip = File.createTempFile("session", ".zip");
        Files.write(zip.toPath(), new byte[]{80, 75, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        Map<String, String> form = new HashMap<>();
        form.put("trainId", plan.getTrainId());
        form.put("sportTime", "600");
        form.put("kCal", "120");
        form.put("trimp", "30");
        // blockingFirst waits for the upload's reply, so the history screen opened next already
        // has this course to show.
        Session.api().uploadHisFile("train?do=doneTrain", JsonUtil.getRequestMap(form), UpLoadUtil.filePart(zip)).blockingFirst();
        TrainHistoryActivity history = Robolectric.buildActivity(TrainHistoryActivity.class).setup().get();
        // The list object is read once, so the wait below sees new days only if the activity adds
        // to that same list rather than replacing it.
        java.lang.reflect.Field f = TrainHistoryActivity.class.getDeclaredField("hisListData");
        f.setAccessible(true);
        ArrayList<?> days = (ArrayList<?>) f.get(history);
        Host.idleUntil(() -> !days.isEmpty());
        HistoryListBean today = (HistoryListBean) days.get(0);
        assertEquals(Session.today(), today.getTrainDate());
        assertEquals(plan.getTrainId(), today.getDataList().get(0).getDataId());
        // Matches the "120" sent as kCal in the upload form above.
        assertEquals("120", today.getkCal());
    }

    /** Rule: after a failed refresh and a failed load-more, the next load-more adds the following day to the list. */
    @Test
    public void loadMoreAfterFailures() throws Exception {
        String userId = Host.signIn();
        java.util.List<Map<String, Object>> done = Host.BACKEND.store("finishedTrainings", ArrayList.class);
        // With d running from 1 to 8, the trainings fall on yesterday back through eight days ago,
        // with ids h1 to h8, each at 08:00.
        for (int d = 1; d <= 8; d++) {
            Map<String, Object> t = new HashMap<>();
            t.put("userId", userId);
            t.put("trainType", "1");
            t.put("trainName", "Leg day");
            t.put("trainId", "h" + d);
            t.put("sportTime", "600");
            t.put("doneDate", new org.joda.time.DateTime().minusDays(d).toString("yyyy-MM-dd") + " 08:00:00");
            done.add(t);
        }
        TrainHistoryActivity history = Robolectric.buildActivity(TrainHistoryActivity.class).setup().get();
        ArrayList<?> days = Host.field(history, "hisListData");
        // The first load shows seven of the eight days, which leaves exactly one day for a later
        // load-more.
        Host.idleUntil(() -> days.size() == 7);
        Object list = Host.field(history, "recycler_view");
        // While this handler is registered, every call to train/history throws an ApiError.
        Host.BACKEND.on("train", "history", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("server down");
        });
        try {
            ((android.support.v4.widget.SwipeRefreshLayout) list).setRefreshing(true); // as a pull does
            ((cc.norvaria.widget.xRecyclerView.xAdapterListener) Host.field(list, "listener")).startRefresh();
            Host.idleUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) list).isRefreshing());
            Host.loadMore(list);
            // The private loadingMore flag clearing means the failed load-more has ended.
            Host.idleUntil(() -> !Host.<Boolean>field(list, "loadingMore"));
        } finally {
            // The finally block re-registers the SessionApi handlers, so the failing handler does
            // not outlive this block even when a wait inside it fails.
            new cc.norvaria.stub.backend.SessionApi().register(Host.BACKEND);
        }
        Host.loadMore(list);
        // After the two failures, this load-more must take the list from seven days to eight.
        Host.idleUntil(() -> days.size() == 8);
    }
}
