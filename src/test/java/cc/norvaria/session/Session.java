package cc.norvaria.session;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Walks the session screens in tests: the app's own service calls, started screens, clicks. */
final class Session {

    private Session() {
    }

    static TrainService api() {
        return App.getBaseApiComponent().getRetrofit().create(TrainService.class);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Puts a seeded course on today's plan, as the course details' "start now" does. */
    static TrainDataListBean plannedCourse(String templateId) {
        Map<String, String> form = new HashMap<>();
        form.put("trainDate", today());
        form.put("templateId", templateId);
        return api().addTrain("train?do=addTrain", form).blockingFirst();
    }

    /**
     * Books a free evening slot of a coach tomorrow (18:00 on), as the coach booking screen sends it; the coach's program becomes a
     * coach-assigned session on the user's plan. Returns its trainId.
     */
    private static final java.util.concurrent.atomic.AtomicInteger BOOKED = new java.util.concurrent.atomic.AtomicInteger();

    static String coachSession(String coachId) throws java.io.IOException {
        Map<String, String> form = new HashMap<>();
        form.put("coachId", coachId);
        form.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        form.put("timeIndex", String.valueOf(24 + BOOKED.getAndIncrement()));
        String body = api().requestReserveCourse("coach?do=apptCoach", form).blockingFirst().string();
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("trainId").getAsString();
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits until the app starts a screen of that class and opens it from that intent. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> {
            Intent i;
            while ((i = app().getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lets the screen's timers (rest and preview countdowns) run for that long. */
    static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Plays a planned course through to its end (as PlanSessionTest does) and opens the summary it starts. */
    static cc.norvaria.mvp.view.train.activity.TrainSportEndActivity playThrough(TrainDataListBean plan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                cc.norvaria.mvp.view.train.activity.TrainSportActivity.class).putExtra("data", plan);
        Activity sport = Robolectric.buildActivity(cc.norvaria.mvp.view.train.activity.TrainSportActivity.class, intent)
                .setup().get();
        for (int i = 0; i < 20 && !sport.isFinishing(); i++) {
            click(sport, cc.norvaria.R.id.image_next_train);
            passSeconds(40);
        }
        return next(cc.norvaria.mvp.view.train.activity.TrainSportEndActivity.class);
    }

    /** Joins a seeded team course by its code, as the join screen does; returns the team session's trainId. */
    static String joinTeam(String code) {
        Map<String, String> form = new HashMap<>();
        form.put("teamId", code);
        return api().toJoinTeam("groupCourse?do=join", form).blockingFirst().trainId;
    }

    /** Clicks a view of the dialog shown last. */
    static void dialogClick(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = d.findViewById(id);
        assertNotNull(d.getContext().getResources().getResourceEntryName(id), v);
        v.performClick();
    }
}
