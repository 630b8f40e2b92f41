/*
 * Registers one receiver for screen-on, screen-off and user-present broadcasts when constructed,
 * and turns each into a type 1 record until stop() unregisters it.
 */
package cc.norvaria.utils.train.proxy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cc.norvaria.utils.train.proxy.generate.RecordDesc;

/**
 * Records screen on, off and unlock during a session until stop().
 */
public class ScreenReceiverHelper {
    private final Context context;
    private final AddRecordListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.addListenerRecord(1, RecordDesc.TYPE_1_SCREEN_ON, "");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.addListenerRecord(1, RecordDesc.TYPE_1_SCREEN_OFF, "");
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // User-present arrives after the keyguard is dismissed, which is what the unlock
                // record marks.
                listener.addListenerRecord(1, RecordDesc.TYPE_1_SCREEN_PRESENT, "");
            }
        }
    };

    public ScreenReceiverHelper(Context context, AddRecordListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Screen-on and screen-off broadcasts reach only receivers registered at runtime, so the
        // filter is built here rather than declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        this.context.registerReceiver(receiver, filter);
    }

    public void stop() {
        // Catching IllegalArgumentException makes a second stop, after the receiver is gone, do
        // nothing.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // already stopped
        }
    }
}
