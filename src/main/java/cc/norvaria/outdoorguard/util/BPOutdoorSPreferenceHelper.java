/*
 * Stores outdoor-sport settings and a copy of the user's profile in one SharedPreferences file,
 * "norvaria_outdoor_process", through static getter and setter pairs that share the key constants
 * below. Every call reopens the file with MODE_MULTI_PROCESS, which makes Android reload it when
 * another process has changed it, so a read can pick up values written elsewhere once they reach
 * disk. Each setter uses apply(), which updates the in-memory copy at once and writes to disk
 * later. Height, weight, gender, user ID and maximum heart rate are kept as strings, and the sport
 * type is an int. saveUser copies a profile bean into six profile keys in one call.
 */
package cc.norvaria.outdoorguard.util;

import android.content.Context;
import android.content.SharedPreferences;

import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.login.entity.UserBean;

/**
 * <p>
 * 描述 运动的一些设置信息
 * <p>
 */
public class BPOutdoorSPreferenceHelper {

    // Sharedpreference的文件名
    private static final String SHARED_UTILS = "norvaria_outdoor_process";

    // 语音开关
    private static final String OUTDOOR_SPORT_SPEECH = "outdoor_sport_speech";

    /**
     * Each key string is the literal name under which a value sits in the file, so changing a
     * string leaves values already stored under the old name unreachable.
     */
    private static final String KEY_IS_NEED_BLE = "is_need_ble";
    private static final String KEY_IS_NEED_SPEECH = "is_need_speech";
    private static final String KEY_IS_NEED_HEART_ALARM = "is_need_heart_alarm";
    /**
     * Start flag written by setIsStartSport, read back as false until it has been written.
     */
    private static final String KEY_IS_START_SPORT = "is_start_sport";

    /**
     * 最大心率
     */
    private static final String MAX_HEART_RATE = "max_heart_rate";
    /**
     * This key and the next four, plus the maximum heart rate key, are the six profile entries
     * that saveUser writes together from one UserBean.User.
     */
    private static final String KEY_USER_BIRTHDAY = "key_user_birthday";
    private static final String KEY_BODY_HEIGHT = "key_body_height";
    private static final String KEY_BODY_WEIGHT = "key_body_weight";
    private static final String KEY_USER_GENDER = "key_user_gender";
    private static final String KEY_USER_ID = "key_user_id";
    /**
     * 当前运动类型
     */
    private static final String OUTDOOR_SPORT_CURRENT_TYPE = "outdoor_sport_current_type";

    /**
     * 设置中 自动暂停
     */
    private static final String OUTDOOR_SPORT_AUTO_PAUSE = "outdoor_sport_auto_pause";
    /**
     * 设置中的 超速提醒速度设置
     */
    private static final String OUTDOOR_SPORT_RABBIT = "outdoor_sport_rabbit";

    /**
     * Raw overspeed reminder data kept as one string, separate from the on/off switch under
     * OUTDOOR_SPORT_RABBIT and from the selected speed.
     */
    private static final String OUTDOOR_SPORT_RABBIT_DATA = "outdoor_sport_rabbit_data";
    /**
     * 当前超速提醒速度
     */
    private static final String OUTDOOR_SPORT_RABBIT_SELECTED = "outdoor_sport_rabbit_selectetd";

    /**
     * Team flag and team ID are independent keys: writing false for the flag leaves any stored
     * team ID in place.
     */
    private static final String OUTDOOR_SPORT_IS_TEAM_SPORT = "outdoor_sport_is_team";
    private static final String OUTDOOR_SPORT_TEAM_ID = "outdoor_sport_team_id";

    /**
     * 获取当前的团队ID
     */
    public static String getCurrentSportTeamID(Context mContext) {
        // Returns an empty string when no ID was ever stored or it was stored as null, since
        // putString with null removes the key.
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        return settings.getString(OUTDOOR_SPORT_TEAM_ID, "");
    }

    /**
     * 设置当前的团队ID
     */
    public static void setCurrentSportTeamID(Context mContext, String data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // apply() returns before the disk write, so a read in another process straight after may
        // still see the previous ID.
        settings.edit().putString(OUTDOOR_SPORT_TEAM_ID, data).apply();
    }

    /**
     * 获取当前是否是团队运动
     */
    public static boolean getCurrentIsSportTeam(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to false, so an unset flag reads as a solo sport.
        return settings.getBoolean(OUTDOOR_SPORT_IS_TEAM_SPORT, false);
    }

    /**
     * 设置当前是否是团队运动
     */
    public static void setCurrentIsSportTeam(Context mContext, boolean data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(OUTDOOR_SPORT_IS_TEAM_SPORT, data).apply();
    }

    public static void setIsStartSport(Context mContext, boolean isStartSport) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Written with apply(), so this process sees the new flag at once while the disk copy
        // follows later.
        settings.edit().putBoolean(KEY_IS_START_SPORT, isStartSport).apply();
    }

    public static boolean getIsStartSport(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        return settings.getBoolean(KEY_IS_START_SPORT, false);
    }

    public static void setIsNeedBle(Context mContext, boolean isNeedBle) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(KEY_IS_NEED_BLE, isNeedBle).apply();
    }

    public static boolean getIsNeedBle(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to false, like the start flag.
        return settings.getBoolean(KEY_IS_NEED_BLE, false);
    }

    public static void setIsNeedSpeech(Context mContext, boolean isNeedSpeech) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(KEY_IS_NEED_SPEECH, isNeedSpeech).apply();
    }

    public static boolean getIsNeedSpeech(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to true, so voice prompts stay on until explicitly turned off, unlike the BLE
        // and start flags which default to false.
        return settings.getBoolean(KEY_IS_NEED_SPEECH, true);
    }

    public static void setIsNeedHeartAlarm(Context mContext, boolean isNeedHeartAlarm) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(KEY_IS_NEED_HEART_ALARM, isNeedHeartAlarm).apply();
    }

    public static boolean getIsNeedHeartAlarm(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Also defaults to true, so the heart-rate alarm is on for a user who never changed the
        // setting.
        return settings.getBoolean(KEY_IS_NEED_HEART_ALARM, true);
    }

    /**
     * 用户最大心率
     */
    public static String getUserMaxHeartReate(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Returns the string "0" when nothing is stored, so a numeric parse of the result yields 0
        // rather than throwing.
        return settings.getString(MAX_HEART_RATE, "0");
    }

    public static void setUserMaxHeartReate(Context mContext, String data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Stored verbatim with no check, so any text, including an empty or non-numeric string,
        // comes back unchanged from the getter.
        settings.edit().putString(MAX_HEART_RATE, data).apply();
    }

    /**
     * 用户生日
     */
    public static void setUserBirthday(Context mContext, String birthday) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(KEY_USER_BIRTHDAY, birthday).apply();
    }

    public static String getUserBirthday(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Empty string when no birthday has been saved or it was saved as null.
        return settings.getString(KEY_USER_BIRTHDAY, "");
    }

    /**
     * 获取超速提醒速度开关(true 开启超速提醒速度，false 关闭)
     */
    public static boolean getOutdoorSportRabbit(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to false, so the overspeed reminder is off until enabled.
        return settings.getBoolean(OUTDOOR_SPORT_RABBIT, false);
    }

    public static void setOutdoorSportRabbit(Context mContext, boolean rabbit) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(OUTDOOR_SPORT_RABBIT, rabbit).apply();
    }

    /**
     * 获取超速提醒数据
     */
    public static String getOutdoorSportRabbitData(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Empty string when no reminder data has been written.
        return settings.getString(OUTDOOR_SPORT_RABBIT_DATA, "");
    }

    public static void setOutdoorSportRabbitData(Context mContext, String data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(OUTDOOR_SPORT_RABBIT_DATA, data).apply();
    }

    /**
     * 用户体重
     */
    public static void setBodyWeight(Context mContext, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(KEY_BODY_WEIGHT, value).apply();
    }

    public static String getBodyWeight(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to "60", the same figure as the 60 kg default in CaloriesCalcDataBean; the
        // value is text, so any arithmetic needs a parse first.
        return settings.getString(KEY_BODY_WEIGHT, "60");
    }

    /**
     * 用户的身高
     */
    public static void setBodyHeight(Context mContext, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(KEY_BODY_HEIGHT, value).apply();
    }

    public static String getBodyHeight(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to "170", while CaloriesCalcDataBean keeps its default height as 1.70, so the
        // two figures are a factor of 100 apart.
        return settings.getString(KEY_BODY_HEIGHT, "170");
    }

    /**
     * 用户的性别
     */
    public static void setUserGender(Context mContext, String gender) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(KEY_USER_GENDER, gender).apply();
    }

    public static String getUserGender(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to "1", the same value CaloriesCalcDataBean uses for its default mSex.
        return settings.getString(KEY_USER_GENDER, "1");
    }

    /**
     * 用户ID
     */
    public static void setUserId(Context mContext, String userId) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getUserId(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to "1", so a profile that was never saved reads the same as a stored user ID of
        // "1".
        return settings.getString(KEY_USER_ID, "1");
    }

    /**
     * 获取当前正在运动的类型
     */
    public static int getCurrentSportType(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Falls back to OutdoorConstant.Running when unset; getInt throws ClassCastException if
        // the key holds a value of another type.
        return settings.getInt(OUTDOOR_SPORT_CURRENT_TYPE, OutdoorConstant.Running);
    }

    public static void setCurrentSportType(Context mContext, int data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putInt(OUTDOOR_SPORT_CURRENT_TYPE, data).apply();
    }

    /**
     * 自动暂停
     */
    public static boolean getOutdoorSportAutoPause(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Defaults to false, so auto pause is off unless the setting was saved.
        return settings.getBoolean(OUTDOOR_SPORT_AUTO_PAUSE, false);
    }

    public static void setOutdoorSportAutoPause(Context mContext, boolean autoPause) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putBoolean(OUTDOOR_SPORT_AUTO_PAUSE, autoPause).apply();
    }

    /**
     * 当前的超速提醒速度
     */
    public static String getOutdoorSportRabbitSelected(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        // Empty string until a speed has been selected and saved.
        return settings.getString(OUTDOOR_SPORT_RABBIT_SELECTED, "");
    }

    public static void setOutdoorSportRabbitSelected(Context mContext, String data) {
        SharedPreferences settings = mContext.getSharedPreferences(SHARED_UTILS, Context.MODE_MULTI_PROCESS);
        settings.edit().putString(OUTDOOR_SPORT_RABBIT_SELECTED, data).apply();
    }

    /**
     * Each field is written by its own setter with a separate apply(); a null field removes that
     * key, so its getter then returns its default. Any exception is swallowed: a null bean fails
     * reading its first field, before anything is written.
     */
    public static void saveUser(Context mContext, UserBean.User bean) {
        try {
            BPOutdoorSPreferenceHelper.setUserGender(mContext, bean.gender);
            BPOutdoorSPreferenceHelper.setUserId(mContext, bean.userId);
            BPOutdoorSPreferenceHelper.setUserBirthday(mContext, bean.birth);
            BPOutdoorSPreferenceHelper.setBodyHeight(mContext, bean.height);
            BPOutdoorSPreferenceHelper.setBodyWeight(mContext, bean.weight);
            BPOutdoorSPreferenceHelper.setUserMaxHeartReate(mContext, bean.maxHr);
        } catch (Exception ex) {

        }
    }
}
