/*
 * These tests walk a two-user team flow through the team screens and the stub backend's store. The
 * maker creates a cycling team and sees its room number and a Disband action. A second user then
 * joins by typing that number, sees both members and quits. The same user creates a team of their
 * own and disbands it, and the maker's team is left with only the maker. The team cached in
 * CacheRef is cleared whenever the signed-in user changes, because the team screen reads it.
 */
package cc.norvaria.outdoor;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorTeamActivity;
import cc.norvaria.stub.backend.OutdoorApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.CacheRef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Create a team, join it by its room number, see the members, quit; the maker disbands. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    /**
     * The first signed-in user, who creates the first team.
     */
    private String maker;

    @Before
    public void setUp() throws Exception {
        maker = Outdoor.prepare();
        // No team may be cached at the start, otherwise the screen would open on that team instead
        // of offering Create.
        CacheRef.getInstance().setOutdoorTeamBean(null);
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    /**
     * Looked up on each call, so every assertion sees the store as it is at that moment.
     */
    private static OutdoorApi.Store store() {
        return Host.BACKEND.store("outdoor", OutdoorApi.Store.class);
    }

    @Test
    public void createJoinQuitDisband() {
        ActivityController<OutdoorTeamActivity> screen = Robolectric.buildActivity(OutdoorTeamActivity.class).setup();
        OutdoorTeamActivity team = screen.get();
        assertEquals("Create", team.getTitleRightTextView().getText().toString());
        team.getTitleRightTextView().performClick();
        OutdoorCreateTeamActivity create = Outdoor.next(OutdoorCreateTeamActivity.class);
        create.findViewById(R.id.view_type).performClick();
        // Chooses cycling in the type dialog, which is saved as sportType "4".
        ShadowDialog.getLatestDialog().findViewById(R.id.sports_cycling).performClick();
        Outdoor.runFor(100); // the bound clicks are debounced until the next frame
        create.findViewById(R.id.btn_submit).performClick();
        Host.idleUntil(create::isFinishing);
        TeamBean made = CacheRef.getInstance().getOutdoorTeamBean();
        assertEquals("4", made.sportType);
        assertEquals(maker, made.makerId);
        // Pausing and resuming the screen makes it reload, and it then shows the new team with a
        // single member.
        screen.pause().resume();
        Host.idleUntil(() -> ((ListView) team.findViewById(R.id.ls_group)).getCount() == 1);
        assertEquals("Room " + made.teamNum, Outdoor.text(team, R.id.tv_team_id));
        assertEquals("Disband", team.getTitleRightTextView().getText().toString());

        // a second user joins with the room number, sees both members, then quits
        String member = Host.signIn();
        // Clears the maker's team so the new user's screen offers to join instead of showing the
        // maker's team.
        CacheRef.getInstance().setOutdoorTeamBean(null);
        OutdoorTeamActivity joining = Robolectric.buildActivity(OutdoorTeamActivity.class).setup().get();
        ((EditText) joining.findViewById(R.id.edit)).setText(made.teamNum);
        // Typing the room number is enough to join; the test waits until both members are listed.
        Host.idleUntil(() -> ((ListView) joining.findViewById(R.id.ls_group)).getCount() == 2);
        assertEquals("Quit", joining.getTitleRightTextView().getText().toString());
        joining.getTitleRightTextView().performClick();
        Outdoor.confirm();
        Host.idleUntil(joining::isFinishing);
        // After the quit the store keeps only one member, and the asserts at the end check that
        // this member is the maker.
        assertEquals(1, store().teams.get(made.teamId).members.size());
        assertNull(CacheRef.getInstance().getOutdoorTeamBean());

        // the member makes a team of its own and disbands it
        OutdoorTeamActivity own = Robolectric.buildActivity(OutdoorTeamActivity.class).setup().get();
        own.getTitleRightTextView().performClick();
        OutdoorCreateTeamActivity create2 = Outdoor.next(OutdoorCreateTeamActivity.class);
        // Submits without choosing a type, so this team gets whatever default the form holds.
        create2.findViewById(R.id.btn_submit).performClick();
        Host.idleUntil(create2::isFinishing);
        String ownId = CacheRef.getInstance().getOutdoorTeamBean().teamId;
        // A fresh screen is needed so that it reads the newly cached team and offers Disband to
        // its owner.
        OutdoorTeamActivity owner = Robolectric.buildActivity(OutdoorTeamActivity.class).setup().get();
        assertEquals("Disband", owner.getTitleRightTextView().getText().toString());
        owner.getTitleRightTextView().performClick();
        Outdoor.confirm();
        Host.idleUntil(owner::isFinishing);
        // Disbanding removes the whole team from the store, while the maker's team stays as it
        // was.
        assertTrue(!store().teams.containsKey(ownId));
        assertTrue(store().teams.get(made.teamId).members.contains(maker));
        assertTrue(!store().teams.get(made.teamId).members.contains(member));
    }
}
