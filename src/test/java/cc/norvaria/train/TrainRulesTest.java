/*
 * Checks the training rules end to end by calling the app's own TrainService, built from the app's
 * Retrofit instance, against Host.BACKEND. Each test signs in afresh in setUp. Finished trainings
 * are not sent through the service: finish appends them straight into the backend's
 * "finishedTrainings" store. The tests then read goals, day plans and sport statistics back
 * through the service. Refusals arrive in two forms: refused catches a call that errors, and body
 * reads a status from the raw JSON of a call that succeeds.
 */
package cc.norvaria.train;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the training jobs rest on, through the app's own service calls to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainRulesTest {
    private TrainService api;
    /**
     * The user that Host.signIn returned; finish records trainings under this id.
     */
    private String userId;

    @Before
    public void setUp() {
        userId = Host.signIn();
        api = App.getBaseApiComponent().getRetrofit().create(TrainService.class);
    }

    /**
     * Reads the arguments as alternating key and value, so form("startIndex", "0") gives
     * {startIndex=0}. A later duplicate key overwrites an earlier one, and an odd count fails at
     * kv[i + 1].
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * The current local date as yyyy-MM-dd, the format the train and statistics calls take.
     */
    static String today() {
        return new org.joda.time.DateTime().toString("yyyy-MM-dd");
    }

    /** What the session area records when the user finishes a training. */
    @SuppressWarnings("unchecked")
    static void finish(String userId, String trainId, String kCal, String sportTime) {
        // Holds one finished training in the backend's field names; trimp is fixed at 10 and
        // doneDate is one second past the current time.
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userId", userId);
        t.put("trainId", trainId);
        t.put("kCal", kCal);
        t.put("trimp", "10");
        t.put("sportTime", sportTime);
        t.put("doneDate", new org.joda.time.DateTime().plusSeconds(1).toString("yyyy-MM-dd HH:mm:ss"));
        // Appends to the raw list the store returns, which is why the method suppresses unchecked
        // warnings.
        Host.BACKEND.store("finishedTrainings", ArrayList.class).add(t);
    }

    /**
     * blockingFirst rethrows a failed call as a RuntimeException, whose message is returned for
     * matching; fail throws, so the return after it only satisfies the compiler.
     */
    private String refused(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        fail("the call was accepted");
        return null;
    }

    /**
     * Reads the raw response text; an IOException becomes an AssertionError so the test fails
     * instead of declaring the exception.
     */
    private static String body(io.reactivex.Observable<okhttp3.ResponseBody> call) {
        try {
            return call.blockingFirst().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGoalIsReplacedOnlyWhenAskedAndEndsWhenTheTrainingsReachIt() {
        api.toSetTarget("goal?do=addGoal", form("cover", "0", "goalType", "2", "goalValue", "300")).blockingFirst();
        // With cover 0, a second goal is refused while one is in progress; with cover 1 it
        // replaces that goal.
        assertTrue(refused(api.toSetTarget("goal?do=addGoal", form("cover", "0", "goalType", "1", "goalValue", "1800"))).contains("in progress"));
        api.toSetTarget("goal?do=addGoal", form("cover", "1", "goalType", "1", "goalValue", "1800")).blockingFirst();
        TargetBean now = api.toTargetNowData("goal?do=inProgress", form("date", "")).blockingFirst();
        assertEquals("1", now.getGoalType());

        finish(userId, "", "100", "1000");
        // Goal type 1 counts sportTime: one finish of 1000 gives a done value of 1000.
        assertEquals("1000", api.toTargetNowData("goal?do=inProgress", form("date", "")).blockingFirst().getDoneValue());
        finish(userId, "", "100", "800");
        // 1000 + 800 = 1800 reaches the goal value, so no goal is in progress any more and the
        // type reads 0.
        assertEquals("0", api.toTargetNowData("goal?do=inProgress", form("date", "")).blockingFirst().getGoalType());
        TargetHistoryBean past = api.toTargetHistoryData("goal?do=listGoal", form("startIndex", "0")).blockingFirst();
        // Two goals in history, the replaced one and the reached one; index 0 is the reached goal
        // (doneType 1) and index 1 the replaced one (doneType 0).
        assertEquals("2", past.getTotal());
        assertEquals("1", past.getFinishGoal());
        assertEquals("1", past.getGoalList().get(0).getDoneType());
        assertEquals("0", past.getGoalList().get(1).getDoneType());
    }

    @Test
    public void aFinishedEntryStaysAndDeletingTheLastEntryEmptiesTheDay() {
        TrainDataListBean done = api.addTrain("train?do=addTrain", form("trainDate", today(), "templateId", "1")).blockingFirst();
        TrainDataListBean planned = api.addTrain("train?do=addTrain", form("trainDate", today(), "templateId", "2")).blockingFirst();
        finish(userId, done.getTrainId(), "50", "600");
        Map<String, String> week = form("startDate", today(), "endDate", today());
        // One of the two entries of the day is finished, so the day stands at 50 percent.
        assertEquals("50", api.toHomePlanData("train?do=getTrain", week).blockingFirst().get(0).getPercent());

        // The finished entry is refused through a status of 300 in the JSON body, not through a
        // failed call, hence body rather than refused.
        assertTrue(body(api.delData("train?do=delTrain", form("trainId", done.getTrainId()))).contains("\"status\":300"));
        api.delData("train?do=delTrain", form("trainId", planned.getTrainId())).blockingFirst();
        List<TrainPlanBean> days = api.toHomePlanData("train?do=getTrain", week).blockingFirst();
        assertEquals(1, days.get(0).getTrainData().size());
        // Only the finished entry remains, so 1 of 1 gives 100 percent.
        assertEquals("100", days.get(0).getPercent());

        TrainDataListBean tomorrow = api.addTrain("train?do=addTrain",
                form("trainDate", new org.joda.time.DateTime().plusDays(1).toString("yyyy-MM-dd"), "templateId", "3")).blockingFirst();
        api.delData("train?do=delTrain", form("trainId", tomorrow.getTrainId())).blockingFirst();
        // Deleting the only entry of a day drops that day from the list altogether instead of
        // leaving it empty.
        assertEquals(0, api.toHomePlanData("train?do=getTrain", form("startDate", tomorrow.getTrainDate(),
                "endDate", tomorrow.getTrainDate())).blockingFirst().size());
    }

    @Test
    public void theLevelFollowsTheKcalOfAllFinishedTrainings() {
        // With nothing finished yet the level is 1.
        assertEquals("1", api.getSportData("statis?do=sport", form("date", today())).blockingFirst().getLevel());
        finish(userId, "", "4999", "60");
        assertEquals("1", api.getSportData("statis?do=sport", form("date", today())).blockingFirst().getLevel());
        finish(userId, "", "1", "60");
        // 4999 + 1 = 5000 kCal total moves the level from 1 to 2.
        assertEquals("2", api.getSportData("statis?do=sport", form("date", today())).blockingFirst().getLevel());
        finish(userId, "", "995000", "60");
        assertEquals("10", api.getSportData("statis?do=sport", form("date", today())).blockingFirst().getLevel());
        // 5000 + 995000 = 1000000 kCal total gives level 10.
        assertEquals("1000000", api.getSportData("statis?do=sport", form("date", today())).blockingFirst().getTotalKCal());
    }
}
