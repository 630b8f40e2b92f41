/*
 * Saves one squat muscle (iEMG) result through AssessApiService and reads it back, running under
 * Robolectric against the server Host provides. The result holds a single quadriceps entry with a
 * left and a right side; it is sent as a form whose "iEmg" field is that list in JSON. Reading
 * back for the same user checks that the text fields and the nested side values come through
 * unchanged. A second sign-in then checks that the other user's list is empty.
 */
package cc.norvaria.assess;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.constant.AssessConstant;
import cc.norvaria.mvp.module.assess.entity.MuscleBean;
import cc.norvaria.mvp.module.assess.entity.MuscleEmgBean;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Muscle (iEMG) results saved through the app's assessment service come back to their user only. */
@RunWith(RobolectricTestRunner.class)
public class MuscleTest {

    /**
     * Runs before each test, so the api() calls in the test body go out only after Host has
     * switched to its test server.
     */
    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /**
     * Creates a new service from the app's shared Retrofit on each call; every call below blocks
     * with blockingFirst, so the steps run strictly in order.
     */
    private static AssessApiService api() {
        return App.getBaseApiComponent().getRetrofit().create(AssessApiService.class);
    }

    /**
     * Only max and min differ between the two sides; the other fields are fixed and are not
     * checked on the way back.
     */
    private static MuscleBean side(String max, String min) {
        MuscleBean m = new MuscleBean();
        m.muscleId = "3";
        m.maxVal = max;
        m.minVal = min;
        m.eModulus = "1.2";
        m.gModulus = "0.4";
        m.isAdjust = "1";
        return m;
    }

    /** One user's squat result is saved with its demo video and read back; another user sees none. */
    @Test
    public void savedResultComesBackPerUser() {
        Host.signIn();
        MuscleEmgBean result = new MuscleEmgBean();
        // EmgDataBean is an inner class, so it is created through the result instance; the result
        // object itself is never sent.
        MuscleEmgBean.EmgDataBean quads = result.new EmgDataBean();
        quads.muscleName = "Quadriceps";
        quads.L = side("412.5", "20.1");
        quads.R = side("398.0", "18.7");
        Map<String, String> form = new HashMap<>();
        form.put("description", "Squat");
        form.put("tab", "legs");
        form.put("image", "");
        form.put("video", AssessConstant.ASSESS_MUSCLE_VIDEO + "/squat.mp4");
        form.put("completeTime", "2026-12-17 08:00:00");
        // A one-element list, so the read-back iEmg has exactly the entry checked at index 0.
        form.put("iEmg", new Gson().toJson(Collections.singletonList(quads)));
        // The save reply is closed unread, which releases its body.
        api().saveIEmg(AssessConstant.NetConfig.SAVE_IEMG, form).blockingFirst().close();

        // The form is empty; which results come back depends only on the signed-in user.
        List<MuscleEmgBean> mine = api().getIEmg(AssessConstant.NetConfig.GET_IEMG, new HashMap<String, String>()).blockingFirst();
        assertEquals(1, mine.size());
        assertEquals("Squat", mine.get(0).description);
        assertEquals(AssessConstant.ASSESS_MUSCLE_VIDEO + "/squat.mp4", mine.get(0).video);
        assertEquals("Quadriceps", mine.get(0).iEmg.get(0).muscleName);
        assertEquals("412.5", mine.get(0).iEmg.get(0).L.maxVal);
        assertEquals("18.7", mine.get(0).iEmg.get(0).R.minVal);

        // A second sign-in switches to another user, who must see no results although the first
        // user's save exists.
        Host.signIn();
        assertTrue(api().getIEmg(AssessConstant.NetConfig.GET_IEMG, new HashMap<String, String>()).blockingFirst().isEmpty());
    }
}
