/*
 * Persists the signed-in user's account, profile, club, notification switches, training target and
 * sport totals as key-value pairs in one private SharedPreferences file named "key_cookie",
 * reached through a lazily created shared instance. Each setter opens its own editor and writes
 * one key, mostly with commit(), which writes synchronously, and for a few keys with apply(),
 * which writes asynchronously. Each getter reads its key back with a fixed default when the key is
 * absent. setUserInfo, setTargetData and setSportData split a bean into single-key setters, and
 * getTargetData and getSportData rebuild a fresh bean from the getters. The first-open flag lives
 * in a separate file, and saveBleData forwards to other helpers, so clearAll leaves both
 * untouched.
 */
package cc.norvaria.spref;

import android.content.Context;
import android.content.SharedPreferences;

import cc.norvaria.App;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.utils.LoginUtil;

/**
 * @desc 本地保存信息
 */
public class UserPrefHelperUtils {

    /**
     * Set lazily by getInstance. Because this field and the constructor are both public, other
     * code can read it or build further instances, and all of those instances open the same
     * preferences file.
     */
    public static UserPrefHelperUtils mInstance;

    /**
     * Name of the preferences file that holds every key in this class except the first-open flag;
     * the constructor passes it to getSharedPreferences.
     */
    private static final String USER_SP_UTILS = "key_cookie";

    /**
     * Opened once in the constructor and used by every getter and setter in the class except the
     * two first-open methods.
     */
    private SharedPreferences mSharedPre;
    private static final String KEY_COOKIE = "norvaria_user_sp";

    /**
     * The login flag is written with apply(), so getAppIsLogin sees the new value in memory at
     * once while the disk write finishes later.
     */
    private static final String KEY_APP_IS_LOGIN = "key_app_is_login";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String KEY_USER_UID = "key_user_uid";
    private static final String KEY_USER_ACCOUNT = "key_login_account";
    /**
     * The value under this key is only ever the output of LoginUtil.encryptString; see
     * setUserPassword and getUserPassword.
     */
    private static final String KEY_USER_PASSWORD = "key_login_password";
    private static final String KEY_USER_ACCOUNT_TOKEN = "key_login_account_token";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_USER_HEAD_URL = "key_user_head_url";
    private static final String KEY_USER_GENDER = "key_user_gender";
    private static final String KEY_USER_BIRTHDAY = "key_user_birthday";
    private static final String KEY_USER_INTRODUCTION = "key_user_introduction";

    /**
     * 城市/地域
     */
    private static final String KEY_USER_PROVINCE = "key_user_province";
    private static final String KEY_USER_CITY = "key_user_city";
    private static final String USER_INFO_PROFILE = "user_info_profile";
    private static final String USER_INFO_QRCODEURL = "user_info_qrCode";
    private static final String USER_INFO_WECHAT = "user_info_WeChat";
    /**
     * 个人资料保存
     */
    private static final String KEY_BODY_HEIGHT = "key_body_height";
    private static final String KEY_BODY_WEIGHT = "key_body_weight";


    /**
     * 手机号码
     */
    private static final String TO_USER_MOBILE = "mobile";

    //接收消息通知
    private static final String MESSAGE_NOTIFACTION = "messageNotifaction";
    //播放声音
    private static final String VOICE_NOTIFACTION = "voiceNotifaction";
    //震动提醒
    private static final String VIBRATE_NOTIFACTION = "vibrateNotifaction";
    //俱乐部名字
    private static final String TO_USER_CLUB_NAME = "clubName";
    //默认俱乐部
    private static final String TO_USER_DEF_CLUBID = "defClubId";
    //俱乐部数据number
    private static final String TO_USER_CLUBNUM_NUM = "clubNum_index";
    //登陆来源
    private static final String APP_USER_LOGINTYPE = "AppLoginType";
    private static final String APP_USER_OPENID = "openid";
    /**
     * 登录类型
     */
    private static final String APP_LONGIN_TYPE_WB = "app_login_wb";
    private static final String APP_LONGIN_TYPE_QQ = "app_login_qq";
    private static final String APP_LONGIN_TYPE_WX = "app_login_wx";

    /**
     * 环信好友备注名字
     */
    private static final String HX_FRIEND_REMARK = "hx_friend_remark";

    /**
     * 训练文件标记
     */
    private static final String IS_TRAIN_FILE = "is_train_file";

    //训练统计
    private static final String KEY_DONE_TOTAL = "key_done_total";
    private static final String KEY_USE_UP = "key_use_up";
    private static final String KEY_USER_HAVECOACH = "key_user_havecoach";

    /**
     * 网络请求的token
     */
    private static final String NET_WORK_TOKEN = "net_work_token";

    /**
     * 运动能力评估  时间 记录
     */
    public static final String AEESEE_RESTING_TIME = "assess_resting_time";
    /**
     * The keys from here to USER_IS_OPEN_BLE_TEST are public, unlike the rest, so code outside
     * this class can use the same key strings.
     */
    public static final String AEESEE_RUN_TIME = "assess_run_time";
    public static final String AEESEE_RUNFOUR_TIME = "assess_runfour_time";
    public static final String AEESEE_RECOVERY_TIME = "assess_recovery_time";
    public static final String USER_IS_BETA = "user_is_beta";//是否是 beta 用户
    public static final String USER_IS_OPEN_BLE_TEST = "user_is_open_ble_test";//是否需要开启蓝牙测试模块
    private static final String KEY_USER_CUSTOM_NUM = "key_user_custom_num";
    private static final String KEY_USER_COLLECT_NUM = "key_user_collect_num";
    private static final String KEY_USER_MILEAGE = "key_user_mileage";
    /**
     * 是否需要显示广告
     */
    private static final String IS_NEED_ADVERTISEMENT = "is_need_advertisement";
    /**
     * 营地运动能力测试显示提示
     */
    private static final String CAMP_SHOW_ASSESS = "camp_show_assess";
    /**
     * 营地运动能力测试显示提示的日期
     */
    private static final String CAMP_SHOW_ASSESS_DATE = "camp_show_assess_date";
    /**
     * 当前用的登陆平台
     */
    private static final String LOGIN_PLATFORM = "login_platform";
    /**
     * 个人中心，完善信息是否保存成功
     */
    private static final String EDITOR_PROFILE_UPDATE = "editor_profile_update";
    /**
     * 蓝牙连接提示弹窗
     */
    private static final String USER_SHOW_HEART_DIALOG = "user_show_heart_dialog";
    private static final String USER_SHOW_GUIDE_DIALOG = "user_show_guide_dialog";
    private static final String KEY_STEP_LENGTH = "key_step_length";

    /**
     * Used both as the name of a separate preferences file and as the key inside it, which keeps
     * the first-open flag out of the main file and so out of reach of clearAll.
     */
    private static final String IS_FIRST_OPEN = "is_first_open";
    private static final String TOP_HEIGHT = "top_height";
    private static final String VIEW_TOP = "view_top";

    /**
     * 目标数据
     */

    private static final String TARGET_GOALTYPE = "target_goalType";
    private static final String TARGET_GOALVALUE = "target_goalValue";
    private static final String TARGET_DONEAT = "target_doneAt";
    private static final String TARGET_DONEVALUE = "target_doneValue";
    private static final String TARGET_DONETYPE = "target_doneType";
    private static final String TARGET_CREATEDAT = "target_createdAt";

    /**
     * 运动数据
     */
    private static final String TOTAL_LEVEL = "total_level";
    private static final String TOTAL_TRIMP = "total_trimp";
    private static final String TOTAL_KCAL = "total_kcal";
    private static final String TOTAL_TIME = "total_time";
    private static final String TOTAL_DAYS = "total_days";
    /**
     * Read back by getNetBaseSet with a default of 1, not the 0 that the other int keys use.
     */
    private static final String KEY_NET_SET = "key_net_set";
    /**
     * 第三方平台昵称
     */
    private static final String PLAFORM_NICKNAME = "plaform_nickname";

    /**
     * Double-checked lazy creation. The unsynchronized check skips locking once an instance
     * exists, and the second check inside the class lock stops two threads that both saw null from
     * each building one.
     */
    public static UserPrefHelperUtils getInstance() {

        if (mInstance == null) {
            synchronized (UserPrefHelperUtils.class) {
                if (mInstance == null) {
                    mInstance = new UserPrefHelperUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 首页顶部view高度
     *
     * @param height
     */
    public void setTopHeight(int height) {
        // commit() writes to disk on the calling thread before returning; getTopHeight returns 0
        // until this has run.
        mSharedPre.edit().putInt(TOP_HEIGHT, height).commit();
    }

    public void setViewTop(int top) {
        mSharedPre.edit().putInt(VIEW_TOP, top).commit();
    }

    public int getTopHeight() {
        return mSharedPre.getInt(TOP_HEIGHT, 0);
    }

    public int getViewTop() {
        return mSharedPre.getInt(VIEW_TOP, 0);
    }

    /**
     * Opens the private main file. App.getAppContext() must already return a Context when the
     * first instance is built, or this call throws NullPointerException.
     */
    public UserPrefHelperUtils() {
        mSharedPre = App.getAppContext().getSharedPreferences(USER_SP_UTILS, Context.MODE_PRIVATE);
    }

    /**
     * app是否已登录
     *
     * @param isLogin
     */
    public void setAppIsLogin(boolean isLogin) {
        mSharedPre.edit().putBoolean(KEY_APP_IS_LOGIN, isLogin).apply();
    }

    public boolean getAppIsLogin() {
        // Stays false until setAppIsLogin(true) runs, and returns to false after clearAll.
        return mSharedPre.getBoolean(KEY_APP_IS_LOGIN, false);
    }


    public void setUserUid(String uid) {
        mSharedPre.edit().putString(KEY_USER_UID, uid).commit();
    }

    public String getUserUid() {
        return mSharedPre.getString(KEY_USER_UID, "");
    }

    public void setUserName(String name) {
        mSharedPre.edit().putString(KEY_USER_NAME, name).commit();
    }

    public String getUserName() {
        return mSharedPre.getString(KEY_USER_NAME, "");
    }

    public void setUserPassword(String password) {
        // The password goes through LoginUtil.encryptString before storage, so the file holds that
        // method's output rather than the string passed in; getUserPassword reverses the step with
        // decryptString.
        mSharedPre.edit().putString(KEY_USER_PASSWORD, LoginUtil.encryptString(password)).commit();
    }

    public String getUserPassword() {
        // Reads the stored form and runs it through LoginUtil.decryptString. When no password was
        // ever saved, the input handed to decryptString is the empty-string default rather than
        // null.
        return LoginUtil.decryptString(mSharedPre.getString(KEY_USER_PASSWORD, ""));
    }

    public void setUserAccount(String account) {
        mSharedPre.edit().putString(KEY_USER_ACCOUNT, account).commit();
    }

    public String getUserAccount() {
        return mSharedPre.getString(KEY_USER_ACCOUNT, "");
    }

    public void setUserAccountToken(String token) {
        mSharedPre.edit().putString(KEY_USER_ACCOUNT_TOKEN, token).commit();
    }

    public String getUserAccountToken() {
        return mSharedPre.getString(KEY_USER_ACCOUNT_TOKEN, "");
    }

    public void setUserHeadUrl(String headUrl) {
        mSharedPre.edit().putString(KEY_USER_HEAD_URL, headUrl).commit();
    }

    public String getUserHeadUrl() {
        return mSharedPre.getString(KEY_USER_HEAD_URL, "");
    }

    public void setUserGender(String gender) {
        mSharedPre.edit().putString(KEY_USER_GENDER, gender).commit();
    }

    public String getUserGender() {
        // An absent gender reads as "1" rather than empty, unlike the other profile strings.
        return mSharedPre.getString(KEY_USER_GENDER, "1");
    }

    public void setUserBirthday(String birthday) {
        mSharedPre.edit().putString(KEY_USER_BIRTHDAY, birthday).commit();
    }

    public String getUserBirthday() {
        return mSharedPre.getString(KEY_USER_BIRTHDAY, "");
    }

    public String getUserIntroduction() {
        return mSharedPre.getString(KEY_USER_INTRODUCTION, "");
    }

    public void setUserIntroduction(String introduction) {
        mSharedPre.edit().putString(KEY_USER_INTRODUCTION, introduction).commit();
    }

    /**
     * 城市地域
     */
    public void setUserProvince(String province) {
        mSharedPre.edit().putString(KEY_USER_PROVINCE, province).commit();
    }

    public String getUserProvince() {
        return mSharedPre.getString(KEY_USER_PROVINCE, "");
    }

    public void setUserCity(String city) {
        mSharedPre.edit().putString(KEY_USER_CITY, city).commit();
    }

    public String getUserCity() {
        return mSharedPre.getString(KEY_USER_CITY, "");
    }

    public void setUserProfile(String profile) {
        // setUserInfo(UserBean.User) writes the same value here and under the introduction key;
        // the EditorProfileInfo overload leaves this key alone.
        mSharedPre.edit().putString(USER_INFO_PROFILE, profile).commit();
    }

    public String getUserProfile() {
        return mSharedPre.getString(USER_INFO_PROFILE, "");
    }

    public void setEditorProfileUpdate(boolean value) {
        mSharedPre.edit().putBoolean(EDITOR_PROFILE_UPDATE, value).commit();
    }

    public boolean getEditorProfileUpdate() {
        // setUserInfo(EditorProfileInfo) turns this flag true. It only becomes false again through
        // an explicit setEditorProfileUpdate(false) or through clearAll.
        return mSharedPre.getBoolean(EDITOR_PROFILE_UPDATE, false);
    }

    /**
     * 体重身高
     */
    public void setBodyHeight(int value) {
        // Height is kept as an int and weight as a float; both setUserInfo overloads parse them
        // from strings before calling these setters.
        mSharedPre.edit().putInt(KEY_BODY_HEIGHT, value).commit();
    }

    public void setBodyWeight(float value) {
        mSharedPre.edit().putFloat(KEY_BODY_WEIGHT, value).commit();
    }

    public float getBodyWeight() {
        return mSharedPre.getFloat(KEY_BODY_WEIGHT, 0f);
    }

    public int getBodyHeight() {
        return mSharedPre.getInt(KEY_BODY_HEIGHT, 0);
    }

    /**
     * 手机号码
     *
     * @return
     */
    public String getUserMobile() {
        return mSharedPre.getString(TO_USER_MOBILE, "");
    }

    public void setUserMobile(String userMobile) {
        mSharedPre.edit().putString(TO_USER_MOBILE, userMobile).commit();
    }

    /**
     * 所属俱乐部名字
     *
     * @return
     */
    public String getClubName() {
        return mSharedPre.getString(TO_USER_CLUB_NAME, "");
    }

    public void setClubName(String clubName) {
        mSharedPre.edit().putString(TO_USER_CLUB_NAME, clubName).commit();
    }

    /**
     * 所属俱乐部id
     *
     * @return
     */
    public String getDefClubId() {
        // The club id is stored as a string, and "0" comes back when it was never set.
        return mSharedPre.getString(TO_USER_DEF_CLUBID, "0");
    }

    public void setDefClubId(String clubId) {
        mSharedPre.edit().putString(TO_USER_DEF_CLUBID, clubId).commit();
    }

    /**
     * 俱乐部在数组里面的index
     */
    public int getClubIndex() {
        // An unset index also reads as 0, so a caller cannot tell a stored 0 from a missing value.
        return mSharedPre.getInt(TO_USER_CLUBNUM_NUM, 0);
    }

    public void setClubIndex(int clubNum) {
        mSharedPre.edit().putInt(TO_USER_CLUBNUM_NUM, clubNum).commit();
    }

    public String getAppLoginType() {
        // Returns "1" when nothing was saved, so an unset login type looks the same as one stored
        // as "1".
        return mSharedPre.getString(APP_USER_LOGINTYPE, "1");
    }

    public void setAppLoginType(String AppLoginType) {
        mSharedPre.edit().putString(APP_USER_LOGINTYPE, AppLoginType).commit();
    }

    /**
     * 用户的openId
     *
     * @return
     */
    public String getUserOpenId() {
        // Like getAppLoginType, returns "1" rather than empty when the key is absent.
        return mSharedPre.getString(APP_USER_OPENID, "1");
    }

    public void setUserOpenId(String UserOpenId) {
        mSharedPre.edit().putString(APP_USER_OPENID, UserOpenId).commit();
    }

    /**
     * 用户的accessToken
     *
     * @return
     */
    public String getAccessToken() {
        return mSharedPre.getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        mSharedPre.edit().putString(ACCESS_TOKEN, accessToken).commit();
    }

    public void clearAll() {
        // Removes every key in the main file through apply(). The first-open flag in its own file
        // and anything saveBleData handed to other helpers are kept. This instance stays usable
        // afterwards, with every getter back at its default.
        mSharedPre.edit().clear().apply();
    }

    /**
     * app接收消息通知开关
     *
     * @param hasNotifaciton
     */
    public void setMessageNotifaction(boolean hasNotifaciton) {
        mSharedPre.edit().putBoolean(MESSAGE_NOTIFACTION, hasNotifaciton).commit();
    }

    public boolean hasMessageNotifaction() {
        // The message, voice and vibrate switches all read as false until they are explicitly
        // turned on.
        return mSharedPre.getBoolean(MESSAGE_NOTIFACTION, false);
    }

    /**
     * 语音播报开关
     *
     * @param voiceNotification
     */
    public void setVoiceNotification(boolean voiceNotification) {
        mSharedPre.edit().putBoolean(VOICE_NOTIFACTION, voiceNotification).commit();
    }

    public boolean hasVoiceNotifaction() {
        return mSharedPre.getBoolean(VOICE_NOTIFACTION, false);
    }

    /**
     * 震动开关
     *
     * @param vibrateNotification
     */
    public void setVibrateNotification(boolean vibrateNotification) {
        mSharedPre.edit().putBoolean(VIBRATE_NOTIFACTION, vibrateNotification).commit();
    }

    public boolean hasVibrateNotifaction() {
        return mSharedPre.getBoolean(VIBRATE_NOTIFACTION, false);
    }

    /**
     * 微信登陆
     *
     * @param isBoolean
     */
    public void setLoginType_wx(boolean isBoolean) {
        mSharedPre.edit().putBoolean(APP_LONGIN_TYPE_WX, isBoolean).commit();
    }

    /**
     * Hands the bean to other helpers instead of writing to this file: BlePrefHelper gets the
     * whole bean, and BPOutdoorSPreferenceHelper gets its user field with the application context.
     * userBean must be non-null.
     */
    public void saveBleData(UserBean userBean) {
        BlePrefHelper.getInstance().saveBleData(userBean);
        BPOutdoorSPreferenceHelper.saveUser(App.getAppContext(), userBean.user);
    }

    public String getRemark() {
        return mSharedPre.getString(HX_FRIEND_REMARK, "");
    }

    public void setRemark(String remark) {
        mSharedPre.edit().putString(HX_FRIEND_REMARK, remark).commit();
    }

    public String getNetWorkToken() {
        return mSharedPre.getString(NET_WORK_TOKEN, "");
    }

    public void setNetWorkToken(String token) {
        // This token, the four assessment times and the beta and BLE-test flags are written with
        // apply(). The call returns before the disk write, but readers in the same process see the
        // value at once.
        mSharedPre.edit().putString(NET_WORK_TOKEN, token).apply();
    }

    public String getAssessRestingTime() {
        return mSharedPre.getString(AEESEE_RESTING_TIME, "");
    }

    public void setAssessRestingTime(String time) {
        mSharedPre.edit().putString(AEESEE_RESTING_TIME, time).apply();
    }

    public String getAssessRunTime() {
        return mSharedPre.getString(AEESEE_RUN_TIME, "");
    }

    public void setAssessRunTime(String time) {
        mSharedPre.edit().putString(AEESEE_RUN_TIME, time).apply();
    }

    public String getAssessRunfourTime() {
        return mSharedPre.getString(AEESEE_RUNFOUR_TIME, "");
    }

    public void setAssessRunfourTime(String time) {
        mSharedPre.edit().putString(AEESEE_RUNFOUR_TIME, time).apply();
    }

    public String getAssessRecoveryTime() {
        return mSharedPre.getString(AEESEE_RECOVERY_TIME, "");
    }

    public void setAssessRecoveryTime(String time) {
        mSharedPre.edit().putString(AEESEE_RECOVERY_TIME, time).apply();
    }

    public boolean getUserIsBeta() {
        return mSharedPre.getBoolean(USER_IS_BETA, false);
    }

    public void setUserIsBeta(boolean isBeta) {
        mSharedPre.edit().putBoolean(USER_IS_BETA, isBeta).apply();
    }

    public boolean getUserIsOpenBleTest() {
        return mSharedPre.getBoolean(USER_IS_OPEN_BLE_TEST, false);
    }

    public void setUserIsOpenBleTest(boolean isOpen) {
        mSharedPre.edit().putBoolean(USER_IS_OPEN_BLE_TEST, isOpen).apply();
    }


    public void setNetBaseSet(int type) {
        mSharedPre.edit().putInt(KEY_NET_SET, type).apply();
    }

    public int getNetBaseSet() {
        // Returns 1 when the key was never written.
        return mSharedPre.getInt(KEY_NET_SET, 1);
    }

    /**
     * Copies a server user record into the file one key at a time, in the order below, with a
     * separate write for each key. height, weight and isBeta must parse or compare without
     * throwing, or the method stops partway with the earlier keys already saved.
     */
    public void setUserInfo(UserBean.User user) {
        setUserUid(user.userId);
        setUserMobile(user.mobile);
        setUserName(user.nickname);
        setUserHeadUrl(user.avatarUrl);
        setUserGender(user.gender);
        setUserBirthday(user.birth);
        // Example: height "170" stores 170, but "170.5", "" or null makes parseInt throw
        // NumberFormatException. In that case uid, mobile, name, avatar, gender and birthday are
        // already saved and the later keys keep their old values.
        setBodyHeight(Integer.parseInt(user.height));
        // Float.parseFloat turns "62.5" into 62.5f; null throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        setBodyWeight(Float.parseFloat(user.weight));
        // The same profile string is written here under the introduction key and again three lines
        // down under USER_INFO_PROFILE, so getUserIntroduction and getUserProfile return the same
        // value.
        setUserIntroduction(user.profile);
        setUserProvince(user.province);
        setUserCity(user.city);
        setUserProfile(user.profile);
        // Only the exact string "1" gives true; "0", "true" or any other text stores false. A null
        // isBeta throws NullPointerException after all the preceding keys are saved.
        setUserIsBeta(user.isBeta.equals("1") ? true : false);
        setUserQrCodeUrl(user.qrCodeUrl);
        setUserWeChat(user.weChat);
        // The auth token is stored last, so it is written only when every earlier step has
        // succeeded.
        setUserAccountToken(user.authToken);
    }

    /**
     * Applies an edited profile. It writes fewer keys than the User overload: mobile, account
     * token and USER_INFO_PROFILE keep their values. It also marks the edit as saved through
     * EDITOR_PROFILE_UPDATE. Height and weight follow the same parsing and partial-write behaviour
     * as the other overload.
     */
    public void setUserInfo(EditorProfileInfo editorProfileInfo) {
        setUserUid(editorProfileInfo.userId);
        setUserName(editorProfileInfo.nickname);
        setUserHeadUrl(editorProfileInfo.avatarUrl);
        setUserGender(editorProfileInfo.gender);
        setUserBirthday(editorProfileInfo.birth);
        setBodyHeight(Integer.parseInt(editorProfileInfo.height));
        setBodyWeight(Float.parseFloat(editorProfileInfo.weight));
        setUserIntroduction(editorProfileInfo.profile);
        setUserProvince(editorProfileInfo.province);
        setUserCity(editorProfileInfo.city);
        // Runs only after height and weight have parsed, so a failed parse leaves this flag at its
        // previous value.
        setEditorProfileUpdate(true);//用户信息编辑修改

        // A null isBeta is skipped, which keeps whatever beta flag was stored before. A non-null
        // value follows the same rule as the other overload, where only "1" gives true.
        if (editorProfileInfo.isBeta != null) {
            setUserIsBeta(editorProfileInfo.isBeta.equals("1") ? true : false);//是否是 beta 用户
        }

        setUserQrCodeUrl(editorProfileInfo.qrCodeUrl);
        setUserWeChat(editorProfileInfo.weChat);
    }

    /**
     * Club id and name are written as two separate commits; club must be non-null.
     */
    public void setClub(UserBean.Club club) {
        setDefClubId(club.clubId);
        setClubName(club.clubName);
    }

    public void setIsCamp(int isCamp) {
        // The flag is an int that getIsCamp reads with a default of 0. The matching date string is
        // stored separately by setIsCampDate, so the flag and the date are not written together in
        // one edit.
        mSharedPre.edit().putInt(CAMP_SHOW_ASSESS, isCamp).commit();
    }

    public int getIsCamp() {
        return mSharedPre.getInt(CAMP_SHOW_ASSESS, 0);
    }

    public void setIsCampDate(String date) {
        mSharedPre.edit().putString(CAMP_SHOW_ASSESS_DATE, date).commit();
    }

    public String getIsCampDate() {
        return mSharedPre.getString(CAMP_SHOW_ASSESS_DATE, "");
    }

    public void setShowDialogHeart(int isCamp) {
        // The parameter name matches setIsCamp, but the value is stored under the heart-dialog
        // key; reads default to 0.
        mSharedPre.edit().putInt(USER_SHOW_HEART_DIALOG, isCamp).commit();
    }

    public int getShowDialogHeart() {
        return mSharedPre.getInt(USER_SHOW_HEART_DIALOG,0);
    }

    /**
     * 保存是否需要开屏广告
     *
     * @param isNeedAd
     */
    public void setNeedAdvertisement(boolean isNeedAd) {
        mSharedPre.edit().putBoolean(IS_NEED_ADVERTISEMENT, isNeedAd).apply();
    }

    /**
     * 是否需要开屏广告
     *
     * @return
     */
    public boolean isNeedAdvertisement() {
        return mSharedPre.getBoolean(IS_NEED_ADVERTISEMENT, false);
    }

    public void setShowDialogGuide(int isCamp) {
        mSharedPre.edit().putInt(USER_SHOW_GUIDE_DIALOG, isCamp).commit();
    }

    public int getShowDialogGuide() {
        return mSharedPre.getInt(USER_SHOW_GUIDE_DIALOG,0);
    }

    public void setIsTrainFile(boolean value) {
        mSharedPre.edit().putBoolean(IS_TRAIN_FILE, value).commit();
    }

    public boolean getIsTrainFile() {
        return mSharedPre.getBoolean(IS_TRAIN_FILE, false);
    }

    public void setUserQrCodeUrl(String qrCodeUrl) {
        mSharedPre.edit().putString(USER_INFO_QRCODEURL, qrCodeUrl).commit();
    }

    public String getUserQrCodeUrl() {
        return mSharedPre.getString(USER_INFO_QRCODEURL, "");
    }

    public void setUserWeChat(String weChat) {
        mSharedPre.edit().putString(USER_INFO_WECHAT, weChat).commit();
    }

    public String getUserWeChat() {
        return mSharedPre.getString(USER_INFO_WECHAT, "");
    }

    /**
     * 保存目标数据
     *
     * @param targetData
     */
    public void setTargetData(TargetBean targetData) {
        // Six separate commits, one per field, so a reader between them may see a mix of old and
        // new target values. A null targetData throws at the first getter, before anything is
        // written.
        setTarget_goalType(targetData.getGoalType());
        setTarget_goalValue(targetData.getGoalValue());
        setTarget_doneAt(targetData.getDoneAt());
        setTarget_doneValue(targetData.getDoneValue());
        setTarget_doneType(targetData.getDoneType());
        setTarget_createdAt(targetData.getCreatedAt());
    }

    /**
     * 获取目标数据
     */
    public TargetBean getTargetData() {
        // Returns a new bean on every call, filled from stored values or defaults. With nothing
        // saved, it holds goalType "0", goalValue "0", doneAt "", doneValue "0.00", doneType "0"
        // and createdAt "".
        TargetBean targetData = new TargetBean();
        targetData.setGoalType(getTarget_goalType());
        targetData.setGoalValue(getTarget_goalValue());
        targetData.setDoneAt(getTarget_doneAt());
        targetData.setDoneValue(getTarget_doneValue());
        targetData.setDoneType(getTarget_doneType());
        targetData.setCreatedAt(getTarget_createdAt());
        return targetData;
    }

    /**
     * 保存运动数据
     *
     * @param sportData
     */
    public void setSportData(SportDataBean sportData) {
        // Five separate commits that store level, TRIMP, calories, time and days as the same
        // strings the bean's getters return.
        setSportLevel(sportData.getLevel());
        setSportTotalTrimp(sportData.getTotalTrimp());
        setTotalKCal(sportData.getTotalKCal());
        setTotalTime(sportData.getTotalTime());
        setTotalDays(sportData.getTotalDays());
    }

    /**
     * 获取运动数据
     */
    public SportDataBean getSportData() {
        // Rebuilds a fresh bean; each field comes back as the empty string when its key was never
        // written.
        SportDataBean sportDataBean = new SportDataBean();
        sportDataBean.setLevel(getSportLevel());
        sportDataBean.setTotalTrimp(getTotalTrimp());
        sportDataBean.setTotalKCal(getTotalKCal());
        sportDataBean.setTotalDays(getTotalDays());
        sportDataBean.setTotalTime(getTotalTime());

        return sportDataBean;
    }

    /**
     * 目标类型
     */
    public void setTarget_goalType(String goalType) {
        mSharedPre.edit().putString(TARGET_GOALTYPE, goalType).commit();
    }

    public String getTarget_goalType() {
        return mSharedPre.getString(TARGET_GOALTYPE, "0");
    }

    /**
     * 目标值
     */
    public void setTarget_goalValue(String goalValue) {
        mSharedPre.edit().putString(TARGET_GOALVALUE, goalValue).commit();
    }

    public String getTarget_goalValue() {
        return mSharedPre.getString(TARGET_GOALVALUE, "0");
    }

    /**
     * 上次完成时间
     */

    public void setTarget_doneAt(String doneAt) {
        mSharedPre.edit().putString(TARGET_DONEAT, doneAt).commit();
    }

    public String getTarget_doneAt() {
        return mSharedPre.getString(TARGET_DONEAT, "");
    }

    /**
     * 上次完成值
     */
    public void setTarget_doneValue(String doneValue) {
        mSharedPre.edit().putString(TARGET_DONEVALUE, doneValue).commit();
    }

    public String getTarget_doneValue() {
        // An absent value reads as "0.00", a two-decimal string, unlike the "0" defaults of the
        // goal and type fields.
        return mSharedPre.getString(TARGET_DONEVALUE, "0.00");
    }

    /**
     * 上次完成类型
     */
    public void setTarget_doneType(String doneType) {
        mSharedPre.edit().putString(TARGET_DONETYPE, doneType).commit();
    }

    public String getTarget_doneType() {
        return mSharedPre.getString(TARGET_DONETYPE, "0");
    }

    /**
     * 目标创建时间
     */
    public void setTarget_createdAt(String createdAt) {
        mSharedPre.edit().putString(TARGET_CREATEDAT, createdAt).commit();
    }

    public String getTarget_createdAt() {
        return mSharedPre.getString(TARGET_CREATEDAT, "");
    }

    /**
     * 运动等级
     */
    public void setSportLevel(String level) {
        mSharedPre.edit().putString(TOTAL_LEVEL, level).commit();
    }

    public String getSportLevel() {
        return mSharedPre.getString(TOTAL_LEVEL, "");
    }

    /**
     * 累计训练负荷
     */
    public void setSportTotalTrimp(String totalTrimp) {
        mSharedPre.edit().putString(TOTAL_TRIMP, totalTrimp).commit();
    }

    public String getTotalTrimp() {
        return mSharedPre.getString(TOTAL_TRIMP, "");
    }

    /**
     * 累计卡路里
     */
    public void setTotalKCal(String totalKCal) {
        mSharedPre.edit().putString(TOTAL_KCAL, totalKCal).commit();
    }

    public String getTotalKCal() {
        return mSharedPre.getString(TOTAL_KCAL, "");
    }

    /**
     * 累计总时长
     */
    public void setTotalTime(String totalTime) {
        mSharedPre.edit().putString(TOTAL_TIME, totalTime).commit();
    }

    public String getTotalTime() {
        return mSharedPre.getString(TOTAL_TIME, "");
    }

    /**
     * 累计总天数
     */
    public void setTotalDays(String totalDays) {
        mSharedPre.edit().putString(TOTAL_DAYS, totalDays).commit();
    }

    public String getTotalDays() {
        return mSharedPre.getString(TOTAL_DAYS, "");
    }

    public void setPlaform(String platform) {
        mSharedPre.edit().putString(LOGIN_PLATFORM, platform).commit();
    }

    public String getPlaform() {
        return mSharedPre.getString(LOGIN_PLATFORM, "");
    }

    public void setIsFirstOpenApp(boolean isfirst) {
        // Writes to the separate is_first_open file with apply(), so clearAll on the main file
        // never resets this flag.
        App.getAppContext().getSharedPreferences(IS_FIRST_OPEN, Context.MODE_PRIVATE).edit().putBoolean(IS_FIRST_OPEN, isfirst).apply();
    }

    public boolean getIsFirstOpenApp() {
        // Returns true until setIsFirstOpenApp(false) has been stored, which includes a fresh
        // install where the file does not exist yet.
        return App.getAppContext().getSharedPreferences(IS_FIRST_OPEN, Context.MODE_PRIVATE).getBoolean(IS_FIRST_OPEN, true);
    }

    public void setPlaformNickName(String nickname) {
        mSharedPre.edit().putString(PLAFORM_NICKNAME, nickname).commit();
    }

    public String getPlaformNickName() {
        return mSharedPre.getString(PLAFORM_NICKNAME, "");
    }
}
