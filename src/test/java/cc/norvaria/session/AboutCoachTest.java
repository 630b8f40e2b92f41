/*
 * These tests cover booking a coach and requesting a new one, against the stub session and me
 * backends. One test links the user to coach 501, swipes the week calendar to the next week, picks
 * Wednesday and the slot at index 24, and confirms the booking. It then checks that the booking
 * store holds the user under that coach, day and slot. The other calls the presenter directly to
 * request coach 502 and waits for the pending relation.
 */
package cc.norvaria.session;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.interactor.AboutCoachInteractorImpl;
import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.mvp.view.train.activity.AboutCoachActivity;
import cc.norvaria.mvp.view.train.activity.AboutDetailsActivity;
import cc.norvaria.mvp.view.train.activity.AboutTripActivity;
import cc.norvaria.stub.backend.MeApi;
import cc.norvaria.stub.backend.SessionApi;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertEquals;

/**
 * Runs on Robolectric; each test signs in a fresh user and reads results back from the stub
 * backends' stores.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutCoachTest {

    @Before
    public void setUp() {
        // Points the app at the stub backend before any screen is built.
        Host.useTestServer();
    }

    /** Started by intent: my coach's week, next week's Wednesday, its 18:00 hour, confirmed and kept. */
    @Test
    public void appointMyCoach() {
        String userId = Host.signIn();
        // the coach took the user on (the coach's action): Anna Lee is the user's coach
        relations(userId).put("501", "1");
        AboutCoachActivity week = Robolectric.buildActivity(AboutCoachActivity.class).setup().get();
        // The coach's name appears in the title only after the relation loads, so the calendar is
        // used only after that.
        Host.idleUntil(() -> "Anna Lee".equals(Session.text(week, R.id.right_textView)));
        ViewGroup calendar = (ViewGroup) week.findViewById(R.id.weekCalendar);
        swipeLeft(calendar);
        ((ViewGroup) ((ViewGroup) calendar.getChildAt(1)).getChildAt(3)).getChildAt(0).performClick();

        AboutTripActivity trip = Session.next(AboutTripActivity.class);
        String day = trip.getIntent().getStringExtra("apptDate");
        org.joda.time.DateTime today = new org.joda.time.DateTime();
        // Joda counts Monday as 1 and Sunday as 7, so taking dayOfWeek % 7 days off gives this
        // week's Sunday, and adding 10 gives next week's Wednesday. On a Thursday, for example, 4
        // days back is Sunday and 10 days on is the Wednesday after next Sunday.
        assertEquals(today.minusDays(today.getDayOfWeek() % 7).plusDays(10).toString("yyyy-MM-dd"), day);
        ListView hours = (ListView) trip.findViewById(R.id.list_view);
        Host.idleUntil(() -> hours.getAdapter().getCount() == 32);
        assertEquals("18:00", ((android.widget.TextView) hours.getAdapter().getView(24, null, hours)
                .findViewById(R.id.text_date)).getText().toString());
        // Row 24 is the 18:00 slot, and its index is also the key the booking is stored under.
        hours.performItemClick(null, 24, 24);

        AboutDetailsActivity confirm = Session.next(AboutDetailsActivity.class);
        assertEquals("Anna Lee", Session.text(confirm, R.id.text_coach_name));
        Session.click(confirm, R.id.add_btn);
        Session.nextIntent(AboutCoachActivity.class);
        SessionApi.Store store = Host.BACKEND.store("session", SessionApi.Store.class);
        // The bookings are keyed by coach id, then by date string, then by slot index, and each
        // holds the booking user's id.
        assertEquals(userId, store.bookings.get("501").get(day).get(24));
    }

    /** When called, adding a coach from a coach page sends the request the coach then answers. */
    @Test
    public void addNewCoach() {
        String userId = Host.signIn();
        AboutCoachActivity page = Robolectric.buildActivity(AboutCoachActivity.class).setup().get();
        // Builds a presenter bound to the page, so that the request is made without going through
        // any view.
        AboutCoachPresenterImpl presenter = new AboutCoachPresenterImpl(new AboutCoachInteractorImpl());
        presenter.onBindView(page);
        Map<String, String> form = new HashMap<>();
        form.put("coachId", "502");
        presenter.addNewCoach(form, Session.api());
        // The value "0" marks a request that has been sent and not yet answered; the linked coach
        // in appointMyCoach is set to "1".
        Host.idleUntil(() -> "0".equals(relations(userId).get("502")));
    }

    private static Map<String, String> relations(String userId) {
        // Creates the user's map if it is missing, so put works before any relation exists and get
        // returns null instead of throwing.
        return Host.BACKEND.store("me", MeApi.Store.class).coaches.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** A quick finger swipe to the left across the week: the next week shows. */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        // The finger moves 800 px leftwards in 30 ms at a fixed height, fast enough to count as a
        // fling and page the calendar forward.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 10, 0));
    }
}
