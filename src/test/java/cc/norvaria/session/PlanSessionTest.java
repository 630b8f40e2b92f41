/*
 * Tests for playing a planned course on the sport screen. The first test starts the screen with
 * the plan as its "data" extra and presses next with 40 seconds between presses until the screen
 * finishes. It then checks the end screen's summary texts and that the newest finishedTrainings
 * record holds the plan's id. The second test marks every action done with status "1" and checks
 * that the screen still names the first action as the next one.
 */
package cc.norvaria.session;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.train.activity.TrainSportActivity;
import cc.norvaria.mvp.view.train.activity.TrainSportEndActivity;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlanSessionTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** A planned course played through to the end is uploaded and summed up. */
    @Test
    public void playPlannedCourseThrough() {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSportActivity.class).putExtra("data", plan);
        TrainSportActivity sport = Robolectric.buildActivity(TrainSportActivity.class, intent).setup().get();
        // Twenty rounds is an upper bound, so a screen that never finishes ends the loop instead
        // of hanging; the end screen lookup then fails the test.
        for (int i = 0; i < 20 && !sport.isFinishing(); i++) {
            Session.click(sport, R.id.image_next_train);
            // Forty simulated seconds after each press let the action's timed steps run out.
            Session.passSeconds(40);
        }
        TrainSportEndActivity end = Session.next(TrainSportEndActivity.class);
        assertNotNull(end);
        // the summary in words: its title and what the kcal burnt amount to
        assertEquals("Training complete", Session.text(end, R.id.text_end));
        assertEquals("( 0 sugar cubes )", Session.text(end, R.id.text_kcal_count));
        java.util.List<?> done = Host.BACKEND.store("finishedTrainings", java.util.ArrayList.class);
        // The last entry of the store is the newest upload, which must be this plan.
        assertEquals(plan.getTrainId(), ((java.util.Map<?, ?>) done.get(done.size() - 1)).get("trainId"));
    }

    /** Rule: a planned course whose actions are all marked done opens on its first action. */
    @Test
    public void allActionsDoneOpensFirst() {
        Host.signIn();
        TrainDataListBean plan = Session.plannedCourse("1");
        for (cc.norvaria.mvp.module.train.entity.TrainItem item : plan.getTrainItem()) {
            // Status "1" is set on each action before the screen opens, so the screen reads the
            // marks from its extra.
            item.setStatus("1");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSportActivity.class).putExtra("data", plan);
        TrainSportActivity sport = Robolectric.buildActivity(TrainSportActivity.class, intent).setup().get();
        // startsWith allows further text after the first action's name.
        assertTrue(Session.text(sport, R.id.text_next_sport).startsWith(plan.getTrainItem().get(0).getStuffName()));
    }
}
