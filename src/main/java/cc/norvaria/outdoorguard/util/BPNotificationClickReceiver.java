/*
 * Broadcast receiver for a notification tap. It opens the outdoor sporting screen when a running
 * task belongs to the "cc.norvaria" package, and the splash screen otherwise.
 */
package cc.norvaria.outdoorguard.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;

import java.util.List;

/**
 * <p>
 * 描述 通知的点击事件接收器
 * <p>
 */
public class BPNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        /**是否在运行中*/
        if (isAppRuning(context)) {
            Intent intent1 = new Intent(context, OutdoorSportingActivity.class);
            // NEW_TASK is required because a receiver's context is not an Activity, and
            // startActivity from a non-Activity context without it throws.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else {
            Intent intent1 = new Intent(context, SplashActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }
    /**
     * Only the first 100 running tasks are checked. A task counts if either its top or its base
     * activity belongs to the literal package "cc.norvaria".
     */
    private boolean isAppRuning(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        // If no task matches, including when the list is empty, the flag stays false and the
        // splash screen opens instead.
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals("cc.norvaria")
                    || info.baseActivity.getPackageName().equals("cc.norvaria")) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

}
