/*
 * Checks, under Robolectric and against Host.BACKEND, that entering a team course's code on the
 * join screen ends with a team session screen started with a training id. setUp points the app at
 * the test backend, and the test signs in a new user before opening the join screen.
 */
package cc.norvaria.session;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cc.norvaria.R;
import cc.norvaria.mvp.view.train.activity.TeamJoinActivity;
import cc.norvaria.mvp.view.train.activity.TeamSportActivity;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TeamSessionTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    /** Typing a team course's six-character code joins it and opens the team session. */
    @Test
    public void joinTeamByCode() {
        Host.signIn();
        TeamJoinActivity join = Robolectric.buildActivity(TeamJoinActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.edit_team_id)).setText("TEAM01");
        Intent started = Session.nextIntent(TeamSportActivity.class);
        assertNotNull(started.getStringExtra("trainId"));
    }
}
