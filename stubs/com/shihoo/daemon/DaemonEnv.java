// Stand-in for the keep-alive library com.shihoo.daemon (not served): no watchdog process; the work
// service is a plain started service, and the stop broadcast stops its work.
package com.shihoo.daemon;

import android.content.Context;
import android.content.Intent;

public class DaemonEnv {
    public static final String ACTION_STOP_WORK = "com.shihoo.daemon.STOP_WORK";
    public static final String EXTRA_STOP_ALL = "stopAll";

    /** Asks the running work service to stop its work; the flag is handed to its stopWork. */
    public static void sendStopWorkBroadcast(Context context, boolean needStopAll) {
        Intent intent = new Intent(ACTION_STOP_WORK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_STOP_ALL, needStopAll);
        context.sendBroadcast(intent);
    }
}
