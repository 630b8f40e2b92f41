/*
 * Hands out two fixed Logger instances, each writing debug and info lines under its own tag.
 * String.valueOf turns a null message into the text "null", so null is never passed to Log.
 */
package cc.norvaria.utils;

import android.util.Log;

/**
 * Debug loggers, one per developer tag.
 */
public class LogUtil {

    private static final Logger WSH = new Logger("wsh");
    private static final Logger ZAC = new Logger("zac");

    public static Logger wshLog() {
        return WSH;
    }

    public static Logger zacLog() {
        return ZAC;
    }

    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void i(String msg) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
