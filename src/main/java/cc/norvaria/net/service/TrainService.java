/*
 * Declares Retrofit POST endpoints for training, courses, clubs, camps, coaches and sport history,
 * each taking its target URL per call through @Url. Form calls encode a string map as fields.
 * Multipart calls put each RequestBody under its map key and append prebuilt file parts, and the
 * uploadFiles pair also moves a string map into the query string. Typed returns depend on the
 * client's converter, while ResponseBody returns leave parsing to the caller, who must read or
 * close the body. Several names are overloaded, and Java picks the form or multipart variant from
 * the compile-time argument types.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.CourseCustomSuccess;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.HistoryBean;
import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.PersonalPlanDataBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;
import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.net.upload.UpLoadInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 训练相关
 */
public interface TrainService {
    /**
     * 首页广告
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<AdvertBean>> toAdvert(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 项目
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CategoryTypeBean> toCategoryType(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 模板
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<TemplateBean>> toTemplate(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 推荐俱乐部
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<ClubListBean>> toRecommendClubData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 课程收藏/取消
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toCourseCollection(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 课程收藏列表
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CategoryTypeBean> toCollectionCourse(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取训练数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<TrainPlanBean>> toHomePlanData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 训练计划数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<PersonalPlanDataBean> toGoClassData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 个人训练详情
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<PersonalTrainDetailsBean> getPersonalTrainDetailsData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 参数具体信息
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toParamData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 运动历史数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<HistoryBean> toHistoryData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 户外运动历史数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toHistoryOutdoorsData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 运动历史上传
     *
     * @param url
     * @param map
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadHisFile(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 训练数据添加
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TrainDataListBean> addTrain(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 添加俱乐部
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toAddClub(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Returns the undecoded body, so the caller must judge success from its content. The map is
     * sent as form fields and may hold no null keys or values.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> delData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * A form call whose body must convert into a list of TrainBean, whereas uploadFile maps its
     * response onto a single TrainBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<TrainBean>> doDevice(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 训练数据详情
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TrainDataListBean> toTrainDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 加入俱乐部
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toJoinClub(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 课程定制
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CourseCustomSuccess> toCourseCustomData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 课程定制
     *
     * @param url
     * @param map
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<CourseCustomSuccess> toCourseCustomData(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Entries of map are appended to the URL query string, while each partMap entry becomes a
     * multipart part named by its key, so one key may appear in both places without clashing. Both
     * maps reject null keys or values. An empty partMap leaves the multipart body with no parts,
     * and building the request then fails.
     */
    @Multipart
    @POST
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> map, @PartMap Map<String, RequestBody> partMap);

    /**
     * Java chooses this overload when the third argument is a List. A bare null literal there
     * would be ambiguous between the two uploadFiles methods. Parts are written in list order,
     * each with its own headers, and an empty list fails when the request is built because a
     * multipart body needs at least one part.
     */
    @Multipart
    @POST
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> map, @Part List<MultipartBody.Part> parts);


    /**
     * 课程定制修改
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CourseCustomSuccess> toCourseCustomEditData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 课程定制修改
     *
     * @param url
     * @param map
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<CourseCustomSuccess> toCourseCustomEditData(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * No bean mapping is applied, so any status or payload fields must be parsed from the raw body
     * by the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toDataTeam(@Url String url, @FieldMap Map<String, String> map);

    /**
     * An empty map still produces a valid request, just with an empty form body, and the reply
     * comes back unparsed.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toAbortTeam(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 加入团队
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TeamJoinBean> toJoinTeam(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 运动评分
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<SportGradeBean> toSportGradeData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 目标
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TargetBean> toTargetNowData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 目标
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TargetBean> toSetTarget(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Expects the body to convert into a list. The neighbouring toLogFreeList and toLogTeamList
     * each expect a single wrapper bean, so the three log calls cannot share one result handler.
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<LogOrderBean>> toLogOrderList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same form request shape as toLogOrderList, but the body is converted into one LogFreeBean.
     */
    @FormUrlEncoded
    @POST
    Observable<LogFreeBean> toLogFreeList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one LogTeamBean, a different result type from the other two log calls.
     */
    @FormUrlEncoded
    @POST
    Observable<LogTeamBean> toLogTeamList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 目标历史
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<TargetHistoryBean> toTargetHistoryData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 历史课程数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toHistoryCourseData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * Form fields go out, and the raw body comes back for the caller to parse and close.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toAddTeamData(@Url String url, @FieldMap Map<String, String> map);


    /**
     * 训练营详情
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CampDetailsBean> toCampDetailsData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 训练营动态
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CampDynamicBean> toCampDynamicData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 训练营列表
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<CampListBean>> toCampListData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 训练营历史
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CampHistoryBean> toCampHistoryData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * As with the other add calls, nothing is converted; the caller receives the raw ResponseBody.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toAddCampData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 训练营状态
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<CampStatusBean>> toCampStatusData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Maps onto InformationCollectBean, a different type from the InformationBean that
     * toCollectionInformation and toInformationList return.
     */
    @FormUrlEncoded
    @POST
    Observable<InformationCollectBean> toInformationCollection(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Shares InformationBean with toInformationList, so one parsing path can handle both
     * responses.
     */
    @FormUrlEncoded
    @POST
    Observable<InformationBean> toCollectionInformation(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The outcome is carried only in the raw body, which the caller must inspect.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toDelCategoryType(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The same form request as the other information calls, converted into one InformationBean.
     */
    @FormUrlEncoded
    @POST
    Observable<InformationBean> toInformationList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 课程详情
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<CourseDetailsBean> toCourseDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converts the response into a single ClubBean rather than a list.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubBean> toClubInfoJoined(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 个人运动数据
     *
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<SportDataBean> getSportData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Multipart upload whose body converts into one TrainBean. A null file is omitted by Retrofit,
     * and if map is also empty the request fails while it is built because no parts remain.
     */
    @Multipart
    @POST
    Observable<TrainBean> uploadFile(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Same multipart shape as uploadFile, but the raw body is returned instead of a bean.
     */
    @Multipart
    @POST
    Observable<ResponseBody> toFinishFree(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Same multipart shape as toFinishFree, with the raw body returned and the same failure when
     * both map and file contribute no parts.
     */
    @Multipart
    @POST
    Observable<ResponseBody> toFinishTeam(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * 训练图片上传
     *
     * @param url
     * @param map
     * @param file
     * @return
     */
    @Multipart
    @POST
    Observable<ImageBean> toUpdateTrainImage(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    /**
     * Converted into one CoachHomePageBean.
     */
    @FormUrlEncoded
    @POST
    Observable<CoachHomePageBean> toCoachInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Declared with List instead of ArrayList, so callers receive whatever List implementation the
     * converter creates.
     */
    @FormUrlEncoded
    @POST
    Observable<List<AboutCoachBean>> toMyCoach(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into ActionBean, while toActionDetails converts into ActionListBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ActionBean> toActionList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Returns ActionListBean from the same form request shape as toActionList.
     */
    @FormUrlEncoded
    @POST
    Observable<ActionListBean> toActionDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The body must convert into a list of TodayCourseBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<TodayCourseBean>> toTodayCourse(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one AboutTripBean.
     */
    @FormUrlEncoded
    @POST
    Observable<AboutTripBean> toCoachSched(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into AboutCoachSuccess, while the paired toCoachCancel maps its reply onto
     * AboutCoachCancel.
     */
    @FormUrlEncoded
    @POST
    Observable<AboutCoachSuccess> toAboutCoach(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Form call whose response is converted into AboutCoachCancel.
     */
    @FormUrlEncoded
    @POST
    Observable<AboutCoachCancel> toCoachCancel(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The raw body is returned, so the caller decides how to interpret the reply.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> addNewCoach(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The raw ResponseBody is handed back without conversion.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> requestReserveCourse(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Result parsing is left to the caller through the raw body.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> setDefaultClub(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Although this appears to fetch data, the body is returned raw, so the caller must parse any
     * list itself.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getReserveTimerList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Returns the same ArrayList of ClubByTplBean as toClubCourseList, so both results can feed
     * the same list handling.
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<ClubByTplBean>> toCourse(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubCoachBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubCoachBean> toClubCoachData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubRankingDataBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubRankingDataBean> toClubRankingList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Multipart call with the raw body returned. As in the other multipart calls, a null file
     * drops that part.
     */
    @Multipart
    @POST
    Observable<ResponseBody> toTrainOrderClassData(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);


    //==================================俱乐部新接口===================================================

    @FormUrlEncoded
    @POST
    Observable<ArrayList<ClubByTplBean>> toClubCourseList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubSportRankingBean, unlike toClubRankingList, which uses
     * ClubRankingDataBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubSportRankingBean> toClubSportList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 俱乐部训练营
     * @param url
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ClubCampBean> toClubCampList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubCoachDetailsBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubCoachDetailsBean> toClubCoachDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubTeamBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubTeamBean> toClubTeamData(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubDetailsBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubDetailsBean> toClubDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Converted into one ClubCampDetailsBean, separate from the CampDetailsBean that
     * toCampDetailsData returns.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubCampDetailsBean> toClubCampDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * attachExercise is sent unchanged as one part beside the map's parts. Passing null omits it,
     * which leaves no parts at all when the map is empty.
     */
    @Multipart
    @POST
    Observable<ClubCreateExerciseBean> toClubCreateExercise(@Url String url, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part attachExercise);

    /**
     * Form-encoded call that maps its reply onto the same ClubCreateExerciseBean as the multipart
     * toClubCreateExercise.
     */
    @FormUrlEncoded
    @POST
    Observable<ClubCreateExerciseBean> toClubExitExercise(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The body must convert into a list of ClubDynamicBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ArrayList<ClubDynamicBean>> toClubDynamicList(@Url String url, @FieldMap Map<String, String> map);


}
