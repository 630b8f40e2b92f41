package cc.norvaria.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.support.Host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Walks the device and assessment screens in tests: Home with a signed-in user and a core, clicks, dialogs. */
public final class DeviceFlow {

    private DeviceFlow() {
    }

    /**
     * Before each test: the app uses the backend stand-in, the SDK forgets earlier tests, and the test's main
     * thread carries Android's name for it ("main"), which ToastUtil checks before showing a toast.
     */
    public static void prepare() throws Exception {
        Thread.currentThread().setName("main");
        Host.useTestServer();
        Wearable.resetSdk();
        waitBeforeNextClick();
    }

    /** Lets the next click through the app's double-tap guard, which counts wall-clock time (a user waits). */
    static void waitBeforeNextClick() {
        try {
            java.lang.reflect.Field last = cc.norvaria.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A new signed-in user on Home, location granted; with a core already paired, Home links it. */
    public static HomeActivity home(Wearable paired) {
        app().grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Host.signIn();
        if (paired != null) {
            DeviceInfo info = new DeviceInfo();
            info.sn = paired.sn;
            info.bleName = paired.name;
            info.hwVn = paired.hwVn;
            info.swVn = paired.swVn;
            info.macAddress = paired.mac;
            BlePrefHelper.getInstance().saveDeviceInfo(info);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(2000);
        if (paired != null) {
            Host.idleUntil(() -> BleService.isDeviceConnection);
        }
        return home;
    }

    /** Runs the main looper for that much virtual time. */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        return nextIntent(type.getName());
    }

    static Intent nextIntent(String className) {
        Intent[] found = new Intent[1];
        Host.idleUntil(() -> {
            Intent i;
            while ((i = app().getNextStartedActivity()) != null) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void click(Activity a, int id) {
        waitBeforeNextClick();
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog on top: an alert's positive button or the app's own confirm button. */
    static void confirm(int confirmId) {
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            d.findViewById(confirmId).performClick();
        }
        run(100);
    }
}
