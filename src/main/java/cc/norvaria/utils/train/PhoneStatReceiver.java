/*
 * Tracks phone call state from broadcasts. When an incoming call starts ringing, it notifies the
 * app through the PHONE_RECEIVER callback with the caller's number. An outgoing call clears the
 * incoming flag. Off-hook and idle events are only logged, and only when an incoming call was
 * marked.
 */
package cc.norvaria.utils.train;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import cc.norvaria.App;
import cc.norvaria.constant.Config;

public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String TAG = PhoneStatReceiver.class.getSimpleName();
    /**
     * These are static so the incoming-call flag and number persist between onReceive calls, which
     * may arrive on different receiver instances.
     */
    private static boolean incomingFlag = false;
    private static String incoming_number = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any action other than NEW_OUTGOING_CALL is handled by reading the current state from
        // TelephonyManager, not from the intent.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            incomingFlag = false;
            String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            Log.e(TAG, "call out:" + phoneNumber);
        } else {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    incomingFlag = true;// 标记，当前有来电
                    incoming_number = intent.getStringExtra("incoming_number");
                    // The number is concatenated with "", so a missing extra is sent as the text
                    // "null".
                    App.getInstance().execCallBack(Config.PHONE_RECEIVER, "" + incoming_number);
                    Log.e(TAG, "call in ringing :" + incoming_number);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Off-hook after ringing means an incoming call was answered. Without the
                    // flag, the off-hook belongs to an outgoing call and nothing is logged.
                    if (incomingFlag) {
                        Log.e(TAG, "call in offhook :" + incoming_number);
                    }
                    break;
                // incomingFlag is reset here once the incoming call has ended.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (incomingFlag) {
                        Log.e(TAG, "call in idle :" + incoming_number);
                        incomingFlag = false;
                    }
                    break;

            }
        }
    }
}
