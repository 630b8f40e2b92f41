/*
 * Holds the relative request paths for training, coach, goal, club, activity, course template,
 * camp and history calls. Each value names a resource and then an action after "?do=". The
 * constants carry no logic of their own. Every field is implicitly public, static and final
 * because it lives in an interface, so the mixed modifiers below change nothing.
 */
package cc.norvaria.mvp.module.train.netconfig;

/**
 * Because this is an interface that only holds constants, any class implementing it can use these
 * names without qualifying them.
 */
public interface NetTrainConfig {

    /**
     * Both detail paths use the train resource and differ only in the action: openDetail here,
     * coachDetail on the next line.
     */
    public String GET_TRAIN_DETAILS = "train?do=openDetail";//获取详情
    public String GET_PERSONLA_DETAILS_DATA = "train?do=coachDetail";//获取详情
    /**
     * These three coach paths share the coach resource; only myCoach, coachSched or userInfo tells
     * them apart.
     */
    public String GET_COACH_MY = "coach?do=myCoach";//教练
    public String GET_COACH_SCHED = "coach?do=coachSched";//教练
    public String GET_COACH_INFO = "coach?do=userInfo";//教练
    /**
     * Goal paths: listGoal and inProgress read goals, and addGoal creates one.
     */
    public String GET_TARGET_DATA = "goal?do=listGoal";// 获取目标数据
    public String GET_TARGET_NOW_DATA = "goal?do=inProgress";// 获取目标数据日程
    public String SET_TARGET_URL = "goal?do=addGoal";// 添加目标
    public String DO_TRAIN_UPDATE_IMAGE = "";
    public String DO_TRAIN_CLASS_DATA = "";
    public String GET_CAMP_DYNAMIC_LIST_DATA = "";
    public String GET_CAMP_DAY_COURSE_LIST = "";
    public String GET_TRAIN_CLASS_DATA = "";
    /**
     * Statistics use their own statis resource rather than train.
     */
    public String GET_SPORT_GRADE_DATA = "statis?do=sport";//获取训练数据
    /**
     * These two record paths differ only in their action, getATRecord versus getITRecord.
     */
    public String GET_LOG_ORDER_DATA = "train?do=getATRecord";//获取有氧
    public String GET_LOG_FREE_DATA = "train?do=getITRecord";//获取无氧
    /**
     * The club course list goes through the template resource, while the coach and detail lookups
     * after it use club.
     */
    public String GET_CLUB_LIST_DATA = "template?do=getByClub";//俱乐部课程
    public String GET_CLUB_COACH_LIST_DATA = "club?do=personalCoach";//俱乐部教练
    public String GET_CLUB_COACH_DETAILS_DATA = "club?do=coachInfo";//俱乐部教练详情
    public String GET_CLUB_DETAILS_DATA = "club?do=clubIndex";//俱乐部详情
    /**
     * addTrain, delTrain and doneTrain share the train resource, so the do action alone separates
     * add, delete and finish.
     */
    public String ADD_TRAIN = "train?do=addTrain";//添加
    public String DEL_TRAIN_DATA = "train?do=delTrain";//删除训练
    public String DONE_TRAIN = "train?do=doneTrain";//完成训练
    /**
     * Equipment lookups use the stuff resource, with getAllStuff for the list and viewInfo for one
     * item.
     */
    public String GET_ALL_STUFF = "stuff?do=getAllStuff";// 获取器械
    public String GET_STUFF_DETAILS = "stuff?do=viewInfo";// 器械详情
    /**
     * The today list and the full training list are separate actions on train.
     */
    public String GET_TRAIN_DATA = "train?do=getByToday";// 获取今日训练
    public String GET_TRAIN_DATA_ALL = "train?do=getTrain";// 获取训练
    /**
     * All three article paths use the article resource; collect and collectArticle are distinct
     * actions.
     */
    public String GET_ARTICLE_DATA = "article?do=getArticle";// 获取文章
    public String GET_ARTICLE_DATA_COLLECTION = "article?do=collect";// 收藏
    public String GET_COLLECTION_INFORMATION = "article?do=collectArticle";// 收藏的文章
    /**
     * This path and the next differ only in getJoinClub versus getUnJoinClub.
     */
    public String GET_CLUB_YJR_LIST_DATA = "club?do=getJoinClub";
    public String GET_CLUB_WJR_LIST_DATA = "club?do=getUnJoinClub";
    public String GET_CLUB_TEAM_LIST = "";
    public String GET_CAMP_DETAILS_DATA = "";
    public String ADD_CAMP_DATA = "";
    /**
     * Joining and searching are both actions on the club resource.
     */
    public String ADD_CLUB_DATA = "club?do=join";//加入俱乐部
    public String QUERY_CLUB_DATA = "club?do=search";//查找俱乐部
    public String ADD_CLUB_TEAM_DATA = "";

    /**
     * Every activity path from here to the ranking path uses the activity resource with its own
     * action.
     */
    public static final String GET_CLUB_ACTIVITY_LIST_ING = "activity?do=getInProgressActivity";//得到进行中的活动
    public static final String GET_CLUB_ACTIVITY_LIST_MY = "activity?do=getMyActivity";//得到我的活动
    public static final String GET_CLUB_ACTIVITY_LIST_ALL = "activity?do=getClubActivity";//得到所有活动
    public static final String GET_CLUB_ACTIVITY_DETAILS = "activity?do=getActivityDetails";//得到训练活动详情
    public static final String GET_CLUB_ACTIVITY_RANKING = "activity?do=getRanking";//得到活动排行
	public static final String GET_CLUB_ACTIVITY_TODAY = "activity?do=getTodayMyActivity";//得到今日活动

    /**
     * getMyTpl is one of several template actions spread through this interface.
     */
    public static final String TEMPLATE_MY_COURSE = "template?do=getMyTpl";

    /**
     * quitActivity also uses activity, so it differs from the listing calls only by its action.
     */
    public static final String EXIT_ACTIVITY = "activity?do=quitActivity";//退出某次活动

    public static final String GET_MY_CLUB_DATA = "club?do=getMyClub";

    public static final String GET_CLUB_ACTIVITY_TRAIN_NEWS = "activity?do=getTrainNews";//训练动态
	/**
	 * trainBySelf is another action on the train resource.
	 */
	public static final String TRAIN_ASSINGN_TRAIN = "train?do=trainBySelf";


    //归属俱乐部
    public static final String GET_CLUB_MY_COACH = "club?do=myCoach";//我的教练

    /**
     * Ranking uses a separate ranking resource.
     */
    public static final String GET_CLUB_SPORT_RANKING = "ranking?do=getClubRank";//俱乐部运动训练排行

    public static final String GET_CLUB_COACH = "club?do=coach";//用户归属俱乐部的教练

    /**
     * Group course paths use the groupCourse resource with the train, join, abort and finish
     * actions.
     */
    public static final String TO_TEAM_DATA = "groupCourse?do=train";//组课开始结束
    public static final String TO_TEAM_JOIN = "groupCourse?do=join";//加入组课
    /**
     * TO_TEAM_CANCEL and TO_TEAM_ABORT hold the same string, so either name sends the same abort
     * request.
     */
    public static final String TO_TEAM_CANCEL = "groupCourse?do=abort";//取消组课
    public static final String TO_TEAM_ABORT = "groupCourse?do=abort";//取消组课
    public static final String TO_TEAM_FINISH = "groupCourse?do=finish";//组课结束

    /**
     * Creating and joining an activity are createActivity and joinActivity on the activity
     * resource.
     */
    public static final String CREATE_CLUB_EXERCISE = "activity?do=createActivity";//创建活动
    public static final String ADD_CLUB_ACTIVITY = "activity?do=joinActivity";//加入活动

    /**
     * defaultClub is an action on club, used to set the default.
     */
    public static final String SET_DEFAULT_CLUB_DATA = "club?do=defaultClub";//设置默认

    /**
     * Camp paths use the camp resource; this one uses getJoinCamp.
     */
    public static final String GET_HOME_CLUB_CAMP_DETAILS_DATA = "camp?do=getJoinCamp";//获取现在参与的训练营详情

    public static final String GET_ADD_COACH = "coach?do=addCoach";//用户添加教练
    public static final String GET_SEARCH_COACH = "coach?do=search";//搜索教练
    /**
     * GET_COACH_RESERVE_COURSE and ABOUT_COACH_DATA further down both hold coach?do=apptCoach.
     */
    public static final String GET_COACH_RESERVE_COURSE = "coach?do=apptCoach";//预约教练
    public static final String GET_COACH_COURSE_TIME = "coach?do=getCoachCourseTime";//获取教练可预约时间
    public static final String REVIEW_COACH_APPLY = "coach?do=reviewApply";//审核教练申请
    public static final String GET_COLLECTION_COURSE = "template?do=getByCollect";//收藏课程

    /**
     * recommend and newCoach exist on both the coach and club resources, so only the resource part
     * tells these pairs apart.
     */
    public static final String GET_RECOMMEND_COACH = "coach?do=recommend";//推荐教练
    public static final String GET_NEW_COACH = "coach?do=newCoach";//最新教练
    public static final String GET_CLUB_RECOMMEND = "club?do=recommend";//推荐俱乐部
    public static final String GET_NEW_CLUB_COACH = "club?do=newCoach";//最新俱乐部教练
    public static final String ABOUT_COACH_DATA = "coach?do=apptCoach";//预约教练
    public static final String CANCEL_ABOUT_COACH_DATA = "coach?do=cancelAppt";//取消预约教练

    /**
     * Adverts and system parameters each have their own resource.
     */
    public static final String GET_ADVERT_DATA = "advert?do=getAdvert";//获取广告列表

    public static final String GET_PARAM_DATA = "system?do=getParam";//获取参数


    /**
     * Recommended and hot course lists are separate template actions.
     */
    public static final String GET_RECOMM_TPL_DATA = "template?do=getRecommTpl";//获取推荐课程
    public static final String GET_HOT_TPL_DATA = "template?do=getHotTpl";//获取热门课程

    public static final String GET_COURSE_TYPE = "template?do=getTplCategory";//获取课程类型
    public static final String GET_COURSE_TYPE_LIST = "template?do=getByCategory";//获取课程类型列表
    /**
     * DEL_COURSE_TYPE_LIST_DZ and TO_COURSE_CUSTOM_DEL both hold template?do=delCustomTpl.
     */
    public static final String GET_COURSE_TYPE_LIST_DZ = "template?do=getTplByCustom";//获取自定义课程列表
    public static final String DEL_COURSE_TYPE_LIST_DZ  = "template?do=delCustomTpl";//删除自定义课程

    /**
     * Creating and editing a custom course use singleTpl and editSingleTpl on template.
     */
    public static final String TO_COURSE_CUSTOM = "template?do=singleTpl";//创建自定义课程
    public static final String TO_COURSE_CUSTOM_EDIT = "template?do=editSingleTpl";//修改自定义课程
    public static final String TO_COURSE_CUSTOM_DEL = "template?do=delCustomTpl";//删除自定义课程
    public static final String TO_TEMPLATE_COLLECT = "template?do=collect";//收藏课程

    public static final String GET_COURSE_DETAILS = "template?do=detail";//获取课程详情


    /**
     * Both like paths are actions on activity: trainNewsLike and activityLike.
     */
    public static final String TO_SPORT_RANKING_LIKES = "activity?do=trainNewsLike";//来自竞技页面的点赞
    public static final String TO_RANKING_LIKES = "activity?do=activityLike";//来自竞技页面的点赞


    /**
     * Listing club camps, viewing one and joining one all use the camp resource.
     */
    public static final String GET_CLUB_CAMP_DATA = "camp?do=getClubCamp";//获取俱乐部训练营
    public static final String GET_CLUB_CAMP_DETAILS_DATA = "camp?do=viewInfo";//获取俱乐部训练营详情

    public static final String TO_ADD_CAMP_DETAILS_DATA = "camp?do=joinCamp";//加入训练营

    /**
     * History paths: history and getIndoorList on train, getOutdoorList on the outdoor resource,
     * and teamCourse on train.
     */
    public static final String TO_HIS_DATA = "train?do=history";//历史

    public static final String TO_HIS_COURSE_DATA = "train?do=getIndoorList";//历史室内
    public static final String TO_HIS_OUTDOORS_DATA = "outdoor?do=getOutdoorList";//历史户外
    public static final String GET_TEAM_REPORT_DATA = "train?do=teamCourse";//历史组课

    //免费课程
    public static final String TO_FREE_CANCEL_DATA = "train?do=" + "freeTrain";//取消训练、

}
