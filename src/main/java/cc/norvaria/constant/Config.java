/*
 * Groups app-wide constants as static finals: store names, folder paths under external storage,
 * media type codes, integer message codes for broadcasts and push events, and pull-loading limits.
 * Each path is built by concatenation once at class initialization, so all the paths follow the
 * storage root of that moment. The message codes run from 1 to 32 in one sequence and the
 * network-response codes use 201 to 204, so a new code must stay clear of both ranges.
 * HARDWARE_PATH ends in a slash, so child names are appended without a leading one.
 */
package cc.norvaria.constant;

import android.os.Environment;

/**
 * Repeats several BaseConstant paths (NORVARIA_PATH, LOG_PATH, UPDATE_PATH, HARDWARE_PATH) with
 * the same expressions, so a change in one needs the same change in the other.
 */
public class Config {

    /**
     * Differs from the norvaria_ble and norvaria_outdoor names in BleConstant and OutdoorConstant,
     * so the three names do not collide.
     */
    public static final String UsSHARED_UTILS = "body_utils";
    public static final int MAP_TYPE_NORMAL = 1;
    public static final String DB_NAME = "norvaria_db";
    /**
     * BODYPLUS最大目录
     */
    public static final String NORVARIA_PATH_NAME = "/norvaria";
    /**
     * Computed once at class load from the external storage root, like BaseConstant.NORVARIA_PATH.
     */
    public static final String NORVARIA_PATH = Environment.getExternalStorageDirectory().toString() + NORVARIA_PATH_NAME;
    /**
     * 日志目录
     */
    public static final String LOG_PATH = NORVARIA_PATH + "/log/";
    /**
     * 升级路径
     */
    public static final String UPDATE_PATH = NORVARIA_PATH + "/update";
    /**
     * A second update tree beside UPDATE_PATH, with the same stm32 layout below it.
     */
    public static final String UPDATE_PATH2 = NORVARIA_PATH + "/update2";
    /**
     * 固件路径
     */
    public static final String UPDATE_STM32_PATH = UPDATE_PATH + "/stm32";
    /**
     * The same stm32 subfolder as UPDATE_STM32_PATH, but under update2.
     */
    public static final String UPDATE_STM32_PATH2= UPDATE_PATH2 + "/stm32";
    /**数据cache路径*/
    public static final String CACHE_DATA_PATH = NORVARIA_PATH+"/data/cache2";
    /**相机路径*/
    public static final String CAMERA_IMG_PATH = NORVARIA_PATH+"/data/cameraImg";
    /**裁剪路径*/
    public static final String CROP_IMG_PATH = NORVARIA_PATH+"/data/cropImg";
    /**裁剪的图文件*/
    public static final String CROPPED_IMAGE_NAME="CropImage.jpg";
    /**
     * The same string as AnalyzeConfig.ANALYSIS_DATA_PATH, because BASE_PATH there is
     * NORVARIA_PATH/data/Analyze, so the two must change together.
     */
    public static final String ANALYSIS_DATA_PATH=NORVARIA_PATH+"/data/Analyze/video";
    /**
     * Has no match in AnalyzeConfig and sits beside the Analyze folder, not inside it.
     */
    public static final String ANALYSIS_TRAIN_DATA_PATH=NORVARIA_PATH+"/data/trainingAnalysis";
    /**
     * Equals AnalyzeConfig.ANALYSIS_DATA_SAVE_PATH, the zip folder.
     */
    public static final String ANALYSIS_DATA_SAVE_PATH=NORVARIA_PATH+"/data/Analyze/zip";
    /**
     * Equals AnalyzeConfig.ANALYSIS_DATA_PLAY_PATH, the mpg folder.
     */
    public static final String ANALYSIS_DATA_PLAY_PATH=NORVARIA_PATH+"/data/Analyze/mpg";

    /**
     * 《--------------------数据--------------------》
     */
    /**
     * 蓝牙缓存
     */
    public static final String HARDWARE_PATH = NORVARIA_PATH + "/hardware/";

    //肌力数据路径
    public static final String BLE_MUSCLE_PATH = HARDWARE_PATH+"muscle";
   //肌力数据路径
    public static final String BLE_MUSCLE_ADV_PATH = HARDWARE_PATH+"muscle_advance";

    /**
     * 更新 APP 目录
     */
    public static final String UPDATE_PATH_APP = NORVARIA_PATH + "/updateApp";
    /**
     * 素材存储地址
     */
    public static final String MATERIAL_SAVE_PATH = NORVARIA_PATH+"/data/material";
    /**
     * 运动视频 存储地址
     */
    public static final String SPORT_SAVE_PATH = NORVARIA_PATH+"/data/downVideo";

    /**
     * 广告素材地址
     */
    public static final String SPLASH_AD_SAVE_PATH=NORVARIA_PATH+"/data/splashAd" ;
    /**
     * 俱乐部的图片路径
     */
    public static final String CLUB_AD_SAVE_PATH = NORVARIA_PATH+"/data/clubAd";
    /**
     * 图片
     */
    public static final int IMAGE_1 = 1;
    /**
     * IMAGE_1 to IMAGE_3 take the values 1 to 3 and VIDEO_1 takes 4, all in one numbering, so the
     * value alone separates the image kinds from video.
     */
    public static final int IMAGE_2 = 2;
    /**
     * A new image code must not use 4, which VIDEO_1 already holds.
     */
    public static final int IMAGE_3 = 3;
    /**
     * 视频
     */
    public static final int VIDEO_1 = 4;

    /**
     * 《--------------------广播--------------------》
     */
    // 手环的
    //蓝牙广播-心率
    public static final int BLE_HEART_MESSAGE = 1;
    //蓝牙广播-呼吸
    public static final int BLE_BREATHING_MESSAGE = 2;
    //蓝牙广播-体感前（左侧）
    public static final int BLE_FRONT_MESSAGE = 3;
    //蓝牙广播-体感后（右侧）
    public static final int BLE_BACK_MESSAGE = 4;

    // 自定义的消息
    // 自定义列表的
    public static final int DATA_BACK_CUSTOM_LIST = 5;
    // 训练列表的
    public static final int DATA_BACK_TRAIN_LIST = 6;
    // 历史课程
    public static final int DATA_HIS_TRAIN_LIST = 7;
    // 未接来电
    public static final int PHONE_RECEIVER = 8;
    //发现-俱乐部
    public static final int DATA_CLUB_LIST = 9;
    //俱乐部首页---俱乐部中选中的一个
    public static final int DATA_CLUB_HOME_ING = 10;
    // 分享裁剪之后的图片地址
    public static final int REPORT_SHARE_FREE = 11;
    //历史数据更新广播
    public static final int HIS_DATA_UPDATE = 12;
    //历史训练记录-计划训练列表
    public static final int DATA_HIS_PLAN_LIST = 13;
    //历史训练记录-自由训练列表
    public static final int DATA_HIS_FREE_LIST = 14;
    //历史训练记录-团操训练列表
    public static final int DATA_HIS_TEAM_LIST = 15;
    //自由训练列表
    public static final int DATA_BACK_FREE_LIST = 16;
    //plan历史
    public static final int DATA_BACK_PLAN_LIST = 17;
    //俱乐部数据更新
    public static final int DATA_CLUB_NUM = 18;
    //俱乐部数据更新
    public static final int DATA_BACK_PLAN_DELETE = 19;
    //我的训练列表的
    public static final int MY_EXERCISE_LIST = 20;
    //我的动身练列表的
    public static final int JPUSH_COACH_REVIEW = 21;
    //收到赞过来刷新界面
    public static final int JPUSH_PRAISE_REVIEW = 22;
    //我的-收到新的教练信息
    public static final int JPUSH_NEW_COACH = 23;
    //教练 更新好友列表
    public static final int ACTION_CONTACT_DELETED = 24;
    //hover显示文字
    public static final int DATA_SHOW_TEXT_HIS = 25;
    //教练查看你的加入活动状态
    public static final int JOIN_EXERCISE_EXIT = 26;
    //教练解除操作
    public static final int COACH_CANCEL_COURSE = 27;
    //教练指令
    public static final int JPUSH_COACH_ORDER = 28;
    //运动完成 hover
    public static final int JPUSH_COMPLETE_COURSE = 29;
    //好友通过/添加-广播
    public static final int JPUSH_FRIEND_AGREE = 30;
    //完成 体测
    public static final int JPUSH_COMPLETE_THE_TEST = 31;
    //结束课程
    public static final int COACH_FINISH_COURSE = 32;


    /*请求更新点赞数量*/
    public static final int NEED_REFRESH_REVIEW = 202;
    /*请求更新点赞赞过*/
    public static final int NET_RES_PRAISE_REVIEW = 201;
    /*新的教练添加信息*/
    public static final int NET_RES_NEW_COACH = 203;
    /*获取图腾使用情况*/
    public static final int NET_RES_TOTEM_UTIL_NOTIFY = 204;
    /**
     * pull loading
     */
    //上拉最大值
    public static final int PullLoadSize=10;
    //下拉的最大时间
    public static final int LoadMoreTime=200;



}
