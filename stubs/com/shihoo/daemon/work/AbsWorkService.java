// Stand-in for the keep-alive library com.shihoo.daemon (not served): no watchdog process; the work
// service is a plain started service, and the stop broadcast stops its work.
package com.shihoo.daemon.work;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.shihoo.daemon.DaemonEnv;

/**
 * A started service doing long work: each start command starts the work when it is wanted
 * (needStartWorkService) and not yet running; the stop broadcast of DaemonEnv calls stopWork. A
 * service destroyed without that broadcast reports onServiceKilled.
 */
public abstract class AbsWorkService extends Service {
    private boolean stopRequested;
    private boolean receiverRegistered;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopRequested = true;
            stopWork(intent.getBooleanExtra(DaemonEnv.EXTRA_STOP_ALL, false));
        }
    };

    public abstract Boolean needStartWorkService();

    public abstract void startWork();

    public abstract void stopWork(boolean needStopAll);

    public abstract Boolean isWorkRunning();

    public abstract IBinder onBindService(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled();

    public abstract void startSinglePixelActivity();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(DaemonEnv.ACTION_STOP_WORK);
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(stopReceiver, filter);
            }
            receiverRegistered = true;
        }
        Boolean need = needStartWorkService();
        Boolean running = isWorkRunning();
        if (need != null && need && (running == null || !running)) {
            stopRequested = false;
            startWork();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindService(intent, null);
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(stopReceiver);
            receiverRegistered = false;
        }
        if (!stopRequested) {
            onServiceKilled();
        }
        super.onDestroy();
    }
}
