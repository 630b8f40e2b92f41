/*
 * Robolectric tests for booking a coach's time slot and for the single-choice mode of the flow tag
 * layout. The booking test signs in and opens the reserve screen through open(), which waits until
 * the day pages are built. It then finds tomorrow's page with page(), which matches fragments by
 * their "fragmentIndex" argument. After confirming, it reads the backend's session store, where
 * bookings are keyed by coach id, day and slot number. Finally it reopens the screen to check that
 * the slot reads as taken, both in CourseCalendarHelper's shared calendar data and by a lower
 * alpha.
 */
package cc.norvaria.session;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.view.me.activity.CoachReserveActivity;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.CourseCalendarHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoachReserveTest {

    @Before
    public void setUp() {
        // Runs before each test, so sign-in and every screen below talk to the test backend.
        Host.useTestServer();
    }

    /** Tomorrow's 18:00 slot of a coach is booked, kept by the backend, and then shows as taken. */
    @Test
    public void bookCoachSlot() {
        String userId = Host.signIn();
        CoachReserveActivity reserve = open();
        // tomorrow's page, evening row, first tag: slot 14 + 10 + 0 = 24
        ViewGroup evening = page(reserve, 1).getView().findViewById(R.id.tag_flow_layout_3);
        evening.getChildAt(0).performClick();
        Session.click(reserve, R.id.bt_confirm);
        // The activity finishing is the sign that the confirm request has come back; the backend
        // store is read only after that.
        Host.idleUntil(reserve::isFinishing);

        // The day key is built from the second entry (index 1) of the helper's next-seven-days
        // list, its year and day fields joined with a dash.
        String tomorrow = CourseCalendarHelper.getNetSevenDayCalendar().get(1).year + "-"
                + CourseCalendarHelper.getNetSevenDayCalendar().get(1).day;
        SessionApi.Store store = Host.BACKEND.store("session", SessionApi.Store.class);
        // Bookings nest as coach id "501", then day key, then slot 24, then the id of the user who
        // booked it.
        assertEquals(userId, store.bookings.get("501").get(tomorrow).get(24));
        // Opening a second screen reloads the calendar data; an isSelect above zero for day 1,
        // slot 24 marks that slot as taken.
        CoachReserveActivity again = open();
        assertTrue(CourseCalendarHelper.courseCalendarData.get(1).get(24).isSelect > 0);
        // the taken slot looks apart from the free one beside it
        ViewGroup row = page(again, 1).getView().findViewById(R.id.tag_flow_layout_3);
        // Child 0 is the slot just booked, and child 2 is a slot in the same row that the test did
        // not book.
        assertTrue(row.getChildAt(0).getAlpha() < row.getChildAt(2).getAlpha());
    }

    /** In single check mode a tap on a second tag clears the first. */
    @Test
    public void singleCheckModeKeepsOneTag() {
        // The layout is built on the application context alone, with no activity around it.
        cc.norvaria.widget.flowtag.FlowTagLayout tags = new cc.norvaria.widget.flowtag.FlowTagLayout(RuntimeEnvironment.getApplication());
        tags.setTagCheckedMode(cc.norvaria.widget.flowtag.FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // The two-string adapter gives the layout exactly two tag children to click.
        tags.setAdapter(new android.widget.ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new String[]{"8:00", "9:00"}));
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        assertTrue(tags.getChildAt(1).isSelected());
        assertFalse(tags.getChildAt(0).isSelected());
    }

    private static CoachReserveActivity open() {
        MyCoachBean coach = new MyCoachBean();
        coach.coachId = "501";
        coach.nickname = "Coach";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachReserveActivity.class)
                .putExtra("coachInfo", coach);
        CoachReserveActivity a = Robolectric.buildActivity(CoachReserveActivity.class, intent).setup().get();
        // Waiting for the page at index 6, the seventh day, means the pages have views before any
        // caller looks one up.
        Host.idleUntil(() -> page(a, 6) != null);
        return a;
    }

    /**
     * Returns the first fragment whose "fragmentIndex" argument equals index and whose view
     * exists, or null if none does; open() polls on that null. The -1 default keeps fragments
     * without the key from matching any index of zero or more.
     */
    private static Fragment page(CoachReserveActivity a, int index) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("fragmentIndex", -1) == index
                    && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
