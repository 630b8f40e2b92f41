/*
 * Tests for coach-led personal sessions, which carry train type "10". They cover the details
 * screen, running a session with and without a wearable, the report and class log, and how the
 * presenter reports failed requests. details() opens the details screen and waits for its three
 * rows, and row() lays a RecyclerView out at a fixed size until a position has a holder.
 * dialogButton() clicks a view in the latest dialog, logFirstSet() picks a weight in the set
 * picker, and finish() ends a session and returns the backend's record of it. The device test
 * routes RxJava's computation scheduler to the TestScheduler clock, and tearDown resets the
 * plugins after every test.
 */
package cc.norvaria.session;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cc.norvaria.R;
import cc.norvaria.device.DeviceFlow;
import cc.norvaria.device.Wearable;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.module.train.interactor.PersonalInteractorImpl;
import cc.norvaria.mvp.presenter.train.PersonalPersenterImpl;
import cc.norvaria.mvp.view.equipment.activity.EquipmentActivity;
import cc.norvaria.mvp.view.me.activity.PersonalDetailsActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainReportActivity;
import cc.norvaria.mvp.view.train.activity.PersonalTrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.txplayer.SuperPlayerActivity;
import cc.norvaria.utils.TrainUtil;
import cc.norvaria.widget.OptionsStepDialog;
import cc.norvaria.utils.train.TrainCacheData;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalSessionTest {
    /** The session screen's one-second clock (Observable.interval runs on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    @After
    public void tearDown() {
        // Resetting the plugins keeps the clock handler of one test from reaching the next.
        RxJavaPlugins.reset();
    }

    /** The coach's program by stage, with targets and demo videos; "start" without a device offers to connect one. */
    @Test
    public void coachSessionDetails() throws Exception {
        Host.signIn();
        PersonalDetailsActivity details = details(Session.coachSession("501"));
        assertEquals("Private session: legs", details.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) details.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertEquals("Squat", text(first, R.id.tv_content));
        // The row shows no weight yet ("--", in kg), with 12 reps and 2 sets.
        assertEquals("--公斤   12次   2组", text(first, R.id.tv_group));
        assertEquals("热身阶段", text(first, R.id.tv_style));
        assertEquals("训练阶段", text(row(list, 1), R.id.tv_style));
        // The third row is in the same stage as the second, so its stage header is hidden.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_style).getVisibility());
        first.findViewById(R.id.iv_video_play).performClick();
        assertTrue(Session.nextIntent(SuperPlayerActivity.class).getStringExtra("video").endsWith("train-action.mp4"));

        Session.click(details, R.id.relative_load_play);
        // Confirming "connect" with no device leads to the equipment screen.
        dialogButton(R.id.dialog_confirm_btn);
        assertNotNull(Session.nextIntent(EquipmentActivity.class));
    }

    /** With the core on, live heart and breath show, the session is cached every 30 s, a logged set is uploaded. */
    @Test
    public void runCoachSessionWithCore() throws Exception {
        DeviceFlow.prepare();
        Wearable core = new Wearable().advertise();
        DeviceFlow.home(core);
        String trainId = Session.coachSession("501");
        Session.click(details(trainId), R.id.relative_load_play);
        // The handler is set after details open and before the sport screen, so the screen's
        // interval is created on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PersonalTrainSportActivity sport = Session.next(PersonalTrainSportActivity.class);
        core.breath(18);
        core.heartRate(150);
        Host.idleUntil(() -> true);
        // Thirty simulated seconds give thirty ticks, which reaches the 30 s cache point; the
        // cached sportTime is therefore "30".
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        String uid = UserPrefHelperUtils.getInstance().getUserUid();
        Host.idleUntil(() -> TrainCacheData.getPersonalTrainHisDataCache(uid) != null
                && "150".equals(Session.text(sport, R.id.tv_heart_value)));
        PersonalHisCacheData cached = TrainCacheData.getPersonalTrainHisDataCache(uid);
        assertEquals("30", cached.getSportTime());
        assertEquals(trainId, cached.getTrainId());
        assertEquals("18", Session.text(sport, R.id.text_breath));

        String weight = logFirstSet(sport);
        Map<?, ?> done = finish(sport, trainId);
        assertEquals("150", done.get("avgHr"));
        // the zones are the user's own: their maximum heart rate from their birth date
        assertEquals(String.valueOf(TrainUtil.getMaxHeart()), done.get("upperHr"));
        // The uploaded trainItem JSON must carry the weight picked in the set picker as its qty.
        assertTrue(String.valueOf(done.get("trainItem")), String.valueOf(done.get("trainItem")).contains("\"qty\":\"" + weight + "\""));
    }

    /** A personal session, also without a device: started without connecting, ended, its report and class log. */
    @Test
    public void reportAndClassLog() throws Exception {
        Host.signIn();
        String trainId = Session.coachSession("501");
        Session.click(details(trainId), R.id.relative_load_play);
        // Cancelling the connect offer starts the session without a device.
        dialogButton(R.id.dialog_cancel_btn);
        PersonalTrainSportActivity sport = Session.next(PersonalTrainSportActivity.class);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.layout_no_core_view).getVisibility());
        // the history lists it under the coach program's name
        assertEquals("Private session: legs", finish(sport, trainId).get("trainName"));

        Intent end = Session.nextIntent(PersonalTrainReportActivity.class);
        assertEquals("10", end.getStringExtra("trainType"));
        PersonalTrainReportActivity report = Robolectric.buildActivity(PersonalTrainReportActivity.class, end).setup().get();
        Host.idleUntil(() -> {
            ListView log = (ListView) report.findViewById(R.id.listview);
            // Three log rows, one for each action of the coach program.
            return log != null && log.getAdapter() != null && log.getAdapter().getCount() == 3;
        });
        ListView log = (ListView) report.findViewById(R.id.listview);
        View row = log.getAdapter().getView(0, null, log);
        assertEquals("1.Squat", text(row, R.id.tv_content));
        Host.idleUntil(() -> Session.text(report, R.id.text_coach).contains("Anna Lee"));
        // the log's view made again, after the report came, still names the coach
        for (android.support.v4.app.Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof cc.norvaria.mvp.view.train.fragment.PersonalLogFragment) {
                // Detaching and then attaching with commitNow rebuilds the fragment's view at
                // once, before the next assertion.
                report.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                report.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            }
        }
        assertTrue(Session.text(report, R.id.text_coach).contains("Anna Lee"));
        Session.click(report, R.id.image_share);
        assertEquals("Private session: legs", Session.nextIntent(TrainSportShareActivity.class).getStringExtra("name"));
    }

    /** When called, class data and class photo go to the blank addresses the code names; the errors reach the screen. */
    @Test
    public void blankClassCalls() throws Exception {
        Host.signIn();
        Session.click(details(Session.coachSession("501")), R.id.relative_load_play);
        dialogButton(R.id.dialog_cancel_btn);
        PersonalTrainSportActivity sport = Session.next(PersonalTrainSportActivity.class);
        // A fresh presenter is bound to the live sport screen and uses the same API service as the
        // app.
        PersonalPersenterImpl presenter = new PersonalPersenterImpl(new PersonalInteractorImpl());
        presenter.onBindView(sport);
        presenter.createApiService(Session.api());
        Map<String, String> form = new java.util.HashMap<>();
        form.put("trainId", "1");
        presenter.toClassData(form);
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        java.io.File photo = java.io.File.createTempFile("class", ".png");
        // The photo upload is sent with an empty form and an empty temporary file.
        presenter.updateTrainImage(new java.util.HashMap<>(), photo);
        // a failed request ends the session screen, as a failed submit does
        Host.idleUntil(sport::isFinishing);
    }

    /** Rule: a submit whose reply is not JSON reaches the screen as a failed submit (which ends it). */
    @Test
    public void unreadableSubmitReplyIsAFailure() throws Exception {
        List<String> errors = new ArrayList<>();
        PersonalPersenterImpl presenter = new PersonalPersenterImpl(new PersonalInteractorImpl());
        // The proxy records the argument of each showErrorMsg call and returns null for every
        // method, so a view method with a primitive return would fail on that null.
        presenter.onBindView((cc.norvaria.mvp.view.train.view.TrainClassView) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{cc.norvaria.mvp.view.train.view.TrainClassView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showErrorMsg")) {
                        errors.add(String.valueOf(args[0]));
                    }
                    return null;
                }));
        // Every TrainService method returns an HTML body, so no reply can be read as JSON.
        presenter.createApiService((cc.norvaria.net.service.TrainService) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{cc.norvaria.net.service.TrainService.class},
                (proxy, method, args) -> io.reactivex.Observable.just(okhttp3.ResponseBody.create(null, "<html>busy</html>"))));
        presenter.saveTrainData("2026-01-01 10:00:00", "30", "501", "5", "7", 190,
                new ArrayList<Integer>(), new ArrayList<Integer>(), new ArrayList<cc.norvaria.mvp.module.train.entity.RecordItemBean>(),
                new ArrayList<cc.norvaria.utils.train.proxy.generate.OperationRecordBean>());
        // Exactly one error is expected for the one submit.
        Host.idleUntil(() -> errors.size() == 1);
    }

    private static PersonalDetailsActivity details(String trainId) {
        // as the plan list opens an undone coach entry of today's week
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("trainId", trainId).putExtra("trainType", "10").putExtra("is_day_type", 0);
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        // Three adapter items mean the program has been loaded.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        return a;
    }

    /** Picks a weight for the first set of the first action in the set picker; returns the weight chosen. */
    private static String logFirstSet(PersonalTrainSportActivity sport) {
        RecyclerView actions = (RecyclerView) sport.findViewById(R.id.my_recycler_view);
        RecyclerView sets = (RecyclerView) row(actions, 0).findViewById(R.id.list_text_num);
        row(sets, 0).performClick();
        Dialog picker = null;
        // Keeps the last OptionsStepDialog in the shown list that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            picker = d instanceof OptionsStepDialog && d.isShowing() ? d : picker;
        }
        // The first NumberPicker in a depth-first walk of the dialog is taken as the weight
        // picker.
        NumberPicker kg = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        kg.setValue(5);
        // Reading index 5 of the displayed values matches value 5 only when the picker's minimum
        // is 0.
        String weight = kg.getDisplayedValues()[5];
        // The confirm button is found by its label.
        find(picker.getWindow().getDecorView(), Button.class, sport.getString(R.string.p4_options_confirm)).performClick();
        return weight;
    }

    /** Ends the session ("end" and confirm) and waits for the upload; returns what the backend keeps of it. */
    private static Map<?, ?> finish(PersonalTrainSportActivity sport, String trainId) {
        Session.click(sport, R.id.text_over);
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        List<?> finished = Host.BACKEND.store("finishedTrainings", ArrayList.class);
        Host.idleUntil(() -> sport.isFinishing());
        // Searches the finished list by trainId, requires type "10" on the match, and fails if
        // there is no match.
        for (Object t : finished) {
            if (trainId.equals(((Map<?, ?>) t).get("trainId"))) {
                assertEquals("10", ((Map<?, ?>) t).get("trainType"));
                return (Map<?, ?>) t;
            }
        }
        throw new AssertionError("not uploaded");
    }

    private static void dialogButton(int id) {
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static View row(RecyclerView list, int position) {
        Host.idleUntil(() -> {
            // Measuring to exactly 1080 by 4000 and laying out on each poll lets the RecyclerView
            // create holders without a window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View v, Class<?> type, String text) {
        // The text comparison casts to TextView, so a text is only given for TextView types such
        // as Button.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
