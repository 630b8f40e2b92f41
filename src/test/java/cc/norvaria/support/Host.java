package cc.norvaria.support;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Test support: one backend stand-in on loopback per test JVM, the app pointed at it, and waiting. */
public final class Host {
    public static final Backend BACKEND = new Backend();
    public static final String URL;

    static {
        try {
            URL = BACKEND.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("norvaria.testServer", URL);
    }

    private Host() {
    }

    /** Points the app's test-server setting (2) at the stand-in; call in @Before, after the app started. */
    public static void useTestServer() {
        UserPrefHelperUtils.getInstance().setNetBaseSet(2);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
