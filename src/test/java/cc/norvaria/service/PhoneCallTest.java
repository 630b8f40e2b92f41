/*
 * Checks that system call broadcasts reach the app and that only a ringing call raises the pause
 * event. An outgoing call that goes off-hook raises nothing. A ringing state raises event 8 once,
 * with the incoming number as its value.
 */
package cc.norvaria.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.norvaria.App;
import cc.norvaria.support.Host;
import cc.norvaria.utils.ToastUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system's call broadcasts reach the app's receiver; a ringing call raises event 8 (pause the session). */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

    @Before
    public void setUp() {
        // The thread is renamed before any app code runs, and any pending toast is cleared.
        Thread.currentThread().setName("main");
        ToastUtil.cancle();
        Host.useTestServer();
    }

    @Test
    public void ringingCallRaisesPauseEvent() {
        List<Object> pauses = Collections.synchronizedList(new ArrayList<>());
        // Records the value of each type 8 event only; it returns false for every event.
        App.getInstance().regeditAction((type, value) -> {
            if (type == 8) {
                pauses.add(value);
            }
            return false;
        });
        Context app = RuntimeEnvironment.getApplication();
        // The grant comes before the broadcasts, because the receiver reads the call state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        app.sendBroadcast(new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "10086"));
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Runs the queued broadcasts so that the empty check below covers the outgoing call.
        Host.idleUntil(() -> true);
        assertTrue(pauses.isEmpty());

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "13900000001"));
        Host.idleUntil(() -> !pauses.isEmpty());
        // Exactly one pause is expected, and its value is the number carried by the ringing
        // broadcast.
        assertEquals(Collections.singletonList("13900000001"), pauses);
    }
}
