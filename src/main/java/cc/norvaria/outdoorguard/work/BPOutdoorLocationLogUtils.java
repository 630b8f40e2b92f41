package cc.norvaria.outdoorguard.work;

import android.util.Log;

/**
 * Location log lines of one tracking run. The tag groups the lines of a run (its start time in
 * seconds); lines go to the debug log.
 */
public class BPOutdoorLocationLogUtils {
    private static final String TAG = "OutdoorLocation";

    public static void handleLogData(String tag, String text) {
        Log.d(TAG, tag + ": " + text);
    }
}
