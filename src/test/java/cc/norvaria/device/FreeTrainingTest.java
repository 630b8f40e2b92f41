package cc.norvaria.device;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.interactor.FreeInteractorImpl;
import cc.norvaria.mvp.presenter.train.FreePresenterImpl;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.home.TrainHomeActivity;
import cc.norvaria.mvp.view.train.activity.TrainFreeSportS03Activity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.view.FreeView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.assess.UpLoadFailDialog;
import cc.norvaria.widget.dialog.OrderDialog;
import cc.norvaria.widget.dialog.ReportDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.ResponseBody;

import static cc.norvaria.device.DeviceFlow.click;
import static cc.norvaria.device.DeviceFlow.next;
import static cc.norvaria.device.DeviceFlow.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Free training with the wearable and the heart-rate zone reminder. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrainingTest {
    /** The session screen's one-second timer, stepped by the test. */
    private TestScheduler clock = new TestScheduler();
    /** The clips the app handed to a MediaPlayer, named "offset:<start offset in the apk>". */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DeviceFlow.prepare();
        // the phone has a speech recognizer (dictated notes)
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset:" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Home › Train › free circle › "normal": the first time the zone sheet shows; closing it opens the session. */
    private TrainFreeSportS03Activity startFree(HomeActivity home) {
        View free = freePage(home);
        DeviceFlow.waitBeforeNextClick();
        free.findViewById(R.id.free_normal).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ReportDialog);
        sheet.findViewById(R.id.image_del).performClick();
        return next(TrainFreeSportS03Activity.class);
    }

    /** Home › Train › free circle: the free-training page. */
    private static View freePage(HomeActivity home) {
        click(home, R.id.tab_menu_train_view);
        run(100);
        View train = home.getSupportFragmentManager().findFragmentByTag("MovementFragment").getView();
        DeviceFlow.waitBeforeNextClick();
        train.findViewById(R.id.circle_view_free).performClick();
        TrainHomeActivity hub = next(TrainHomeActivity.class);
        run(500);
        return hub.getSupportFragmentManager().findFragmentByTag("FreeTrainingFragment").getView();
    }

    /** The core moved to the charging base on the free page: "normal" starts no session until it is back on the body base. */
    @Test
    public void t7CoreOffBaseStartsNoSession() throws Exception {
        Wearable core = new Wearable().advertise();
        View free = freePage(DeviceFlow.home(core));
        core.moveTo(0);
        run(100);
        DeviceFlow.waitBeforeNextClick();
        free.findViewById(R.id.free_normal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_del).performClick();
        run(1000);
        for (android.content.Intent i; (i = DeviceFlow.app().getNextStartedActivity()) != null; ) {
            assertFalse(TrainFreeSportS03Activity.class.getName().equals(i.getComponent().getClassName()));
        }
        core.moveTo(1);
        core.dropLink(); // back on the base, and the link comes back: the page asks the core again
        Host.idleUntil(() -> BleService.isDeviceConnection);
        run(1000);
        DeviceFlow.waitBeforeNextClick();
        free.findViewById(R.id.free_normal).performClick();
        next(TrainFreeSportS03Activity.class);
    }

    /** Seconds of the session: the core sends a heart rate each second, the screen's timer ticks. */
    private void seconds(Wearable core, int n, int bpm) {
        for (int i = 0; i < n; i++) {
            core.heartRate(bpm);
            run(1000);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Host.idleUntil(() -> true);
        }
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The zones follow the user's own maximum heart rate: at 60 years (maximum 167) 120 bpm is in the 70-80% zone. */
    @Test
    public void zonesFollowTheUsersMaximumHeartRate() throws Exception {
        Wearable core = new Wearable().advertise();
        HomeActivity home = DeviceFlow.home(core);
        UserPrefHelperUtils.getInstance().setUserBirthday(new org.joda.time.LocalDate().minusYears(60).toString("yyyy-MM-dd"));
        TrainFreeSportS03Activity session = startFree(home);
        seconds(core, 3, 120);
        assertEquals(session.getString(R.string.train_sport_free_3), text(session.getWindow().getDecorView(), R.id.tv_heart_level));
    }

    /** Live heart rate and breath, a typed and a dictated note, submit: the session goes up as a free training. */
    @Test
    public void t7FreeSession() throws Exception {
        Wearable core = new Wearable().advertise();
        TrainFreeSportS03Activity session = startFree(DeviceFlow.home(core));
        View page = session.getWindow().getDecorView();
        assertTrue(core.recording);
        core.breath(16);
        seconds(core, 65, 120);
        assertEquals("120", text(page, R.id.tv_heart_value));
        assertEquals(session.getString(R.string.train_sport_free_2), text(page, R.id.tv_heart_level)); // 60-70% of the user's maximum
        assertEquals("16", text(page, R.id.text_breath));
        assertEquals("01:05", text(page, R.id.text_date));

        note(session, "Felt strong");
        click(session, R.id.image_recording); // a second note, dictated: hold "speak", the recognizer hears it
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_speak).performLongClick();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Legs tired")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, ((ListView) session.findViewById(R.id.lv_recording)).getAdapter().getCount());

        submit(session);
        next(TrainSportEndActivity.class);
        Map<?, ?> upload = upload(UserPrefHelperUtils.getInstance().getUserUid());
        assertEquals("4", upload.get("trainType"));
        assertEquals("65", upload.get("sportTime"));
        assertTrue(core.sessions.isEmpty());
        String db = uploadedText(String.valueOf(upload.get("trainDB")));
        assertTrue(db.contains("Felt strong") && db.contains("Legs tired"));
    }

    /** Finish, confirmed: the core stops recording and its session is pulled two seconds later. */
    private static void submit(TrainFreeSportS03Activity session) {
        run(100);
        click(session, R.id.image_sub);
        DeviceFlow.confirm(R.id.dialog_confirm_btn);
        run(2500);
    }

    /** The user's training the backend stand-in keeps, or null. */
    private static Map<?, ?> upload(String user) {
        return (Map<?, ?>) Host.BACKEND.store("finishedTrainings", ArrayList.class).stream()
                .filter(t -> user.equals(((Map<?, ?>) t).get("userId"))).findFirst().orElse(null);
    }

    /** Types a note in the note sheet and keeps it. */
    private static void note(TrainFreeSportS03Activity session, String text) {
        click(session, R.id.image_recording);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_input)).setText(text);
        note.findViewById(R.id.tv_confirm).performClick();
    }

    /** The files of an uploaded zip, read back from the stand-in, as one text. */
    private static String uploadedText(String url) throws Exception {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            byte[] buf = new byte[8192];
            while (zip.getNextEntry() != null) {
                for (int n; (n = zip.read(buf)) > 0; ) {
                    all.write(buf, 0, n);
                }
            }
        }
        return new String(all.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The app is closed mid-session while the core keeps recording; started again, Home finds the core in
     * training mode and reopens the session with its notes and its start time.
     */
    @Test
    public void t8ResumeSession() throws Exception {
        Wearable core = new Wearable().advertise();
        TrainFreeSportS03Activity first = startFree(DeviceFlow.home(core));
        seconds(core, 5, 110);
        note(first, "Warm-up done");
        long started = BlePrefHelper.getInstance().getBleOfflineStamp();

        clock = new TestScheduler();
        Wearable.resetSdk();
        Robolectric.buildActivity(HomeActivity.class).setup();
        run(3000); // Home links the core again
        TrainFreeSportS03Activity resumed = next(TrainFreeSportS03Activity.class);
        seconds(core, 1, 110);
        assertEquals(1, ((ListView) resumed.findViewById(R.id.lv_recording)).getAdapter().getCount());
        assertEquals(started, BlePrefHelper.getInstance().getBleOfflineStamp());
        assertTrue(core.recording);
    }

    /** A core found in training mode with no session of this phone: the prompt's "disconnect" drops it. */
    @Test
    public void t8DisconnectCoreInTrainingMode() throws Exception {
        Wearable core = new Wearable();
        core.recording = true;
        core.advertise();
        DeviceFlow.home(core);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        run(3000);
        assertFalse(BleService.isDeviceConnection);
        assertFalse(BlePrefHelper.getInstance().getIsBindingDevice());
        assertFalse(core.connected());
    }

    /** A session under a minute is not saved: the screen says so and closes. */
    @Test
    public void sessionUnderAMinuteNotSaved() throws Exception {
        Wearable core = new Wearable().advertise();
        TrainFreeSportS03Activity session = startFree(DeviceFlow.home(core));
        seconds(core, 30, 120);
        submit(session);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpLoadFailDialog);
        assertEquals(session.getString(R.string.train_data_time_short_offline),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_input)).getText().toString());
        DeviceFlow.confirm(R.id.dialog_confirm_btn);
        assertTrue(session.isFinishing());
        assertNull(upload(UserPrefHelperUtils.getInstance().getUserUid()));
    }

    /** A failed upload (server error) still opens the report; the session is kept and goes up as a free training at the next Home start. */
    @Test
    public void failedUploadKeptAndSentLater() throws Exception {
        Host.BACKEND.on("train", "freeTrain", c -> {
            throw new IllegalStateException("server down"); // the stand-in answers HTTP 500
        });
        Wearable core = new Wearable().advertise();
        TrainFreeSportS03Activity session = startFree(DeviceFlow.home(core));
        seconds(core, 61, 120);
        submit(session);
        next(TrainSportEndActivity.class);
        String user = UserPrefHelperUtils.getInstance().getUserUid();
        assertNull(upload(user));

        new SessionApi().register(Host.BACKEND); // the backend answers again
        Robolectric.buildActivity(HomeActivity.class).setup();
        Host.idleUntil(() -> upload(user) != null);
        assertEquals("4", upload(user).get("trainType"));
        assertEquals("61", upload(user).get("sportTime"));
    }

    /** When called, the cancel call sends the free session's figures and file to "train?do=freeTrain". */
    @Test
    public void t9CancelFree() throws Exception {
        String user = Host.signIn();
        ResponseBody[] reply = new ResponseBody[1];
        FreePresenterImpl presenter = new FreePresenterImpl(new FreeInteractorImpl());
        presenter.onBindView(new FreeView() {
            public void toDataFreeView(ResponseBody bean) { reply[0] = bean; }
            public void showProgress(boolean pullToRefresh) { }
            public void hideProgress() { }
            public void showErrorMsg(String errorMsg) { }
            public void loadData(boolean pullToRefresh) { }
        });
        File file = File.createTempFile("free", ".zip");
        Map<String, String> form = new HashMap<>();
        form.put("sportTime", "600");
        form.put("kCal", "80");
        form.put("doneDate", "2026-01-05 10:10:00");
        form.put("trainDate", "2026-01-05");
        presenter.toCancelFree(form, file, App.getBaseApiComponent().getRetrofit().create(TrainService.class));
        Host.idleUntil(() -> reply[0] != null);
        assertTrue(reply[0].string().contains("\"status\":200"));
        Map<?, ?> kept = upload(user);
        assertEquals("4", kept.get("trainType"));
        assertEquals("600", kept.get("sportTime"));
    }

    /** With the 60-70% zone reminder on, a minute above the zone plays the "too high" prompt. */
    @Test
    public void t37ZoneReminder() throws Exception {
        Wearable core = new Wearable().advertise();
        HomeActivity home = DeviceFlow.home(core);
        BlePrefHelper.getInstance().setBleHeartIntervalStatus(true);
        BlePrefHelper.getInstance().setBleHeartInterval(1);
        startFree(home);
        assertEquals(clip(R.raw.interval_start2), played.get(played.size() - 1));
        int above = UIutils.getHeartIntervalArr()[2] + 10;
        seconds(core, 59, above);
        assertEquals(clip(R.raw.interval_start2), played.get(played.size() - 1));
        seconds(core, 1, above);
        assertEquals(clip(R.raw.interval_outride), played.get(played.size() - 1));
    }

    /** The data source the app's player gets for that clip. */
    private static DataSource clip(int raw) throws java.io.IOException {
        try (android.content.res.AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(raw)) {
            return DataSource.toDataSource("offset:" + fd.getStartOffset());
        }
    }
}
