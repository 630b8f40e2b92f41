/*
 * Retrofit declarations for sign-in, registration, SMS codes, media lookups, account data and file
 * uploads. Each method is a POST to a url supplied by the caller, resolved against Retrofit's base
 * URL when relative; form methods encode the params map as fields, multipart ones send file parts,
 * and each returns an Observable that performs the request when subscribed and emits the decoded
 * body.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.login.entity.MediaBean;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.NotifyNumBean;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.net.upload.UpLoadInfo;
import cc.norvaria.utils.login.FwNetBean;

import io.reactivex.Observable;

import java.security.acl.Group;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LoginApi {

    /**
     * Sends name-to-body parts plus one extra file part in one request.
     */
    @Multipart
    @POST
    Observable<UpLoadInfo> uploadFile(@Url String url, @PartMap Map<String, RequestBody> files
            , @Part MultipartBody.Part avatar);

    @POST
    @Multipart
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> maps, @Part List<MultipartBody.Part> header);

    @Multipart
    @POST
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> maps, @PartMap Map<String, RequestBody> header);

    /**
     * The three media calls decode the same list of MediaBean; which endpoint each reaches depends
     * only on the url passed in.
     */
    @POST
    @FormUrlEncoded
    Observable<ArrayList<MediaBean>> checkNeedSplashAd(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<MediaBean>> checkNeedClubAd(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<MediaBean>> getAppGetMedia(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<UserBean> register(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The SMS, mobile and password calls decode a list of ResponseBean, while enterSMSCode and
     * getAppGetMedia1 below decode a single one.
     */
    @POST
    @FormUrlEncoded
    Observable<ArrayList<ResponseBean>> getSMSCode(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<ResponseBean>> updateMobile(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<ResponseBean>> setForgotPWFinish(@Url String url, @FieldMap Map<String, String> params);

    /**
     * toLogin, toLoginByShareSdk and register all decode into UserBean, so one result handler can
     * serve each sign-in path.
     */
    @POST
    @FormUrlEncoded
    Observable<UserBean> toLogin(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<UserProfile>> getContactList(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<List<MyCoachBean>> getNewCoach(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<ThreesAccount>> getThrees(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<UserBean> toLoginByShareSdk(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<Group>> getGroupList(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<List<FwNetBean>> getFwNetZip(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Decodes AboutInfo; MeApi declares a call with the same name and shape.
     */
    @POST
    @FormUrlEncoded
    Observable<AboutInfo> uploadApp(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<EditorProfileInfo> uploadUserInfo(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<NotifyNumBean> getNotifyMun(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBean> enterSMSCode(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Unlike getAppGetMedia, this decodes a single ResponseBean rather than a list of MediaBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBean> getAppGetMedia1(@Url String url, @FieldMap Map<String, String> params);
}
