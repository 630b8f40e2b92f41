package cc.norvaria.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Walks the Me and Find screens in tests: Home with a signed-in user, started screens, clicks. */
final class MeFlow {

    private MeFlow() {
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A new signed-in user on Home with the given tab (R.id.tab_menu_me_view, ...) selected. */
    static HomeActivity home(int tab) {
        Host.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tab).performClick();
        Host.idleUntil(() -> true);
        return home;
    }

    /** Waits until the app starts a screen of that class (skipping others) and opens it from that intent. */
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

    private static long lastClick;

    /**
     * Runs what the main looper has due (fragment changes, the click debounce reset) and lets the app's
     * fast-click guard (350 ms of wall time) pass, so the next tap counts as a user's tap.
     */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // The click debounce is one static flag, reset by a message to the clicked view; a view of a
            // screen already gone never gets it, so the next test's taps would all be dropped.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long wait = lastClick + 400 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
    }

    /** The view of that id in a shown fragment of the screen (tabs reuse ids), else in the screen. */
    static View shown(Activity a, int id) {
        if (a instanceof android.support.v4.app.FragmentActivity) {
            java.util.List<android.support.v4.app.Fragment> fragments =
                    ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments();
            for (android.support.v4.app.Fragment f : fragments == null
                    ? java.util.Collections.<android.support.v4.app.Fragment>emptyList() : fragments) {
                if (f != null && f.isVisible() && f.getView() != null && f.getView().findViewById(id) != null) {
                    return f.getView().findViewById(id);
                }
            }
        }
        return a.findViewById(id);
    }

    /** Hands the finished child screen's result back to the screen that started it for a result. */
    static void deliver(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Runs the main looper for that much virtual time. */
    static void runFor(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The first view showing that text within the screen, or null. */
    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            layout(v);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays out lists so that their rows exist. */
    private static void layout(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AbsListView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
    }

    /** The first view of that class within the tree, or null. */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every view of that class within the tree. */
    static <T extends View> java.util.List<T> all(View v, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Clicks every shown view of that id within the screen (rows of a list). */
    static void clickAll(Activity a, int id) {
        settle();
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        assertTrue(a.getResources().getResourceEntryName(id), !found.isEmpty());
        for (View v : found) {
            v.performClick();
        }
    }

    private static void collect(View v, int id, java.util.List<View> found) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            layout(v);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Clicks the view of that id within the screen (activity, or the fragment's view). */
    static void click(Activity a, int id) {
        settle();
        View v = shown(a, id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) shown(a, id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text of the latest toast (the app shows its own toast view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : texts(t.getView());
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
