/*
 * Retrofit form POSTs for assessment data, each taking its url and form fields at call time.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.assess.entity.MuscleEmgBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AssessApiService {

    /**
     * Returns the raw body, leaving parsing to the caller.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> getHeartLung(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> getLatelyHeartLung(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> saveIEmg(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Of the four calls, only this one decodes its reply, into a list of MuscleEmgBean.
     */
    @POST
    @FormUrlEncoded
    Observable<List<MuscleEmgBean>> getIEmg(@Url String url, @FieldMap Map<String, String> params);

}
