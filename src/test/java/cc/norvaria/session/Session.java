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
}
