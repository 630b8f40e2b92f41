/*
 * Holds relative request paths for the personal-center features. Each constant names an endpoint
 * group and picks an action through its do query parameter. Together they cover profile, body
 * data, body tests, training dynamics, firmware, coach bookings and notifications.
 */
package cc.norvaria.mvp.module.me.NetConfig;

/**
 * Interface fields are implicitly public static final, so callers read these as compile-time
 * String constants; none of the values carries a scheme or host.
 */
public interface NetMeConfig {
    /**
     * 个人中心接口
     *
     * */
    String USER_INFO_URL = "users?do=userInfo";
    String USER_BASIC_INFO = "users?do=basicInfo";
    String APP_VERSION_UPDATE_URL = "app?do=getNewesVn";
    /**
     * Has the same path and action as USER_BASIC_INFO, but the two are separate constants, so
     * editing one leaves the other unchanged.
     */
    String UPDATE_USER_PROFILE_URL = "users?do=basicInfo";
    String MODIFY_PASSWORD_URL = "users?do=modPasswd";

    /**
     * 身体素质信息
     * */
    String USER_BODYDATA_ADD ="physical?do=add";
    String USER_BODYDATA_HISTORY = "physical?do=history";

    /**
     * 体测接口
     * */
    String TOTEM_POSTURE_LIST = "physicalTest?do=postureList";
    String TOTEM_TEST_LIST = "physicalTest?do=testList";
    String TOTEM_TEST_LAST_TEST = "physicalTest?do=latestTest";

    /**
     *获取身体成分
     * */
    String TOTEM_PHYSICAL_DATA = "physicalTest?do=physicalData";

    /**
     * 获取动态及训练详情
     * */
    String DYNAMIC_INFO_URL = "train?do=dynamic";
    String GET_TRAIN_DETAIL = "train?do=trainDetail";
    String GET_PERSONAL_DETAILS_DATA ="train?do=openDetail";

    /**
     * 获取新版本固件
     * */
    String GET_NEW_FIRMWARE_ZIP = "firmware?do=getByNewest";
    /**
     * 获取所有预约课程
     * */
    String GET_ALL_RESERVE = "coach?do=assignCourseList";
    /**
     * 获取通知数量
     * */
    String GET_NOTIFY_NUM = "notify?do=notifyNum";
    /**
     * 获取获赞消息
     * */
    String GET_PRAISE = "notify?do=likesNotify";
    /**
     * 获取教练点评消息
     * */
    String GET_COACH_COMMENT= "notify?do=coachCommentNotify";
    /**
     * 教练相关接口
     * */
    String GET_NEW_COACH = "coach?do=newCoach";
    String GET_ALL_APPOINTMENT = "coach?do=getAllAppointment";
    String CANCEL_COURSE_DATA = " coach?do=reviewCourse";

}
