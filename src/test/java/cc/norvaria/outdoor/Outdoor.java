package cc.norvaria.outdoor;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.support.Host;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Outdoor test support: a signed-in user with the outdoor permissions and GPS on, a GPS track played by the
 * location stand-in, and the tracking service's one-second timer driven by a test scheduler in step with
 * the virtual clock.
 */
final class Outdoor {
    static TestScheduler timer;

    private Outdoor() {
    }

    /** Signs a new user in, grants what the outdoor start asks, turns GPS on, clears old session files. */
    static String prepare() throws IOException {
        deleteAll(new File(OutdoorConstant.OUTDOOR_SPORT_PATH));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        return Host.signIn();
    }

    static void reset() {
        RxJavaPlugins.reset();
        System.clearProperty("norvaria.gpsTrack");
    }

    /** Plays a straight track north from a start point: n fixes, one every 2 s, metres apart. */
    static void playTrack(int n, double metres) throws IOException {
        StringBuilder b = new StringBuilder("# test track\n");
        for (int i = 0; i < n; i++) {
            b.append(31.2304 + i * metres / 111195.0).append(',').append(121.4737).append(",10\n");
        }
        File f = File.createTempFile("track", ".csv");
        Files.write(f.toPath(), b.toString().getBytes("UTF-8"));
        System.setProperty("norvaria.gpsTrack", f.getAbsolutePath());
    }

    /** Runs the app for that many seconds of virtual time: main looper and the service timer in step. */
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            timer.advanceTimeBy(1, TimeUnit.SECONDS);
            Host.idleUntil(() -> true);
        }
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen of that class the app started, opened from its intent. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Host.idleUntil(() -> {
            Intent i;
            while ((i = app.getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the service the app asked for (Robolectric only records startService). */
    static <T extends Service> T startedService(Class<T> type) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        if (i == null) {
            throw new AssertionError("the app started no " + type.getSimpleName());
        }
        return Robolectric.buildService(type, i).create().startCommand(0, 1).get();
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        runFor(100);
    }

    /** The session the tracking service is recording. */
    static cc.norvaria.mvp.module.outdoor.entity.SportsResultBean session(cc.norvaria.outdoorguard.work.OutDoorMainService service) {
        try {
            java.lang.reflect.Field f = service.getClass().getDeclaredField("resultBean");
            f.setAccessible(true);
            return (cc.norvaria.mvp.module.outdoor.entity.SportsResultBean) f.get(service);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }
}
