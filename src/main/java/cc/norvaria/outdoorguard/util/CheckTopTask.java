/*
 * Runnable that brings the app back to the front: when run, it finds this process in the
 * running-process list and, unless its importance is foreground, starts the stored activity class.
 * startForeground is static, so it can also launch the activity directly without the check.
 */
package cc.norvaria.outdoorguard.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * <p>
 * 描述 App 转到后台的显示在前台
 * <p>
 */
public class CheckTopTask implements Runnable {

    private Context context;
    private Class<Activity> activityClass;

    public CheckTopTask(Context context, Class activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void run() {
        // A false result from any cause, including a swallowed exception, leads to a launch.
        boolean foregroud = isForeground(context);
        if (!foregroud) {
            startForeground(context, activityClass);
        }
    }

    /**
     * @param activityClass ：处于前台时显示的Activity
     */
    public static void startForeground(Context context, Class activityClass) {
        try {
            Intent intent = new Intent(context, activityClass);
            // NEW_TASK lets a non-Activity context start the activity, and SINGLE_TOP reuses an
            // instance already at the top of its task instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 检测自己的应用当前是否处于前台状态
     * IMPORTANCE_FOREGROUND= 100
     * IMPORTANCE_VISIBLE= 200
     * IMPORTANCE_SERVICE= 300
     * IMPORTANCE_BACKGROUND= 400
     * IMPORTANCE_EMPTY= 500
     *
     * @return true: 前台显示; false: 后台显示
     */
    private boolean isForeground(Context context) {
        boolean runInForeground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
            if (infoList != null) {

                int myPid = android.os.Process.myPid();

                for (ActivityManager.RunningAppProcessInfo ai : infoList) {
                    if (ai.pid == myPid) {
                        // Only IMPORTANCE_FOREGROUND or a lower value counts, so a process that is
                        // visible but not foreground (200) reads as background and run()
                        // relaunches the activity.
                        if (ai.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            runInForeground = true;
                        }
                        // Stops at this process's own entry; if the list is null, lacks this pid,
                        // or a call throws, the result stays false.
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
        return runInForeground;
    }
}
