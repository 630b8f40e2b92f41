package cc.norvaria.club;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.ClubApi;
import cc.norvaria.support.Host;

import static org.robolectric.Shadows.shadowOf;

/** Walks the club screens in tests: users, Home, started screens, views by text. */
final class ClubFlow {

    private ClubFlow() {
    }

    /**
     * Per test: ToastUtil shows toasts only on a thread named "main" (and re-posts itself from any
     * other), and ButterKnife's click guard, re-enabled by a post that dies with the last test's
     * looper, must start open.
     */
    static void reset() throws Exception {
        Thread.currentThread().setName("main");
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static TrainService service() {
        return App.getBaseApiComponent().getRetrofit().create(TrainService.class);
    }

    static ClubApi.Store club() {
        return Host.BACKEND.store("club", ClubApi.Store.class);
    }

    /** A new signed-in user who joined club 1 (City Fitness) the way ClubNewActivity does. */
    static String member() {
        String id = Host.signIn();
        Map<String, String> form = new HashMap<>();
        form.put("clubId", "1");
        service().toAddClub("club?do=join", form).blockingFirst().close();
        UserPrefHelperUtils.getInstance().setDefClubId("1");
        UserPrefHelperUtils.getInstance().setClubName("City Fitness");
        return id;
    }

    /** Another member of club 1 who finished one training (as the session area records uploads). */
    @SuppressWarnings("unchecked")
    static String trainedMember(String nickname, int kcal, int trimp) {
        String id = Host.BACKEND.nextId();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", id);
        u.put("nickname", nickname);
        u.put("avatarUrl", "");
        Host.BACKEND.users.put(id, u);
        club().members.computeIfAbsent("1", k -> new java.util.LinkedHashSet<>()).add(id);
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("userId", id);
        done.put("trainName", "Leg day");
        done.put("doneDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        done.put("kCal", String.valueOf(kcal));
        done.put("trimp", String.valueOf(trimp));
        done.put("sportTime", "900");
        Host.BACKEND.store("finishedTrainings", ArrayList.class).add(done);
        return id;
    }

    /** Home with the Club tab (the default tab) showing. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idleUntil(() -> true);
        return home;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.idleUntil(() -> true);
        return a;
    }

    /** Waits until the app starts a screen of that class (skipping others) and opens it from that intent. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type, nextIntent(type.getName()));
    }

    static Intent nextIntent(String className) {
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> {
            Intent i;
            while ((i = app().getNextStartedActivity()) != null) {
                String c = i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
                if (className.equals(c)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Closes a loading dialog the last click opened: its spinning bar never lets the paused main looper
     * go idle. The screen still closes it again itself when the reply comes.
     */
    static void noSpinner() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof cc.norvaria.widget.dialog.ProgressDialog && d.isShowing()) {
            d.dismiss();
        }
    }

    /** Lays the screen out at phone size, so lists make their rows. */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** Waits until a view showing that text is on the screen (laying it out each time) and returns it. */
    static View waitFor(Activity a, String text) {
        View[] v = new View[1];
        Host.idleUntil(() -> {
            layout(a);
            return (v[0] = find(a.getWindow().getDecorView(), text)) != null;
        });
        return v[0];
    }

    static View find(View v, String text) {
        List<View> all = new ArrayList<>();
        collect(v, text, all);
        return all.isEmpty() ? null : all.get(0);
    }

    static void collect(View v, String text, List<View> into) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, into);
            }
        }
    }

    /** Whether a list row spans its list's width (its right-hand parts sit at the right edge). */
    static boolean spansList(View row) {
        return row.getWidth() == ((View) row.getParent()).getWidth();
    }

    /** The row of a list (its direct child) that holds the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
