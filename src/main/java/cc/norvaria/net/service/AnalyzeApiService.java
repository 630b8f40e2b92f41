/*
 * Retrofit declarations for analysis data: each call is a POST to a url passed in at call time,
 * resolved against Retrofit's base URL when relative, and returns an RxJava Observable of the
 * decoded body. Form calls send params as URL-encoded fields; multipart uploads put maps in the
 * query string and files in parts.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.analyze.entity.AnalyzeListData;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.module.analyze.entity.ShareAnalyze;
import cc.norvaria.net.upload.UpLoadInfo;

import io.reactivex.Observable;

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

public interface AnalyzeApiService {

    @POST
    @FormUrlEncoded
    Observable<List<AnalyzeListData>> getAnalyzeList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * ResponseBody hands back the raw body undecoded, so the caller reads the result itself.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> deleteAnalyze(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Observable<ShareAnalyze> getShareUrl(@Url String url, @FieldMap Map<String, String> params);

    @POST
    @Multipart
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> maps, @Part List<MultipartBody.Part> header);

    @POST
    @FormUrlEncoded
    Observable<ChartData> getChartData(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<UpLoadInfo> uploadFiles(@Url String url, @QueryMap Map<String, String> maps, @PartMap Map<String, RequestBody> params);

    /**
     * Sends name-to-body parts plus one extra file part and returns the raw body, not an
     * UpLoadInfo.
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @PartMap Map<String, RequestBody> files
            , @Part MultipartBody.Part avatar);
}
