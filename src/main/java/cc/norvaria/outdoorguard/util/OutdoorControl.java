/*
 * Starts and stops the outdoor workout. Starting records the sport as active in preferences before
 * it launches OutDoorMainService. Stopping broadcasts a stop to the daemon, then clears the sport
 * and BLE flags.
 */
package cc.norvaria.outdoorguard.util;

import android.content.Context;
import android.content.Intent;

import cc.norvaria.App;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.spref.BlePrefHelper;

import com.shihoo.daemon.DaemonEnv;

public class OutdoorControl {
    public static void startOutdoorService(Context context){
        if(BlePrefHelper.getInstance().getIsBindingDevice()){

        }
        BPOutdoorSPreferenceHelper.setIsStartSport(context,true);
        // The Intent is built with the application context, not the caller's context.
        context.startService(new Intent(App.getAppContext(),OutDoorMainService.class));
    }

    public static  void stopOutdoorService(Context context,boolean needStopAll){
        // needStopAll is passed straight through to the daemon's stop broadcast.
        DaemonEnv.sendStopWorkBroadcast(context,needStopAll);
        BPOutdoorSPreferenceHelper.setIsStartSport(context,false);
        BPOutdoorSPreferenceHelper.setIsNeedBle(context,false);

    }
}
