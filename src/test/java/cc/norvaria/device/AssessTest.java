/*
 * Drives the heart assessment screens under Robolectric with a simulated wearable, Wearable, that
 * advertises and then sends heart-rate values. Each test reaches the assessment hub through hub(),
 * feeds readings one second apart with beats(), and reads what the app saved from the device store
 * in Host.BACKEND, keyed by the signed-in user. savedBefore seeds earlier results through the
 * app's own Retrofit service, so the report and history tests have records to compare. Error paths
 * replace one heartlung handler with one that throws, and the finally block registers DeviceApi
 * again so that later tests get normal answers.
 */
package cc.norvaria.device;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRecoveryActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRestingActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunFourActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbRecoderActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbRecoderDetailActivity;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.DeviceApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.assess.BaseUtils;
import cc.norvaria.widget.assess.UpLoadFailDialog;

import static cc.norvaria.device.DeviceFlow.click;
import static cc.norvaria.device.DeviceFlow.confirm;
import static cc.norvaria.device.DeviceFlow.next;
import static cc.norvaria.device.DeviceFlow.run;
import static cc.norvaria.device.DeviceFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Heart assessment jobs from Home › Train › more, with live values of the core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssessTest {
    /**
     * The wearable the app connects to; a new one is made and advertised before every test.
     */
    private Wearable core;

    @Before
    public void setUp() throws Exception {
        // prepare runs before the wearable is created and advertised, so each test starts from
        // DeviceFlow's prepared state.
        DeviceFlow.prepare();
        core = new Wearable().advertise();
    }

    /** Home › Train › more › heart assessment. */
    private AssessHeartActivity hub() {
        HomeActivity home = DeviceFlow.home(core);
        // After switching to the Train tab, 500 ms are run so the tab has loaded before its more
        // button is clicked.
        click(home, R.id.tab_menu_train_view);
        run(500);
        click(home, R.id.image_more);
        DeviceFlow.waitBeforeNextClick();
        PopupWindow popup = DeviceFlow.app().getLatestPopupWindow();
        RecyclerView items = (RecyclerView) popup.getContentView().findViewById(R.id.recycle_view);
        // The popup's list is not laid out on its own here, so it is measured and given a 600 by
        // 600 box; without that, findViewHolderForAdapterPosition(0) finds no holder.
        items.measure(0, 0);
        items.layout(0, 0, 600, 600);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(AssessHeartActivity.class);
    }

    private static List<Map<String, String>> saved() {
        // The user's saved heart results, or null if the user has saved none yet; the tests check
        // for null before size.
        return Host.BACKEND.store("device", DeviceApi.Store.class).heartLung.get(UserPrefHelperUtils.getInstance().getUserUid());
    }

    /** Feeds one heart-rate value a second. */
    private void beats(int... bpm) {
        for (int b : bpm) {
            // Each value is followed by one simulated second, so three values take three seconds
            // of test time.
            core.heartRate(b);
            run(1000);
        }
    }

    /** A result saved earlier, through the app's own call. */
    private static void savedBefore(String type, String heartRate, String time) {
        Map<String, String> form = new HashMap<>();
        form.put("testType", type);
        form.put("heartRate", heartRate);
        form.put("breathRate", "");
        form.put("testTime", time);
        // The call posts to addHeartLung and waits for the first reply, so the record is stored
        // before the test goes on.
        App.getBaseApiComponent().getRetrofit().create(AssessApiService.class)
                .getLatelyHeartLung("heartlung?do=addHeartLung", form).blockingFirst();
    }

    /** Whether a text view within shows that text. */
    private static boolean shows(android.view.View v, String text) {
        // Searches the view tree depth first and matches only whole text equal to the given
        // string.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The resting test keeps the lowest heart rate; the hub then shows today as its last date. */
    @Test
    public void restingTest() {
        AssessHeartActivity hub = hub();
        click(hub, R.id.heart_assess1);
        AssessRestingActivity resting = next(AssessRestingActivity.class);
        click(resting, R.id.btn_start);
        // The screen shows the latest reading, 68, while the lowest of 70, 64 and 68, that is 64,
        // is what gets saved.
        beats(70, 64, 68);
        assertEquals("68", text(resting, R.id.text_xl));
        click(resting, R.id.btn_start);
        confirm(R.id.dialog_confirm_btn);
        Host.idleUntil(() -> saved() != null && !saved().isEmpty());
        // Resting results are saved with testType 2.
        assertEquals("2", saved().get(0).get("testType"));
        assertEquals("64", saved().get(0).get("heartRate"));
        // once saved, Stop ends nothing more: the confirm on top is the done dialog's, and no second record is sent
        click(resting, R.id.btn_start);
        confirm(R.id.dialog_confirm_btn);
        // Waits until the screen finishes or a second record appears, so a duplicate save would
        // fail the count check below.
        Host.idleUntil(() -> resting.isFinishing() || saved().size() > 1);
        assertEquals(1, saved().size());
        Host.idleUntil(() -> !UserPrefHelperUtils.getInstance().getAssessRestingTime().isEmpty());
        // A new hub is set up so it reads the stored resting time, which must begin with today's
        // date.
        org.robolectric.Robolectric.buildActivity(AssessHeartActivity.class).setup();
        assertTrue(UserPrefHelperUtils.getInstance().getAssessRestingTime().startsWith(BaseUtils.getDateTime()));
    }

    /** Error path: a result the server can't save is reported; the test can be started again and nothing is kept. */
    @Test
    public void restingResultNotSaved() {
        AssessHeartActivity hub = hub();
        click(hub, R.id.heart_assess1);
        AssessRestingActivity resting = next(AssessRestingActivity.class);
        click(resting, R.id.btn_start);
        beats(70, 64);
        // The readings are in before the handler is replaced, so only the save at Stop fails.
        Host.BACKEND.on("heartlung", "addHeartLung", c -> {
            throw new IllegalStateException("server down");
        });
        try {
            click(resting, R.id.btn_start);
            confirm(R.id.dialog_confirm_btn);
            Host.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof UpLoadFailDialog);
            android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals("The result could not be saved", ((android.widget.TextView) failed.findViewById(R.id.input_title)).getText().toString());
            failed.findViewById(R.id.dialog_confirm_btn).performClick();
            // After the failure dialog is closed the screen is back at its start state: the button
            // reads Start and nothing was saved.
            assertEquals("Start", text(resting, R.id.btn_start));
            assertTrue(saved() == null || saved().isEmpty());
            click(resting, R.id.btn_start);
            assertEquals("Stop", text(resting, R.id.btn_start));
            // A new start resets the timer to its full five minutes.
            assertEquals("05:00", text(resting, R.id.tv_timer));
        } finally {
            new DeviceApi().register(Host.BACKEND);
        }
    }

    /** Error path: after a run the server can't save, Start begins a new run. */
    @Test
    public void runFourResultNotSaved() {
        AssessHeartActivity hub = hub();
        click(hub, R.id.heart_assess3);
        AssessRunFourActivity runFour = next(AssessRunFourActivity.class);
        click(runFour, R.id.btn_start);
        beats(150);
        Host.BACKEND.on("heartlung", "addHeartLung", c -> {
            throw new IllegalStateException("server down");
        });
        try {
            click(runFour, R.id.btn_start);
            confirm(R.id.dialog_confirm_btn);
            Host.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof UpLoadFailDialog);
            // The second confirm closes the upload-failure dialog.
            confirm(R.id.dialog_confirm_btn);
            click(runFour, R.id.btn_start);
            assertEquals("Stop", text(runFour, R.id.btn_start));
        } finally {
            new DeviceApi().register(Host.BACKEND);
        }
    }

    /** Error path: a report the server refuses closes its loading dialog and says so. */
    @Test
    public void reportNotLoaded() {
        AssessHeartActivity hub = hub();
        Host.BACKEND.on("heartlung", "getLatelyHeartLung", c -> {
            throw new cc.norvaria.stub.backend.Backend.ApiError("not now");
        });
        try {
            hub.getTitleRightTextView().performClick();
            next(AssessmentHbActivity.class);
            // The dialog must close even though the report call was refused.
            Host.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(),
                    "Check your network connection and try again."));
        } finally {
            new DeviceApi().register(Host.BACKEND);
        }
    }

    /** The run keeps the highest heart rate, then the recovery test saves the drop. */
    @Test
    public void maxRunThenRecovery() {
        AssessHeartActivity hub = hub();
        click(hub, R.id.heart_assess3);
        AssessRunFourActivity runFour = next(AssessRunFourActivity.class);
        click(runFour, R.id.btn_start);
        // Of 150, 182 and 176 the highest, 182, is saved.
        beats(150, 182, 176);
        click(runFour, R.id.btn_start);
        confirm(R.id.dialog_confirm_btn);
        Host.idleUntil(() -> saved() != null && saved().size() == 1);
        assertEquals("182", saved().get(0).get("heartRate"));
        // Confirming after the run's save opens the recovery test.
        confirm(R.id.dialog_confirm_btn);
        AssessRecoveryActivity recovery = next(AssessRecoveryActivity.class);
        beats(170, 150, 128);
        click(recovery, R.id.btn_start);
        confirm(R.id.dialog_confirm_btn);
        Host.idleUntil(() -> saved().size() == 2);
        assertEquals("3", saved().get(1).get("testType"));
        // Recovery is saved with testType 3; the expected 42 matches 170 minus 128, the first
        // recovery reading less the last.
        assertEquals("42", saved().get(1).get("heartRate"));
    }

    /** The run test turns peak and resting heart rate into a VO2max estimate. */
    @Test
    public void runTest() {
        AssessHeartActivity hub = hub();
        // A resting rate of 60 saved at getDateTimeAssess2's time gives the run test a resting
        // value to use.
        savedBefore("2", "60", BaseUtils.getDateTimeAssess2());
        click(hub, R.id.heart_assess2);
        AssessRunActivity runTest = next(AssessRunActivity.class);
        Host.idleUntil(() -> {
            // The click is repeated until the button reads Stop, so a click made before the screen
            // is ready is tried again.
            click(runTest, R.id.btn_start);
            return "Stop".equals(text(runTest, R.id.btn_start));
        });
        beats(150, 180, 170);
        click(runTest, R.id.btn_start);
        Host.idleUntil(() -> saved().size() == 2);
        // The estimate is saved as testType 4, after the seeded resting result at index 0.
        assertEquals("4", saved().get(1).get("testType"));
        assertEquals("46", saved().get(1).get("heartRate"));
    }

    /** The report grades the latest tests against the ones before; the history lists daily readings. */
    @Test
    public void reportAndHistory() {
        AssessHeartActivity hub = hub();
        // with no test yet, the history's daily readings say there is nothing to show
        AssessmentHbRecoderActivity none = org.robolectric.Robolectric.buildActivity(AssessmentHbRecoderActivity.class).setup().get();
        click(none, R.id.tv_details1);
        assertTrue(shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "No records yet"));
        // The records cover two days: one resting result on the first day, and a max, resting,
        // recovery and estimate result on the second.
        savedBefore("2", "66", "2026-11-02 08:00:00");
        savedBefore("1", "180", "2026-12-01 08:00:00");
        savedBefore("2", "58", "2026-12-01 08:10:00");
        savedBefore("3", "45", "2026-12-01 08:30:00");
        savedBefore("4", "44", "2026-12-01 09:00:00");
        hub.getTitleRightTextView().performClick();
        AssessmentHbActivity report = next(AssessmentHbActivity.class);
        // while the report loads, its dialog says so
        android.view.ViewGroup loading = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Loading…", ((android.widget.TextView) loading.getChildAt(1)).getText().toString());
        // The report shows the latest resting rate, 58, and the earlier one for comparison with
        // its date.
        Host.idleUntil(() -> "58".equals(text(report, R.id.first_rhr_heart)));
        assertEquals("180", text(report, R.id.first_max_heart));
        assertTrue(text(report, R.id.second_rhr_text).contains("2026-11-02"));
        assertTrue(!text(report, R.id.text_message).isEmpty());

        report.getTitleRightTextView().performClick();
        AssessmentHbRecoderActivity history = next(AssessmentHbRecoderActivity.class);
        com.github.mikephil.charting.charts.LineChart chart =
                (com.github.mikephil.charting.charts.LineChart) history.findViewById(R.id.linechart_breathe2);
        Host.idleUntil(() -> chart.getData() != null);
        // every day is drawn under its own date, the first day included: the 66 of 2 November
        com.github.mikephil.charting.data.LineData drawn = chart.getData();
        // The chart draws one data set per day and has two more x labels than there are sets.
        assertEquals(drawn.getXVals().size() - 2, drawn.getDataSets().size());
        int x = drawn.getDataSets().stream().flatMap(d -> d.getEntries().stream())
                .filter(e -> e.getVal() == 66).findFirst().get().getXIndex();
        assertEquals("11 02", drawn.getXVals().get(x));
        click(history, R.id.tv_details2);
        AssessmentHbRecoderDetailActivity days = next(AssessmentHbRecoderDetailActivity.class);
        ListView list = (ListView) days.findViewById(R.id.ls_data);
        Host.idleUntil(() -> list.getAdapter() != null);
        // The daily list has one row per day with records, so the two days give 2.
        assertEquals(2, list.getAdapter().getCount());
    }
}
