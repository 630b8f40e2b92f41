/*
 * Tests team sessions against the stub backend: joining a seeded team course, running the live
 * session screen, and checking what the backend stored in its team member entries and its list of
 * finished trainings. RxJava's computation scheduler is replaced by a TestScheduler, so the
 * session's 1 s and 3 s intervals fire only when a test advances the clock. The tests cover live
 * uploads followed by a normal finish, the under-a-minute abort, the finish forced by the server,
 * and the team report's ranking of members' uploads. The clock must be installed before a session
 * screen is built, and it is reset after each test.
 */
package cc.norvaria.session;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cc.norvaria.R;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.mvp.view.train.activity.TeamReportActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportShareActivity;
import cc.norvaria.mvp.view.train.fragment.TeamLogFragment;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.TrainCommitToNetHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamRunTest {
    /** The session's clocks (its 1 s and 3 s intervals run on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Host.useTestServer();
        // Installed before any activity is built, so every interval the session creates in
        // onCreate is scheduled on the test clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Drops every RxJava hook, so later tests in the same JVM get the real schedulers again.
        RxJavaPlugins.reset();
    }

    private static Map<String, String> member(String trainId) {
        // Map.get returns the backend's stored entry itself, so a put into the result changes what
        // the backend sees on the next upload.
        return Host.BACKEND.store("session", SessionApi.Store.class).teamMembers.get(trainId);
    }

    private static Map<?, ?> lastFinished() {
        List<?> done = Host.BACKEND.store("finishedTrainings", java.util.ArrayList.class);
        // Returns null when nothing has been finished yet; the abort check relies on that instead
        // of indexing an empty list.
        return done.isEmpty() ? null : (Map<?, ?>) done.get(done.size() - 1);
    }

    private static TeamSportActivity startTeam(String trainId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeamSportActivity.class)
                .putExtra("connectData", 0).putExtra("trainId", trainId);
        return Robolectric.buildActivity(TeamSportActivity.class, i).setup().get();
    }

    /** Live figures go up every 3 s; after a minute "finish" uploads the session and opens its summary. */
    @Test
    public void teamSessionUploadsLiveFiguresThenFinishes() {
        Host.signIn();
        String trainId = Session.joinTeam("TEAM01");
        TeamSportActivity team = startTeam(trainId);
        // The first 3 s tick fires the first live upload; the wait ends once the backend has
        // recorded a trimp for this member.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Host.idleUntil(() -> member(trainId).containsKey("trimp"));
        assertEquals("0", member(trainId).get("kCal"));

        // 3 + 60 = 63 s of session time, so the clock reads 01:03 and the stored sportTime is
        // "63", past the one-minute mark, with valid "1".
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Host.idleUntil(() -> Session.text(team, R.id.text_date).equals("01:03"));
        Session.click(team, R.id.image_sub);
        Session.dialogClick(R.id.dialog_confirm_btn);
        assertNotNull(Session.next(TrainSportEndActivity.class));
        Map<?, ?> done = lastFinished();
        assertEquals(trainId, done.get("trainId"));
        // Matches the trainType 3 that finish below gives the commit helper for a team session.
        assertEquals("3", done.get("trainType"));
        assertEquals("1", done.get("valid"));
        assertEquals("63", done.get("sportTime"));
        assertEquals("finished", member(trainId).get("state"));
    }

    /** Rules: a session under a minute is aborted without a result; the server ending the course finishes it. */
    @Test
    public void shortSessionAbortsAndServerEndFinishes() {
        Host.signIn();
        String trainId = Session.joinTeam("TEAM01");
        TeamSportActivity team = startTeam(trainId);
        // Ten seconds is under a minute, so confirming the finish must close the screen with the
        // state "aborted" and no stored result for this trainId.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        Session.click(team, R.id.image_sub);
        Session.dialogClick(R.id.dialog_confirm_btn);
        Host.idleUntil(team::isFinishing);
        assertEquals("aborted", member(trainId).get("state"));
        // Either nothing has been finished yet or the last stored result belongs to another
        // session.
        assertTrue(lastFinished() == null || !trainId.equals(lastFinished().get("trainId")));

        // the course's time is over: the next live upload gets status 300 and the session is finished
        String second = Session.joinTeam("CARDIO");
        TeamSportActivity ended = startTeam(second);
        // Backdates the join by 31 minutes in the backend's own entry, so the next live upload
        // finds the course's time over.
        member(second).put("joinedAt", String.valueOf(System.currentTimeMillis() - 31 * 60000L));
        // One 3 s tick is enough to send that upload.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertNotNull(Session.next(TrainSportEndActivity.class));
        // the live uploads stop with it, so no later 300 finishes it again
        assertTrue(Host.<io.reactivex.disposables.Disposable>field(ended, "timerSubmitDisposable").isDisposed());
        // the summary opens whether or not the upload has landed yet
        Host.idleUntil(() -> lastFinished() != null && second.equals(lastFinished().get("trainId")));
        // The server-ended session stores valid "0", unlike the 63 s session in the first test.
        assertEquals("0", lastFinished().get("valid"));
    }

    /** Opens the signed-in user's team session and uploads its result through the app's commit helper. */
    private static void finish(String trainId, int kCal, int trimp) {
        startTeam(trainId);
        TrainTempDataBean bean = new TrainTempDataBean();
        bean.trainType = 3;
        bean.trainId = trainId;
        // The database name is built from the trainId, so each member's upload gets its own name.
        bean.dbName = "team" + trainId;
        bean.sportTime = 120;
        bean.kCal = kCal;
        bean.trimp = trimp;
        // One sample per second of the 120 s sportTime: heart rate cycles through 100 to 139,
        // breath rate stays at 20.
        for (int i = 0; i < 120; i++) {
            bean.HrList.add(100 + i % 40);
            bean.BrList.add(20);
        }
        boolean[] done = new boolean[1];
        // The flag is set from the callback and polled below; an error callback throws an
        // AssertionError on whatever thread delivers it.
        new TrainCommitToNetHelper().updateHisDataTemp(bean, new HisCacheCallBack<okhttp3.ResponseBody>() {
            @Override
            public void callBack(int what, okhttp3.ResponseBody body) {
                done[0] = true;
            }

            @Override
            public void error(String message) {
                throw new AssertionError(message);
            }
        });
        Host.idleUntil(() -> done[0]);
    }

    private static String row(RecyclerView list, int position, int id) {
        // Measuring and laying out on each call gives the list child views for its current data;
        // position is an index among the laid-out children, so only rows that fit in 1920 pixels
        // can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** The team report's ranking tab orders the members' uploads by kcal, or by trimp. */
    @Test
    public void teamReportRanksMembers() {
        // The first user finishes with 300 kcal and trimp 20; a second sign-in then finishes with
        // 200 kcal and trimp 40, so each order puts a different member first.
        String otherId = Host.signIn();
        finish(Session.joinTeam("TEAM01"), 300, 20);
        String other = String.valueOf(Host.BACKEND.users.get(otherId).get("nickname"));
        Host.signIn();
        String mine = Session.joinTeam("TEAM01");
        finish(mine, 200, 40);

        Map<?, ?> done = lastFinished();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeamReportActivity.class)
                .putExtra("trainId", mine).putExtra("trainDB", (String) done.get("trainDB"))
                .putExtra("sportTime", "120").putExtra("kCal", "200").putExtra("name", "");
        TeamReportActivity report = Robolectric.buildActivity(TeamReportActivity.class, i).setup().get();
        TeamLogFragment log = null;
        // Takes the ranking page from the report's attached fragments; if several match, the last
        // one is used.
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeamLogFragment) {
                log = (TeamLogFragment) f;
            }
        }
        View page = log.getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.my_recycler_view);
        // every upload of the course ranks, also those of the other tests in this JVM (lower figures)
        int members = 0;
        for (Object t : Host.BACKEND.store("finishedTrainings", java.util.ArrayList.class)) {
            members += "TEAM01".equals(((Map<?, ?>) t).get("teamId")) ? 1 : 0;
        }
        // Copied into an effectively final local so the lambda below can read it.
        int n = members;
        Host.idleUntil(() -> list.getAdapter().getItemCount() == n);
        assertEquals("Club circuit group class", ((TextView) page.findViewById(R.id.text_name)).getText().toString());
        assertEquals(other, row(list, 0, R.id.text_name));
        assertEquals("300", row(list, 0, R.id.text_k_cal));
        // Ranked by kcal (300, then 200, the other uploads lower), the signed-in user is second,
        // so the counter reads "2/" followed by the member count.
        assertTrue(((TextView) page.findViewById(R.id.text_num_txt)).getText().toString().contains("2/" + n));

        // Switching to trimp puts 40 first, making the signed-in user first, and 20 second.
        page.findViewById(R.id.text_cramp).performClick();
        Host.idleUntil(() -> ((TextView) page.findViewById(R.id.text_num_txt)).getText().toString().contains("1/" + n));
        Host.idleUntil(() -> row(list, 0, R.id.text_k_cal).equals("40"));
        assertEquals("20", row(list, 1, R.id.text_k_cal));

        Session.click(report, R.id.image_share);
        // Only the started intent is read; the share screen itself is not built.
        Intent share = Session.nextIntent(TrainSportShareActivity.class);
        assertEquals("200", share.getStringExtra("kCal"));
        // The share card receives the report's kcal figure and trainType 3.
        assertEquals(3, share.getIntExtra("trainType", 0));
    }
}
