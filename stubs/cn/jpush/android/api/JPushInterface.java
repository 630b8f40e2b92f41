// Stand-in for the push SDK (JPush): no push service is reachable here, so nothing is delivered. init registers
// the client, which the other calls need first. Setting the alias and tags is answered on the main thread, with
// success (code 0) once the client is registered, as the SDK does, and with an error (-1) before.
// [P1] It keeps whether the client is registered, the alias and tags last set while it is, and whether push is
// stopped (stopPush / resumePush).
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static Set<String> tags;
    private static boolean stopped;
    private static boolean registered;

    public static void init(Context context) {
        registered = true;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (registered) {
            JPushInterface.alias = alias;
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(registered ? 0 : -1, alias, tags);
                }
            });
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** The alias last set (the signed-in user's id), or null. */
    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
