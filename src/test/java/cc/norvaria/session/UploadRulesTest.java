/*
 * Tests how finished and interrupted team and coach sessions are uploaded, kept in the local
 * caches when an upload fails, and re-sent or dropped when Home starts; it also tests how rests
 * run between sets. setUp swaps the computation scheduler for a TestScheduler and tearDown
 * restores it, so session timers move only through clock.advanceTimeBy. Down takes over the
 * backend's port so every request fails, and it counts the finish uploads it receives. Its up
 * method must run, in a finally block, to put Host.BACKEND back on the same port. Most tests sign
 * in, create sessions on the backend, start HomeActivity and then poll with Host.idleUntil until
 * the backend store and caches match.
 */
package cc.norvaria.session;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.PersonalHisCacheData;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.TrainCacheData;
import cc.norvaria.widget.dialog.DataReconnectDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {
    /** The session's clocks (its 1 s and 3 s intervals run on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Host.useTestServer();
        // From here on, every interval scheduled on the computation scheduler fires only when the
        // test advances clock, so one second of session time is one advanceTimeBy second.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Removes the scheduler handler so the next test does not inherit this test's clock.
        RxJavaPlugins.reset();
    }

    /**
     * Host.URL came from BACKEND.start(0), so the port is whatever the OS picked; Down and up
     * reuse it so the app's base URL stays valid.
     */
    private static final int PORT = java.net.URI.create(Host.URL).getPort();

    /**
     * The backend is down: its port takes connections, notes each request line and closes them unanswered,
     * so every call of the app fails.
     */
    private static final class Down extends Thread {
        /**
         * Listening socket that replaces the backend while it is down; closing it is what ends
         * run.
         */
        final java.net.ServerSocket socket;
        /**
         * Synchronized because run adds from its own thread while the test thread reads through
         * uploads.
         */
        final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

        Down() {
            // The backend must release the port before this socket can bind it.
            Host.BACKEND.stop();
            try {
                socket = new java.net.ServerSocket();
                // Lets the bind succeed while the backend's just-closed connections still hold the
                // port.
                socket.setReuseAddress(true);
                // Binds loopback only, on the exact port the app is already configured to call.
                socket.bind(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), PORT));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // A daemon thread cannot keep the JVM alive if up is never reached.
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            while (!socket.isClosed()) {
                // The try-with-resources closes each connection right after reading one line and
                // sends no reply, so the app's call fails.
                try (java.net.Socket s = socket.accept()) {
                    String line = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream())).readLine();
                    // String.valueOf turns a null line, from a client that closed without sending,
                    // into "null" so the list holds no nulls.
                    requests.add(String.valueOf(line));
                } catch (java.io.IOException e) {
                    // closed: the backend is up again
                }
            }
        }

        /**
         * Counts the request lines that were finish uploads of a team course, whatever their
         * result.
         */
        int uploads() {
            int n = 0;
            // Iterating a synchronizedList needs its lock held by hand; add alone is guarded by
            // the wrapper.
            synchronized (requests) {
                for (String r : requests) {
                    n += r.contains("groupCourse?do=finish") ? 1 : 0;
                }
            }
            return n;
        }

        /** Waits until the app has sent one more upload than before and no call is under way. */
        void awaitUpload(int before) {
            // The OkHttpClient behind the app's Retrofit, used only to read how many calls are
            // still running.
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) cc.norvaria.App.getBaseApiComponent().getRetrofit().callFactory();
            // Requiring no running call as well means the app has seen the failure of the counted
            // upload before the test goes on.
            Host.idleUntil(() -> uploads() > before && client.dispatcher().runningCallsCount() == 0);
        }

        /** The backend answers again on the same port. */
        void up() {
            try {
                // Closing the socket makes accept throw, which ends run's loop.
                socket.close();
                // Waits up to 5 s for run to finish so the port is free before the backend binds
                // it again.
                join(5000);
                // Same port as before, so Host.URL and the app's base URL stay correct.
                Host.BACKEND.start(PORT);
            } catch (java.io.IOException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String uid() {
        // Uid of the user saved by Host.signIn; the train caches are keyed by it.
        return UserPrefHelperUtils.getInstance().getUserUid();
    }

    /**
     * True when the backend's finishedTrainings store holds an entry with this trainId; each entry
     * is read as a map.
     */
    private static boolean uploaded(String trainId) {
        for (Object t : Host.BACKEND.store("finishedTrainings", ArrayList.class)) {
            if (trainId.equals(((Map<?, ?>) t).get("trainId"))) {
                return true;
            }
        }
        return false;
    }

    private TeamSportActivity startTeam(Intent extras) {
        // setClass rewrites the given intent in place, so its extras reach TeamSportActivity.
        Intent i = extras.setClass(RuntimeEnvironment.getApplication(), TeamSportActivity.class);
        return Robolectric.buildActivity(TeamSportActivity.class, i).setup().get();
    }

    /** Plays a team session for that long and finishes it from its screen. */
    private void playTeam(String trainId, int seconds) {
        TeamSportActivity team = startTeam(new Intent().putExtra("connectData", 0).putExtra("trainId", trainId));
        // Moves the session timers forward; with the scheduler swapped in setUp, nothing ticks
        // otherwise.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Waits until the timer shows the elapsed time as mm:ss; for 70 s that is 70 / 60 = 1 and
        // 70 % 60 = 10, so "01:10".
        Host.idleUntil(() -> Session.text(team, R.id.text_date).equals(String.format("%02d:%02d", seconds / 60, seconds % 60)));
        // Ends the session from its own button and confirms in the dialog that follows.
        Session.click(team, R.id.image_sub);
        Session.dialogClick(R.id.dialog_confirm_btn);
        // The activity finishing marks the end of the finish flow, whether the upload worked or
        // not.
        Host.idleUntil(team::isFinishing);
    }

    private static void idle() {
        // Runs the main looper's pending tasks without advancing its clock.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void homeTrainStart() {
        // Creating HomeActivity is the start at which the tests expect cached sessions to be
        // checked and re-sent.
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** A session whose upload failed stays cached, and Home › Train sends it once the server answers. */
    @Test
    public void failedUploadIsSentAgainAtTrainStart() {
        Host.signIn();
        String trainId = Session.joinTeam("TEAM01");
        // The backend goes down only after joining, so the join succeeds and the finish upload
        // fails.
        Down down = new Down();
        try {
            playTeam(trainId, 70);
        } finally {
            // In a finally block, so a failing playTeam still leaves the backend up for later
            // tests.
            down.up();
        }
        assertFalse(uploaded(trainId));
        // The failed session is the first entry of the home upload cache.
        assertEquals(trainId, TrainCacheData.getHisNetDataHome(uid()).get(0).trainId);

        homeTrainStart();
        // The second Home start must both upload it and empty the cache.
        Host.idleUntil(() -> uploaded(trainId) && TrainCacheData.getHisNetDataHome(uid()).isEmpty());
    }

    /** An interrupted team session under 10 minutes old is offered; continuing resumes it. */
    @Test
    public void recentInterruptedSessionIsOfferedAndResumed() {
        Host.signIn();
        String trainId = Session.joinTeam("TEAM01");
        // connectData 0 starts a new session; the resumed one below carries 1.
        startTeam(new Intent().putExtra("connectData", 0).putExtra("trainId", trainId));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        // Polls until the session's temporary cache records the 30 s played, which is what Home
        // offers to resume.
        Host.idleUntil(() -> {
            TrainTempDataBean saved = TrainCacheData.getHisTempCache(uid());
            return saved != null && saved.sportTime == 30;
        });
        // the app is gone; it starts again at Home
        homeTrainStart();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DataReconnectDialog);
        Session.dialogClick(R.id.text_Continue);
        Intent resume = Session.nextIntent(TeamSportActivity.class);
        // The Continue choice asks for a resumed session, marked by connectData 1.
        assertEquals(1, resume.getIntExtra("connectData", 0));
        Map<String, String> member = Host.BACKEND.store("session", SessionApi.Store.class).teamMembers.get(trainId);
        // Clearing trimp from the backend's member entry means that seeing it again proves the
        // resumed session reports to the backend.
        member.remove("trimp");
        TeamSportActivity team = startTeam(resume);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // 30 s cached plus 3 s advanced gives "00:33", so the timer goes on from the saved time
        // and does not start again from zero.
        Host.idleUntil(() -> Session.text(team, R.id.text_date).equals("00:33") && member.containsKey("trimp"));
    }

    /**
     * Rules of the re-send: a failed re-send keeps the cache; once the server answers, one start sends every cached
     * session, each upload starting the next.
     */
    @Test
    public void retriesKeepFailedUploadsAndSendAllOnceBack() {
        Host.signIn();
        String first = Session.joinTeam("TEAM01");
        String second = Session.joinTeam("CARDIO");
        Down down = new Down();
        try {
            playTeam(first, 65);
            playTeam(second, 65);
            // Counts earlier uploads so that awaitUpload waits for one sent by this Home start,
            // not by playTeam.
            int before = down.uploads();
            homeTrainStart();
            // Only waits for the re-send to fail; up in the finally block restores the backend
            // afterwards.
            down.awaitUpload(before);
        } finally {
            down.up();
        }
        // Both failed sessions are still cached after the failed re-send.
        assertEquals(2, TrainCacheData.getHisNetDataHome(uid()).size());
        assertFalse(uploaded(first) || uploaded(second));

        homeTrainStart();
        // One Home start with the backend up must send both and empty the cache.
        Host.idleUntil(() -> uploaded(first) && uploaded(second) && TrainCacheData.getHisNetDataHome(uid()).isEmpty());
    }

    private static String minutesAgo(int minutes) {
        // Local time as "yyyy-MM-dd HH:mm:ss", the format doneDate uses; minutes * 60000L is a
        // long product, so 5 gives now minus 300000 ms without int overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /**
     * Rules of the cached sessions: a recent session whose offer is declined ("finish") is uploaded; one older than 10 minutes
     * is uploaded without asking; one under a minute is dropped.
     */
    @Test
    public void declinedOrOldInterruptedSessionIsUploadedShortOneDropped() {
        Host.signIn();
        String recent = Session.joinTeam("CARDIO");
        // A hand-built interrupted team session: type 3, 300 s played, ended 5 minutes ago, so
        // under the 10-minute offer limit.
        TrainTempDataBean old = new TrainTempDataBean();
        old.trainType = 3;
        old.trainId = recent;
        old.sportTime = 300;
        old.doneDate = minutesAgo(5);
        TrainCacheData.saveHisTempCache(uid(), old);
        // Marks that a session file is waiting; the cache alone is not used without this flag.
        UserPrefHelperUtils.getInstance().setIsTrainFile(true);
        homeTrainStart();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DataReconnectDialog);
        // Declining with finish must upload the session instead of resuming it.
        Session.dialogClick(R.id.text_finish);
        Host.idleUntil(() -> uploaded(recent));
        // Clears the shown dialogs so the later check on the latest dialog does not see this one.
        ShadowDialog.reset();

        // The same bean is reused with a new train id and a doneDate 20 minutes back, past the
        // 10-minute limit.
        String trainId = Session.joinTeam("TEAM01");
        old.trainType = 3;
        old.trainId = trainId;
        old.sportTime = 300;
        old.doneDate = minutesAgo(20);
        TrainCacheData.saveHisTempCache(uid(), old);
        UserPrefHelperUtils.getInstance().setIsTrainFile(true);

        homeTrainStart();
        Host.idleUntil(() -> uploaded(trainId));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DataReconnectDialog);
        // After the upload without asking, the temporary cache is cleared.
        assertNull(TrainCacheData.getHisTempCache(uid()));

        String shortId = Session.joinTeam("TEAM01");
        old.trainId = shortId;
        // 40 s, under a minute; doneDate is still 20 minutes back, so there is no offer and the
        // session is only dropped.
        old.sportTime = 40;
        TrainCacheData.saveHisTempCache(uid(), old);
        UserPrefHelperUtils.getInstance().setIsTrainFile(true);
        homeTrainStart();
        Host.idleUntil(() -> TrainCacheData.getHisTempCache(uid()) == null);
        assertFalse(uploaded(shortId));
    }

    /** Rules of the cached sessions: an old team session and an old coach session, both left cached, are both sent in one start. */
    @Test
    public void oldTeamAndCoachSessionsAreBothSent() throws Exception {
        Host.signIn();
        String team = Session.joinTeam("TEAM01");
        TrainTempDataBean old = new TrainTempDataBean();
        // An old team session, 300 s long and 20 minutes old, so it is sent without asking.
        old.trainType = 3;
        old.trainId = team;
        old.sportTime = 300;
        old.doneDate = minutesAgo(20);
        TrainCacheData.saveHisTempCache(uid(), old);
        UserPrefHelperUtils.getInstance().setIsTrainFile(true);
        PersonalHisCacheData personal = new PersonalHisCacheData();
        personal.setTrainId(Session.coachSession("501"));
        personal.setSportTime("300");
        personal.setDoneDate(minutesAgo(20));
        // 300 heart-rate and 300 breathing-rate samples, one for each of the 300 seconds in
        // sportTime.
        personal.setHrList(new ArrayList<>(java.util.Collections.nCopies(300, 120)));
        personal.setBrList(new ArrayList<>(java.util.Collections.nCopies(300, 18)));
        TrainCacheData.savePersonalTrainHisData(uid(), personal);
        // the team session's reply comes once the coach session is on its way, and the coach session's after it
        Host.BACKEND.on("groupCourse", "finish", c -> {
            Thread.sleep(1000);
            return new java.util.HashMap<>();
        });
        Host.BACKEND.on("train", "trainBySelf", c -> {
            Thread.sleep(1000);
            return new java.util.HashMap<>();
        });
        try {
            homeTrainStart();
            // The team cache and the coach plan cache must both be empty, so both uploads went
            // through in one Home start.
            Host.idleUntil(() -> TrainCacheData.getHisNetDataHome(uid()).isEmpty() && TrainCacheData.getTrainPlanData(uid()).isEmpty());
        } finally {
            // Registers the session handlers again, replacing the delayed ones for later tests.
            new SessionApi().register(Host.BACKEND);
        }
    }

    /** Rule of the sets: after a set the rest counts down from the item's rest time, then the next set's preview shows. */
    @Test
    public void restCountsDownBetweenSets() {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSportActivity.class).putExtra("data", plan);
        TrainSportActivity sport = Robolectric.buildActivity(TrainSportActivity.class, intent).setup().get();
        // A set begins with its preview; "(1/" is the first set out of the total.
        Host.idleUntil(() -> sport.findViewById(R.id.relative_preview).getVisibility() == View.VISIBLE);
        assertTrue(Session.text(sport, R.id.text_next_sport).contains("(1/"));
        // Six seconds of preview lead to the play panel.
        Session.passSeconds(6);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.relative_play).getVisibility());

        // Ending the set brings the rest panel with the item's 30 s rest.
        Session.click(sport, R.id.image_next_train);
        idle();
        assertEquals(View.VISIBLE, sport.findViewById(R.id.relative_rest).getVisibility());
        assertEquals("30", Session.text(sport, R.id.text_count_down));
        Session.passSeconds(10);
        // The countdown follows the clock: 30 - 10 = 20.
        assertEquals("20", Session.text(sport, R.id.text_count_down));
        Session.passSeconds(20);
        // At 30 s in total the rest ends by itself and the second set's preview shows.
        assertEquals(View.GONE, sport.findViewById(R.id.relative_rest).getVisibility());
        assertEquals(View.VISIBLE, sport.findViewById(R.id.relative_preview).getVisibility());
        assertTrue(Session.text(sport, R.id.text_next_sport).contains("(2/"));

        // tapping the rest panel ends the rest at once
        Session.passSeconds(6);
        Session.click(sport, R.id.image_next_train);
        idle();
        // Tapping the rest panel skips the remaining rest, and the third set's preview follows at
        // once.
        Session.click(sport, R.id.relative_rest);
        idle();
        assertEquals(View.VISIBLE, sport.findViewById(R.id.relative_preview).getVisibility());
        assertTrue(Session.text(sport, R.id.text_next_sport).contains("(3/"));
    }
}
