/*
 * Lazily creates one shared instance with double-checked locking, where the volatile field makes
 * the published instance visible to other threads. Each Runnable is queued on a Handler bound to
 * the main Looper.
 */
package cc.norvaria.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class Poster {

    private static volatile Poster instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Poster getInstance() {
        if (instance == null) {
            synchronized (Poster.class) {
                if (instance == null) {
                    instance = new Poster();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
