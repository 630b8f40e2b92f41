/*
 * Registers its receiver in the constructor, so recording starts on creation, and turns each
 * Bluetooth on or off broadcast into a type 1 record.
 */
package cc.norvaria.utils.train.proxy.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cc.norvaria.utils.train.proxy.generate.RecordDesc;

/**
 * Records Bluetooth being switched off or on during a session until stop().
 */
public class BleStateReceiverHelper {
    private final Context context;
    private final AddRecordListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as ERROR, and transitional states such as turning on match
            // neither branch, so only the final on and off states are recorded.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                listener.addListenerRecord(1, RecordDesc.TYPE_1_BLE_OFF, "");
            } else if (state == BluetoothAdapter.STATE_ON) {
                listener.addListenerRecord(1, RecordDesc.TYPE_1_BLE_ON, "");
            }
        }
    };

    public BleStateReceiverHelper(Context context, AddRecordListener listener) {
        // The application context keeps the registration independent of any activity's lifetime.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void stop() {
        // Unregistering twice throws IllegalArgumentException; catching it makes repeated stop
        // calls harmless.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // already stopped
        }
    }
}
