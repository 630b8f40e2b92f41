/*
 * Handles JPush broadcasts by branching on the intent action. For custom messages and received
 * notifications, it parses the JSON "cn.jpush.android.EXTRA" string, reads a numeric "type" from
 * its nested "extras" object, and fires App callbacks keyed by Config constants. For opened
 * notifications, it starts either a web page or HomeActivity. The club branch also writes the
 * default club into UserPrefHelperUtils preferences. Exceptions are caught and printed, so a
 * malformed payload ends handling of that broadcast without crashing the receiver.
 */
package cc.norvaria.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cc.norvaria.App;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LogUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    public static final String JPUSH_NOTIFICATION = "jpush_notification";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String NOTIFICATION_ID = "notification_id";
    /**
     * NOTIFICATION_LOGIN and NOTIFICATION_TYPE are the extra keys HomeActivity receives when an
     * opened notification relaunches it.
     */
    public static final String NOTIFICATION_LOGIN = "notification_login";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final int DEFAULT_TYPE = -1;
    public static final int LOGIN_DEFAULT = -1;
    /**
     * This value is stored under NOTIFICATION_LOGIN when HomeActivity is started from a
     * notification.
     */
    public static final int LOGIN_DATA = 1;
    private static MyPushReceiver myPushReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Catches anything the branches let escape. A null bundle, or a null extra string reaching
        // isEmpty(), is printed here and the broadcast is dropped.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action before dispatch, so a failure inside it skips the
            // whole broadcast.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The registration id is only logged. Nothing is stored or sent.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //这是自定义推送 通过 callback接收

                String oldExtra = bundle.getString("cn.jpush.android.EXTRA");
                // getJSONObject("extras") throws when the key is missing. The inner catch then
                // swallows it and no callback fires.
                if (!oldExtra.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(oldExtra);
                        JSONObject json = jsonObject.getJSONObject("extras");
                        String str_currentRoomReceiverType = json.optString("type");
                        // For example, {"extras":{"type":"8"}} yields 8 and fires the
                        // contact-deleted callback, then the coach-order callback. A missing type
                        // gives 0, which matches no branch.
                        int type = getIntType(str_currentRoomReceiverType);
                        if (type == 6) {
                            App.getInstance().execCallBack(Config.JPUSH_NEW_COACH, true);
                        } else if (type == 8) {
                            App.getInstance().execCallBack(Config.ACTION_CONTACT_DELETED, "");
                            App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, "");
                        } else if (type == 5) {

                        } else if (type == 1) {
                            App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "");
                        } else if (type == 11) {
                            App.getInstance().execCallBack(Config.JPUSH_COMPLETE_COURSE, "");
                        } else if (type == 16) {
                            App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //这是通知栏下发通知 接收
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String oldExtra = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    // optJSONObject returns null when "extras" is absent. The optString call then
                    // throws, the catch below prints it, and nothing is dispatched.
                    JSONObject json = new JSONObject(oldExtra);
                    JSONObject extraJson = json.optJSONObject("extras");
                    String str_receivetype = extraJson.optString("type");
                    int receive_type = getIntType(str_receivetype);
                    // dispatch the push type to the matching app callbacks
                    switch (receive_type) {
                        case 1:
                            App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, true);
                            App.getInstance().execCallBack(Config.DATA_BACK_PLAN_LIST, "");
                            break;
                        // optString yields "" for a missing key, so an absent defClubId skips the
                        // update. The preferences are written before the callback so listeners
                        // reading them see the new club.
                        case 9://切换俱乐部
                            String defClubId = extraJson.optString("defClubId");
                            String clubName = extraJson.optString("defClubName");
                            if (defClubId != null && !defClubId.equalsIgnoreCase("")) {
                                UserPrefHelperUtils.getInstance().setDefClubId(defClubId);
                                UserPrefHelperUtils.getInstance().setClubName(clubName);
                                App.getInstance().execCallBack(Config.DATA_CLUB_NUM, "");
                            }
                            break;
                        case 5:
                            App.getInstance().execCallBack(Config.JPUSH_FRIEND_AGREE, true);
                            break;
                        case 12:
                            App.getInstance().execCallBack(Config.JPUSH_PRAISE_REVIEW, true);
                            break;
                        case 3:
                            App.getInstance().execCallBack(Config.JPUSH_COACH_REVIEW, true);
                            break;
                        case 10:
                            App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, true);
                            App.getInstance().execCallBack(Config.DATA_BACK_TRAIN_LIST, "");
                            break;
                        case 7:
                            App.getInstance().execCallBack(Config.JPUSH_COMPLETE_COURSE, true);
                            break;
                        case 11:
                            App.getInstance().execCallBack(Config.JPUSH_COMPLETE_COURSE, true);
                            break;
                        case 8:
                            App.getInstance().execCallBack(Config.ACTION_CONTACT_DELETED, "");
                            App.getInstance().execCallBack(Config.JPUSH_COACH_ORDER, "");
                            break;
                        case 14:
                            App.getInstance().execCallBack(Config.JPUSH_COMPLETE_THE_TEST, true);
                            break;
                        case 6:
                            App.getInstance().execCallBack(Config.JPUSH_NEW_COACH, true);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!oldExtra.isEmpty()) {
                    Intent sendIntent = new Intent(JPUSH_NOTIFICATION);
                    sendIntent.putExtra(NOTIFICATION_ID, notifactionId);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // 用户点击打开了通知
                String oldExtra = bundle.getString("cn.jpush.android.EXTRA");
                // Logs the raw extra before parsing, so payloads that fail to parse still appear
                // in the log.
                LogUtil.wshLog().i("用户点击打开了通知  应用是否在后台" + oldExtra);
                if (!oldExtra.isEmpty()) {
                    try {
                        JSONObject json = new JSONObject(oldExtra);
                        JSONObject extraJson = json.optJSONObject("extras");
                        // The type is taken from extras.type when present, otherwise from a
                        // top-level "type". getInt also accepts numeric strings such as "3". If
                        // neither key exists, it throws and the catch below ends handling.
                        int receive_type = extraJson != null && extraJson.has("type")
                                ? extraJson.getInt("type") : json.getInt("type");
                        // Type 3 opens a web page using "url" from the top-level object, not from
                        // extras. A missing url gives "". NEW_TASK is needed because this starts
                        // an activity from a receiver context.
                        if (receive_type == 3) {
                            String url = json.optString("url");
                            Intent intentUrl = new Intent();
                            intentUrl.setClass(context, FindWebActivity.class);
                            intentUrl.putExtra("title", " ");
                            intentUrl.putExtra("webUrl", url);
                            intentUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentUrl);
                        } else {
                            // Any other type restarts HomeActivity only when the app is judged to
                            // be in the background. CLEAR_TASK wipes the existing task so
                            // HomeActivity becomes its root and receives the type.
                            if (isApplicationBroughtToBackground(context)) {
                                Intent i = new Intent(context, HomeActivity.class);
                                i.putExtra(NOTIFICATION_LOGIN, LOGIN_DATA);
                                i.putExtra(NOTIFICATION_TYPE, receive_type);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                        .FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(i);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This defaults to false when the connection extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts a type string to an int, with null or "" giving 0. For example, "11" gives 11. A
     * non-numeric value like "abc" throws NumberFormatException to the caller's catch.
     */
    private int getIntType(String str_type) {
        int int_type = 0;
        if (str_type != null && !str_type.equalsIgnoreCase("")) {
            int_type = Integer.valueOf(str_type).intValue();
        }
        return int_type;
    }

    /**
     * Builds a log string with one line per bundle key. The notification id is read as an int and
     * the connection flag as a boolean. The JSON extra is expanded into one line per top-level
     * key, and every other key is read with getString, which yields null for values that are not
     * strings.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\n [EXTRA_NOTIFICATION_ID] key:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\n [EXTRA_CONNECTION_CHANGE] key:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped. A null extra would throw out of this
                // method into onReceive's outer catch.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\n [EXTRA_EXTRA] key:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\n [UN_KNOW] key:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * getRunningTasks(1) gives at most the most recent task. The method returns true only when
     * that task's top activity belongs to another package. A null or empty list returns false, so
     * an unknown state counts as foreground.
     */
    private boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
