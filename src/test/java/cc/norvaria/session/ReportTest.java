package cc.norvaria.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.mvp.view.train.activity.ReportPersonalLookActivity;
import cc.norvaria.mvp.view.train.activity.TrainHistoryActivity;
import cc.norvaria.mvp.view.train.activity.TrainReportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.net.download.DownloadManager;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.support.Host;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.db.Database;
import cc.norvaria.utils.train.TrainDealDataTools;
import cc.norvaria.widget.HeartChartView;
import cc.norvaria.widget.dialog.GuideViewDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** Waits until a report has read its sample DB: the intensity is filled in only then. */
    private static void awaitCharts(Activity report, int intensity) {
        Host.idleUntil(() -> !Session.text(report, intensity).equals("--"));
        Session.passSeconds(2);
    }

    /** The report as the history list opens it: by trainId, with the figures and zip address of the history row. */
    private static TrainReportActivity openFromHistory(String trainId, Map<?, ?> kept, String kCal) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainReportActivity.class)
                .putExtra("trainId", trainId).putExtra("trainDB", (String) kept.get("trainDB"))
                .putExtra("sportTime", (String) kept.get("sportTime")).putExtra("kCal", kCal);
        return Robolectric.buildActivity(TrainReportActivity.class, open).setup().get();
    }

    /** The list of a day's sessions in the history screen. */
    private static RecyclerView dayList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseRecyclerAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = dayList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The downloads DownloadManager is running. */
    private static Map<?, ?> downloads() {
        try {
            java.lang.reflect.Field f = DownloadManager.class.getDeclaredField("calls");
            f.setAccessible(true);
            return (Map<?, ?>) f.get(DownloadManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<?, ?> lastFinished() {
        List<?> finished = Host.BACKEND.store("finishedTrainings", ArrayList.class);
        return (Map<?, ?>) finished.get(finished.size() - 1);
    }

    /**
     * Finishes a planned course with a sample DB made by the app's own Database (60 heart samples, 3
     * breath samples, one log line), uploaded as the session upload sends it; the zip is then only on the server.
     */
    private static TrainDataListBean uploadSample(String strength) {
        TrainDataListBean plan = Session.plannedCourse("2");
        String name = "s" + plan.getTrainId();
        String dir = Config.ANALYSIS_DATA_PATH + "/" + name + "/";
        Database db = new Database(RuntimeEnvironment.getApplication(), dir, dir + name + ".db");
        db.open();
        List<Integer> hr = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            hr.add(100 + i);
        }
        TrainRecordingBean log = new TrainRecordingBean();
        log.setDateTime(30);
        log.setDescribe("Squats done");
        log.setFreeType("1");
        db.saveNewDatabase(hr, Arrays.asList(20, 21, 22), new ArrayList<>(Arrays.asList(log)));
        db.close();
        File zip = new File(TrainDealDataTools.zipFile(dir, "plan", name));
        Map<String, String> form = new HashMap<>();
        form.put("trainId", plan.getTrainId());
        form.put("sportTime", "600");
        form.put("kCal", "120.4");
        form.put("trimp", "30");
        form.put("strength", strength);
        Session.api().uploadHisFile("train?do=doneTrain", JsonUtil.getRequestMap(form), UpLoadUtil.filePart(zip)).blockingFirst();
        assertTrue(zip.delete());
        return plan;
    }

    /** The report of a finished course, from the summary (zip kept on the device) and from its history row (zip downloaded). */
    @Test
    public void reportOfFinishedCourse() throws InterruptedException {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("1");
        TrainSportEndActivity end = Session.playThrough(plan);
        TrainDataListBean done = CacheRef.getInstance().getTrainDataListBean();
        Session.click(end, R.id.text_count);
        TrainReportActivity report = Session.next(TrainReportActivity.class);
        awaitCharts(report, R.id.text_difficulty);
        String time = Session.text(report, R.id.text_sport_time);
        // each zone's time is shown beside its name
        assertEquals(report.getString(R.string.report_zone_1),
                ((TextView) ((ViewGroup) report.findViewById(R.id.text_heart_1).getParent()).getChildAt(0)).getText().toString());
        assertEquals(done.getkCal(), Session.text(report, R.id.text_kCal));

        File local = new File(Config.ANALYSIS_DATA_SAVE_PATH + "/plan/" + done.getTrainDB() + ".zip");
        assertTrue(local.delete());
        TrainHistoryActivity history = Robolectric.buildActivity(TrainHistoryActivity.class).setup().get();
        RecyclerView[] day = new RecyclerView[1];
        Host.idleUntil(() -> (day[0] = dayList(history.getWindow().getDecorView())) != null && day[0].getChildCount() > 0);
        Thread.sleep(400);
        day[0].getChildAt(0).performClick();
        TrainReportActivity fromHistory = Session.next(TrainReportActivity.class);
        awaitCharts(fromHistory, R.id.text_difficulty);
        assertTrue(local.exists());
        assertEquals(time, Session.text(fromHistory, R.id.text_sport_time));
        assertEquals(Session.text(report, R.id.text_difficulty), Session.text(fromHistory, R.id.text_difficulty));
    }

    /**
     * The report's rules: kcal rounded up; with no strength the intensity comes from load per minute
     * (30 over 10 min = 3); the DB's log listed; the guide only on the first report; a zip that cannot
     * be downloaded leaves the figures of the row and no charts, without a crash.
     */
    @Test
    public void reportRules() {
        Host.signIn();
        TrainDataListBean plan = uploadSample("");
        Map<?, ?> kept = lastFinished();
        TrainReportActivity report = openFromHistory(plan.getTrainId(), kept, "120.4");
        awaitCharts(report, R.id.text_difficulty);
        assertEquals("121", Session.text(report, R.id.text_kCal));
        assertEquals("10'00''", Session.text(report, R.id.text_sport_time));
        assertEquals(report.getString(R.string.train_report_diff3), Session.text(report, R.id.text_difficulty));
        assertEquals(View.VISIBLE, report.findViewById(R.id.linear_record).getVisibility());
        ListView log = (ListView) report.findViewById(R.id.list_record);
        assertEquals("Squats done", ((TrainRecordingBean) log.getAdapter().getItem(0)).getDescribe());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideViewDialog);
        // its share card gets the report's figures, the average heart rate read from the DB
        Session.click(report, R.id.base_title_right_imageButton);
        TrainSportShareActivity share = Session.next(TrainSportShareActivity.class);
        assertEquals("121", Session.text(share, R.id.text_kcal));
        assertEquals("130", Session.text(share, R.id.text_heart));

        Map<Object, Object> missing = new HashMap<Object, Object>(kept);
        missing.put("trainDB", Host.URL + "files/none/s0.zip");
        TrainReportActivity broken = openFromHistory(plan.getTrainId(), missing, "120");
        Host.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && downloads().isEmpty());
        Session.passSeconds(2);
        assertFalse(broken.isFinishing());
        assertEquals("120", Session.text(broken, R.id.text_kCal));
        assertEquals("--", Session.text(broken, R.id.text_difficulty));
        assertFalse(ShadowDialog.getLatestDialog() instanceof GuideViewDialog);
    }

    /** The report's heart chart with six samples or fewer labels each sample with the minutes elapsed at it. */
    @Test
    public void shortHeartChartLabelsEachSample() {
        HeartChartView chart = new HeartChartView(RuntimeEnvironment.getApplication());
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.setData(new ArrayList<>(Arrays.asList(100, 110, 120)), 120,
                new ArrayList<>(Arrays.asList(20, 21, 22)), 22, 30, true);
        List<String> texts = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("0.0", "0.5", "1.0")));
    }

    /** A run of equal heart readings keeps its last point, so the chart draws it flat. */
    @Test
    public void flatHeartRunIsKept() {
        HeartChartView chart = new HeartChartView(RuntimeEnvironment.getApplication());
        chart.setData(new ArrayList<>(Arrays.asList(100, 120, 120, 120, 140, 150)), 180,
                new ArrayList<>(Arrays.asList(20, 21, 22, 23, 24, 25)), 90, 30, false);
        List<Map<Integer, Integer>> lines = Host.field(chart, "heartNormalDatas");
        assertEquals(Integer.valueOf(120), lines.get(0).get(90));
    }

    /** A personal report looked up by trainId alone shows the figures the server keeps, once its DB is read. */
    @Test
    public void personalReportByTrainId() {
        Host.signIn();
        TrainDataListBean plan = uploadSample("2");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportPersonalLookActivity.class)
                .putExtra("trainId", plan.getTrainId());
        ReportPersonalLookActivity look = Robolectric.buildActivity(ReportPersonalLookActivity.class, open).setup().get();
        awaitCharts(look, R.id.text_duff);
        assertEquals("120", Session.text(look, R.id.text_kcal));
        assertEquals("10'00''", Session.text(look, R.id.text_sport_time));
        assertEquals("30", Session.text(look, R.id.text_trimp));
        assertEquals(look.getString(R.string.train_report_diff2), Session.text(look, R.id.text_duff));
        assertTrue(new File(Config.ANALYSIS_DATA_SAVE_PATH + "/plan/s" + plan.getTrainId() + ".zip").exists());
    }
}
