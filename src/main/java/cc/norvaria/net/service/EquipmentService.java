/*
 * Retrofit calls for devices: three URL-encoded form posts and two multipart uploads, each sent to
 * a url given at call time and returning an Observable of the reply.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.equipment.entity.BondResultBean;

import io.reactivex.Observable;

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

public interface EquipmentService {

    /**
     * bingDevice is the only call here decoded into a typed bean; the rest return the raw body.
     */
    @POST
    @FormUrlEncoded
    Observable<BondResultBean> bingDevice(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> reName(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> updateDeviceInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends name-to-body parts together with one file part in a single multipart request.
     */
    @Multipart
    @POST
    Observable<ResponseBody> toFinishFree(@Url String url, @PartMap Map<String, RequestBody> files
            , @Part MultipartBody.Part avatar);

    /**
     * Sends a single file part with no other fields.
     */
    @Multipart
    @POST
    Observable<ResponseBody> upLoadLog(@Url String url, @Part MultipartBody.Part avatar);
}
