/*
 * Covers the analysis side of the app under Robolectric against the server that Host selects. The
 * tests take in ChartFragment hosted on its own and its per-user offline cache, the chart
 * presenter's week paging when a request fails, the recordings API from upload to delete, and the
 * analysis dialog's buttons. Each test starts online with toasts cancelled. Helpers upload a
 * finished plan course through TrainService, switch connectivity through the shadow
 * ConnectivityManager, and read a text from the first chart page once the pager has built it.
 * Tests wait on visible results through Host.idleUntil rather than on fixed delays.
 */
package cc.norvaria.analyze;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import cc.norvaria.di.component.DaggerAnalyzeComponent;
import cc.norvaria.di.module.api.AnalyzeApiModule;
import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.analyze.config.NetAnalyzeConfig;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.module.analyze.entity.AnalyzeListData;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.home.ChartFragment;
import cc.norvaria.net.service.AnalyzeApiService;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadInfo;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.support.Host;
import cc.norvaria.utils.NetUtil;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.widget.dialog.AnalyzeDialog;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-alone chart fragment and its offline cache; training-analysis recordings. */
@RunWith(RobolectricTestRunner.class)
public class ChartAndRecordingsTest {

    @Before
    public void setUp() {
        // Cancels any toast left from an earlier test before the server is selected and the
        // network goes online.
        ToastUtil.cancle();
        Host.useTestServer();
        online(true);
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a Wi-Fi one whose state and connected flag follow on;
        // any code asking ConnectivityManager for the active network sees it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    /** A plan course of that many minutes done today, uploaded as the app uploads it. */
    private static void course(int minutes) {
        TrainService api = App.getBaseApiComponent().getRetrofit().create(TrainService.class);
        Calendar day = Calendar.getInstance();
        Map<String, String> form = new HashMap<>();
        form.put("trainDate", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        form.put("templateId", "1");
        // Creates today's plan entry from template 1 first, so that the done upload has a trainId
        // to refer to.
        TrainDataListBean plan = api.addTrain("train?do=addTrain", form).blockingFirst();
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("trainId", NetUtil.RequestBodyContent(plan.getTrainId()));
        parts.put("doneDate", NetUtil.RequestBodyContent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime())));
        // Sent in seconds: course(10) sends 600, which the chart shows back as 10 in tv_max_time.
        parts.put("sportTime", NetUtil.RequestBodyContent(String.valueOf(minutes * 60)));
        parts.put("kCal", NetUtil.RequestBodyContent("120"));
        parts.put("trimp", NetUtil.RequestBodyContent("40"));
        // Closing the reply body releases its connection.
        api.uploadHisFile("train?do=doneTrain", parts, null).blockingFirst().close();
    }

    /** ChartFragment in a plain support activity, as a host adds it. */
    private static FragmentActivity chart() {
        // setup() brings the activity to the resumed state, and commitNow adds the fragment
        // synchronously, so its views exist when this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChartFragment()).commitNow();
        return host;
    }

    /** The text of that view on the first (course) page, or null while the pages aren't built. */
    private static String firstPage(FragmentActivity host, int id) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.viewpager);
        // Any link can still be missing during loading: no adapter, page 0 not yet instantiated,
        // or its view not yet created; each case returns null so the caller keeps waiting.
        if (pager.getAdapter() == null || ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(0) == null
                || ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(0).getView() == null) {
            return null;
        }
        View page = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The fragment builds its type pages from this week's totals the backend computed. */
    @Test
    public void chartFragmentShowsUploadedSession() {
        Host.signIn();
        course(10);
        FragmentActivity host = chart();
        // Waits for the 10-minute course to appear as this week's maximum; tv_day3 is then
        // expected to read 1.
        Host.idleUntil(() -> "10".equals(firstPage(host, R.id.tv_max_time)));
        assertEquals("1", firstPage(host, R.id.tv_day3));
        assertEquals(host.getString(R.string.analyze_this_week), firstPage(host, R.id.tv_time_type));
        // The loading view is hidden once data is shown.
        assertEquals(View.GONE, host.findViewById(R.id.loading_view).getVisibility());
        // the page's data survives being parcelled, as its arguments are when the screen's state is saved
        ViewPager pager = (ViewPager) host.findViewById(R.id.viewpager);
        ChartData data = ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(0).getArguments().getParcelable("indoorData");
        // Writes the data to the parcel and rewinds it before reading back, then compares one week
        // field and one all-time field.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(data, 0);
        parcel.setDataPosition(0);
        ChartData back = parcel.readParcelable(ChartData.class.getClassLoader());
        assertEquals(data.week.maxTime, back.week.maxTime);
        assertEquals(data.all.trainNum, back.all.trainNum);
    }

    /** Offline with nothing cached: the retry view, whose retry loads; offline after a load: the cached totals. */
    @Test
    public void chartFragmentOfflineUsesTheCache() {
        Host.signIn();
        course(10);
        // Deletes this user's cached indoor totals from both cache locations, so the first offline
        // load has nothing to fall back on.
        new File(AnalyzeConfig.CACHE_PATH, Constant.userKey(Constant.CACHE_INDOOR)).delete();
        new File(RuntimeEnvironment.getApplication().getCacheDir(), Constant.userKey(Constant.CACHE_INDOOR)).delete();
        online(false);
        FragmentActivity first = chart();
        // With no network and no cache the retry button becomes visible and no page is built.
        Host.idleUntil(() -> first.findViewById(R.id.btn_empty) != null && first.findViewById(R.id.btn_empty).isShown());
        assertNull(firstPage(first, R.id.tv_max_time));

        online(true);
        // Pressing retry while online loads the totals and hides the retry view.
        first.findViewById(R.id.btn_empty).performClick();
        Host.idleUntil(() -> "10".equals(firstPage(first, R.id.tv_max_time)));
        assertFalse(first.findViewById(R.id.btn_empty).isShown());

        online(false);
        // A fresh fragment created offline now shows the totals cached by the previous load.
        FragmentActivity second = chart();
        Host.idleUntil(() -> "10".equals(firstPage(second, R.id.tv_max_time)));

        // another user signed in next in the same app is not shown the first user's cached totals
        online(true);
        // The cache file name comes from Constant.userKey, so after this sign-in the offline
        // fragment finds no cached totals and shows retry again.
        Host.signIn();
        online(false);
        FragmentActivity other = chart();
        Host.idleUntil(() -> other.findViewById(R.id.btn_empty) != null && other.findViewById(R.id.btn_empty).isShown());
        assertNull(firstPage(other, R.id.tv_max_time));
    }

    /** Rule: two quick steps back, the first week loads and the second fails: paging goes on from the week that loaded. */
    @Test
    public void chartPagingFailureKeepsTheLoadedWeek() {
        // Counts calls to the API proxy, so the first call and later calls can be answered
        // differently.
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        List<String> errors = new ArrayList<>();
        cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl presenter = new cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl(
                new cc.norvaria.mvp.module.analyze.interactor.impl.ChartInteractorImpl());
        // A dynamic proxy serves as the view: it records the argument of preWeekError and returns
        // null for every other method.
        presenter.onBindView((cc.norvaria.mvp.view.analyze.view.ChartView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{cc.norvaria.mvp.view.analyze.view.ChartView.class}, (p, m, a) -> {
                    if (m.getName().equals("preWeekError")) {
                        errors.add(String.valueOf(a[0]));
                    }
                    return null;
                }));
        // the first week's reply comes at once, the second (offline) a little later
        presenter.createApiService((AnalyzeApiService) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyzeApiService.class}, (p, m, a) -> calls.incrementAndGet() == 1 ? io.reactivex.Observable.just(new com.google.gson.Gson().fromJson("{}", ChartData.class))
                        : io.reactivex.Observable.error(new java.io.IOException("offline")).delay(300, java.util.concurrent.TimeUnit.MILLISECONDS, true)));
        // Saves the week cursor before paging; after one success and one failure it must sit 7
        // days earlier, not 14.
        String sunday = presenter.curret_weekPre;
        // Two steps back fired immediately, one after the other: the first resolves at once with
        // empty ChartData, and the second fails with IOException after 300 ms, the error itself
        // delayed because delayError is true.
        presenter.getPreWeekData(false, 0, 1);
        presenter.getPreWeekData(false, 0, 1);
        Host.idleUntil(() -> errors.contains("offline"));
        // getNextDay(sunday, -7) is the starting cursor moved back by one week.
        assertEquals(cc.norvaria.utils.DateUtils.getNextDay(sunday, -7), presenter.curret_weekPre);
    }

    /** A recording uploaded through the app's analysis service is listed, served, shared and deleted. */
    @Test
    public void recordingsUploadListShareDelete() throws Exception {
        Host.signIn();
        // the service as the analysis screens' component provides it
        AnalyzeApiService api = DaggerAnalyzeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .analyzeApiModule(new AnalyzeApiModule())
                .build()
                .plus(new ChartApiModule())
                .getApiService();
        // A small file in the recordings folder; its bytes are compared later with what the listed
        // filePath serves.
        File video = new File(AnalyzeConfig.ANALYSIS_DATA_PATH, "squat.mp4");
        video.getParentFile().mkdirs();
        byte[] bytes = "recorded frames".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);

        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("sportName", "Squat"));
        parts.add(MultipartBody.Part.createFormData("sportTime", "12"));
        // The two form fields and the file go in one multipart request; the reply names the stored
        // file and echoes the time.
        parts.add(UpLoadUtil.filePart(video));
        UpLoadInfo saved = api.uploadFiles(NetAnalyzeConfig.ANALYZE_UPLOAD, new HashMap<String, String>(), parts).blockingFirst();
        assertTrue(saved.fileName.endsWith("squat.mp4"));
        assertEquals("12", saved.time);

        List<AnalyzeListData> list = api.getAnalyzeList(NetAnalyzeConfig.ANALYZE_GET_LIST, new HashMap<String, String>()).blockingFirst();
        // The list must hold only this upload.
        assertEquals(1, list.size());
        AnalyzeListData rec = list.get(0);
        assertEquals("Squat", rec.sportName);
        OkHttpClient http = new OkHttpClient();
        // Downloads filePath with a plain OkHttpClient and expects exactly the bytes written
        // above.
        assertArrayEquals(bytes, http.newCall(new Request.Builder().url(rec.filePath).build()).execute().body().bytes());

        Map<String, String> id = new HashMap<>();
        id.put("sportId", rec.sportId);
        // The share URL returned for this sportId must equal the recording's file path.
        assertEquals(rec.filePath, api.getShareUrl(NetAnalyzeConfig.GET_SHAREURL, id).blockingFirst().shareUrl);

        api.deleteAnalyze(NetAnalyzeConfig.ANALYZE_DELETE, id).blockingFirst().close();
        // After the delete, the list is empty.
        assertTrue(api.getAnalyzeList(NetAnalyzeConfig.ANALYZE_GET_LIST, new HashMap<String, String>()).blockingFirst().isEmpty());
    }
    /** The analysis dialog: start only tells the listener; dismiss and restart tell it and close. */
    @Test
    public void analyzeDialogActions() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        AnalyzeDialog.OnDialogClickListener listener = new AnalyzeDialog.OnDialogClickListener() {
            public void onDialogDismis() {
                told.add("dismiss");
            }

            public void onDialogRestart() {
                told.add("restart");
            }

            public void onDialogStartAnalyze() {
                told.add("start");
            }
        };
        // Runs the same steps twice on a new dialog, closing once with the dismiss image and once
        // with restart.
        for (int close : new int[]{R.id.img_dismis, R.id.tv_restart}) {
            AnalyzeDialog dialog = new AnalyzeDialog(host);
            dialog.setOnDialogListener(listener);
            dialog.show();
            dialog.findViewById(R.id.tv_start).performClick();
            Host.idleUntil(() -> true);
            // Start notifies the listener but leaves the dialog open.
            assertTrue(dialog.isShowing());
            dialog.findViewById(close).performClick();
            Host.idleUntil(() -> true);
            assertFalse(dialog.isShowing());
        }
        // Each round records start and then its close action, giving four calls in this order.
        assertEquals(Arrays.asList("start", "dismiss", "start", "restart"), told);
    }
}
