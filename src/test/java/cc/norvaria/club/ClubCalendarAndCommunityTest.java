package cc.norvaria.club;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cc.norvaria.R;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.fragment.ClubCommunityFragment;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.widget.dialog.CalendarViewDialog;

import static cc.norvaria.club.ClubFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The calendar step of the activity details, and the community page (unreached: hosted in a plain activity). */
@RunWith(RobolectricTestRunner.class)
public class ClubCalendarAndCommunityTest {

    @org.junit.Before
    public void setUp() throws Exception {
        ClubFlow.reset();
    }

    /**
     * Calendar: the details screen's calendar listener fires no intent and writes no calendar provider row;
     * confirming a day in the calendar dialog joins the activity (campId, trainDate). Nothing on the screen
     * opens that dialog, so the test hands the screen's listener to it as the course screen does its own.
     */
    @Test
    public void calendarDayJoinsTheActivity() throws Exception {
        member();
        ClubCampDetailsActivity details = open(ClubCampDetailsActivity.class, new Intent().putExtra("data", "702"));
        waitFor(details, "Join the activity");
        java.lang.reflect.Field f = ClubCampDetailsActivity.class.getDeclaredField("dialogClickListener");
        f.setAccessible(true);
        new CalendarViewDialog(details, true, "702", (CalendarViewDialog.DialogClickListener) f.get(details));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sub).performClick();

        Host.idleUntil(() -> details.findViewById(R.id.linear_exit).isShown());
        assertTrue(club().joiners.get("702").contains(UserPrefHelperUtils.getInstance().getUserUid()));
        assertEquals(View.GONE, details.findViewById(R.id.relative_bottom).getVisibility());
        assertNull(app().getNextStartedActivity());
    }

    private static FragmentActivity community() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClubCommunityFragment page = new ClubCommunityFragment();
        page.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the page loads the dynamics when a pager shows it to the user
        page.setUserVisibleHint(true);
        return host;
    }

    /** The in-progress activities in the banner (a tap opens the details), the members' trainings below. */
    @Test
    public void communityShowsBannerAndDynamics() {
        member();
        trainedMember("Pia", 800, 60);
        FragmentActivity host = community();
        waitFor(host, "Leg day");
        View row = rowOf(waitFor(host, "Pia"));
        assertEquals("Burned 800kCal", ((android.widget.TextView) row.findViewById(R.id.text_k_cal)).getText().toString());
        assertTrue(host.findViewById(R.id.frame_layout_top).isShown());
        ((View) waitFor(host, "Spring challenge").getParent()).performClick();
        assertEquals("701", nextIntent(ClubCampDetailsActivity.class.getName()).getStringExtra("data"));
    }

    /** As a pager's first page, the page hears it is shown before its view exists, and loads the dynamics then. */
    @Test
    public void firstPagerPageLoadsDynamics() {
        member();
        trainedMember("Ida", 500, 50);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClubCommunityFragment page = new ClubCommunityFragment();
        page.setArguments(new Bundle());
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(host, "Ida");
    }

    /** Rules: a user of no club gets no activities and no dynamics: banner and dynamics stay hidden. */
    @Test
    public void noClubHidesBannerAndDynamics() {
        Host.signIn();
        FragmentActivity host = community();
        Host.idleUntil(() -> host.findViewById(R.id.frame_layout_top).getVisibility() == View.GONE);
        assertEquals(View.GONE, host.findViewById(R.id.linear_train_new).getVisibility());
    }
}
