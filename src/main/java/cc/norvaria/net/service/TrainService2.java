/*
 * Retrofit declarations for the training module's server calls, each returning an RxJava
 * Observable that performs the request when it is subscribed. Every method takes its endpoint
 * through @Url, so callers pass the path or full address on each call; Retrofit resolves a
 * relative value against the client's base URL, and an absolute one replaces it. The form calls
 * send the params map as url-encoded POST fields. The upload variants send multipart bodies and
 * put the lanAndDes map in the query string.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.CourseBean;
import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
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

public interface TrainService2 {

    /**
     * Typed responses like this one depend on a converter registered on the Retrofit instance to
     * turn the body into the bean. A null key or value in params makes Retrofit reject the call.
     */
    @FormUrlEncoded
    @POST
    Observable<CategoryTypeBean> toCategoryType(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ArrayList<TrainBean>> doDevice(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ArrayList<TemplateBean>> toTemplate(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ArrayList<AdvertBean>> toAdvert(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CourseBean> toCourse(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns the raw ResponseBody with no converter applied, so the caller reads it and must
     * close it.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> addTrain(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> toDelCategoryType(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CourseDetailsBean> toCourseDetails(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> delData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 上传单个文件
     *
     * @param file 要上传的文件
     */
    @Multipart
    @POST()
    Observable<UpLoadInfo> uploadFile(@Url String url, @QueryMap Map<String, String> lanAndDes, @Part MultipartBody.Part file);


    /**
     * 上传多个文件 -- 将多个文件放进一个 List集合里
     *
     * @param parts 多个文件的集合
     */
    @Multipart
    @POST()
    Observable<UpLoadInfo> uploadFiles(@Url String url,@QueryMap Map<String, String> lanAndDes, @Part List<MultipartBody.Part> parts);

    /**
     * 上传多个文件 -- 和上面相比是 将多个文件放进一个Map集合里
     */
    @Multipart
    @POST()
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> lanAndDes, @PartMap Map<String, RequestBody> files);



}
