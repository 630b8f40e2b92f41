package cc.norvaria.session;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.mvp.view.train.activity.TeamJoinActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.mvp.view.train.fragment.CalendarCourseFragment;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.stub.backend.TrainApi;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoachAndTeamTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** T20: booking tomorrow's first free slot of a coach puts the coach's session on the plan. */
    @Test
    public void bookCoachSlot() {
        String userId = Host.signIn();
        MyCoachBean coach = new MyCoachBean();
        coach.coachId = "501";
        coach.nickname = "Anna Lee";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachReserveActivity.class).putExtra("coachInfo", coach);
        CoachReserveActivity reserve = Robolectric.buildActivity(CoachReserveActivity.class, intent).setup().get();
        Fragment[] tomorrow = new Fragment[1];
        Host.idleUntil(() -> {
            for (Fragment f : reserve.getSupportFragmentManager().getFragments()) {
                if (f instanceof CalendarCourseFragment && f.getArguments().getInt("fragmentIndex") == 1 && f.getView() != null
                        && ((ViewGroup) f.getView().findViewById(R.id.tag_flow_layout_1)).getChildCount() > 0) {
                    tomorrow[0] = f;
                }
            }
            return tomorrow[0] != null;
        });
        ((ViewGroup) tomorrow[0].getView().findViewById(R.id.tag_flow_layout_1)).getChildAt(0).performClick();
        Session.click(reserve, R.id.bt_confirm);
        Host.idleUntil(reserve::isFinishing);
        Map<String, String> session = Host.BACKEND.store("session", SessionApi.Store.class).coachSessions.values().iterator().next();
        assertEquals(userId, session.get("userId"));
        assertEquals("0", session.get("timeIndex"));
        assertTrue(Host.BACKEND.store("train", TrainApi.Store.class).plans.get(userId).stream()
                .anyMatch(e -> "10".equals(e.get("trainType"))));
    }

    /** T24: typing a team course's six-character code joins it and opens the team session. */
    @Test
    public void joinTeamByCode() {
        Host.signIn();
        TeamJoinActivity join = Robolectric.buildActivity(TeamJoinActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.edit_team_id)).setText("TEAM01");
        Intent started = Session.nextIntent(TeamSportActivity.class);
        assertNotNull(started.getStringExtra("trainId"));
    }
}
