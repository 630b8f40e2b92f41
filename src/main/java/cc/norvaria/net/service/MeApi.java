/*
 * Retrofit declarations for the profile area: user info, password, coaches, courses, body and
 * physical data, praise, postures and test results. Each method is a POST to a url chosen by the
 * caller, with either URL-encoded fields or multipart parts, and returns an Observable that sends
 * the request when subscribed and emits the decoded body.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.module.me.entity.BodyDataInfo;
import cc.norvaria.mvp.module.me.entity.CoachCommentBean;
import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;
import cc.norvaria.mvp.module.me.entity.PhysicalDataBean;
import cc.norvaria.mvp.module.me.entity.PraiseBean;
import cc.norvaria.mvp.module.me.entity.ReserveCourseInfo;
import cc.norvaria.mvp.module.me.entity.StudentBodyPostureBean;
import cc.norvaria.mvp.module.me.entity.TotemItemBean;
import cc.norvaria.mvp.module.me.entity.TotemUtilsBean;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.module.train.entity.PersonalTrainDetailsBean;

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
import retrofit2.http.Url;

public interface MeApi {

    /**
     * Decodes the reply into a single UserProfile.
     */
    @POST
    @FormUrlEncoded
    Observable<UserProfile> getUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes a list of ResponseBean, the same shape LoginApi uses for its SMS and password
     * replies.
     */
    @POST
    @FormUrlEncoded
    Observable<ArrayList<ResponseBean>> modifyPassword(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<DynamcisInfo> getDynamicInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns the raw body, so the caller reads the outcome itself.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> agreeCoach(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getCoach and getNewCoach share one result type; which coach list comes back depends only on
     * the url given.
     */
    @POST
    @FormUrlEncoded
    Observable<List<MyCoachBean>> getCoach(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<List<MyCoachBean>> getNewCoach(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Multipart version that carries name-to-body parts and one file part; uploadUserInfo below
     * returns the same EditorProfileInfo from form fields without a file.
     */
    @POST
    @Multipart
    Observable<EditorProfileInfo> uploadUserFileInfo(@Url String url, @PartMap Map<String, RequestBody> files
            , @Part MultipartBody.Part avatar);

    @POST
    @FormUrlEncoded
    Observable<EditorProfileInfo> uploadUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Adding and cancelling a coach both return the raw body rather than a typed result.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> addNewCoach(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> cancelNewCoach(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes a single ResponseBean, not the list shape used by modifyPassword.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBean> enterSMSCode(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<PersonalTrainDetailsBean> getTrainDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns the raw body; no typed result is decoded for a cancelled course.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> cancelCourse(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<List<CoachCommentBean>> getCoachComment(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes the reply into one PhysicalDataBean.
     */
    @POST
    @FormUrlEncoded
    Observable<PhysicalDataBean> getPhysicalData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Saving body data replies with a BodyDataInfo, so the caller gets the stored record back.
     */
    @POST
    @FormUrlEncoded
    Observable<BodyDataInfo> saveBodyData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * History arrives as one HistoryBodyDataBean object, not a list.
     */
    @POST
    @FormUrlEncoded
    Observable<HistoryBodyDataBean> getBodyDataHistory(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Multipart form of the body-data call with one file part; fillBodyDataInfo2 below yields the
     * same FillBodyDataBean from plain form fields.
     */
    @POST
    @Multipart
    Observable<FillBodyDataBean> fillBodyDataInfo(@Url String url, @PartMap Map<String, RequestBody> files
            , @Part MultipartBody.Part avatar);

    @POST
    @FormUrlEncoded
    Observable<FillBodyDataBean> fillBodyDataInfo2(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes a list of PraiseBean.
     */
    @POST
    @FormUrlEncoded
    Observable<List<PraiseBean>> getPraise(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Despite its name, the reply decodes into UserBean.
     */
    @POST
    @FormUrlEncoded
    Observable<UserBean> toDynamicsData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Latest test results decode into TotemUtilsBean, whereas getTotemTestList at the end decodes
     * into TotemItemBean.
     */
    @POST
    @FormUrlEncoded
    Observable<List<TotemUtilsBean>> getTotemLatestTest(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes one ReserveCourseInfo.
     */
    @POST
    @FormUrlEncoded
    Observable<ReserveCourseInfo> getReserveCourseType(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same name, shape and result type as LoginApi.uploadApp.
     */
    @POST
    @FormUrlEncoded
    Observable<AboutInfo> uploadApp(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes a list of StudentBodyPostureBean.
     */
    @POST
    @FormUrlEncoded
    Observable<List<StudentBodyPostureBean>> getPostureList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same form-field contract as the other calls; only the parameter name differs.
     */
    @POST
    @FormUrlEncoded
    Observable<List<TotemItemBean>> getTotemTestList(@Url String url, @FieldMap Map<String, String> map);
}
