package cc.norvaria.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.OutdoorPrefHelper;
import cc.norvaria.spref.ShowCasePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.utils.ToastUtil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Walks the app's screens in tests: start from the launcher, follow started screens, type and click. */
final class Flow {

    private Flow() {
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Each test starts as a fresh install on a main thread named as on a device: the settings singletons are dropped (they would keep the previous
     * test's settings), the storage permissions the splash asks for are granted, and the app uses the stand-in.
     */
    static void prepare() {
        // The app tells the main thread by its name (ToastUtil); Robolectric's has another one.
        Thread.currentThread().setName("main");
        UserPrefHelperUtils.mInstance = null;
        ShowCasePrefHelper.mInstance = null;
        BlePrefHelper.mInstance = null;
        OutdoorPrefHelper.mInstance = null;
        ToastUtil.cancle();
        app().grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.useTestServer();
    }

    /** Starts the launcher screen with the given intent data (null for a plain launch) and runs its logo move. */
    static SplashActivity launch(String data) {
        Intent intent = new Intent(data == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        if (data == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.setData(android.net.Uri.parse(data));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        runFor(1000);
        return splash;
    }

    /** Runs the main looper for that much virtual time. */
    static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the app starts a screen of that class (skipping others) and opens it from that intent. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** Like Host.idleUntil, but the main looper's clock moves on too, so delayed work runs while waiting. */
    static void waitUntil(java.util.function.BooleanSupplier condition) {
        Host.idleUntil(() -> {
            runFor(50);
            return condition.getAsBoolean();
        });
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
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

    /** True when the app started no screen of that class so far. */
    static boolean noneStarted(Class<? extends Activity> type) {
        Intent i;
        while ((i = app().getNextStartedActivity()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return false;
            }
        }
        return true;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("clickable " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
