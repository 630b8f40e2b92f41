/*
 * Declares Retrofit POST endpoints for group outdoor activity. Every call takes its absolute or
 * relative URL from the caller through @Url, so the bare @POST carries no path. Most calls send a
 * string map as URL-encoded form fields, and saveSport sends a multipart body. Results arrive as
 * RxJava Observables, either converted into beans by the client's registered converter or left as
 * a raw ResponseBody.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.outdoor.entity.OutDoorGroupData;
import cc.norvaria.mvp.module.outdoor.entity.OutDoorQuitTeam;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorNumberBean;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorStarLineBean;
import cc.norvaria.mvp.module.outdoor.entity.TeamBean;

import io.reactivex.Observable;

import java.util.ArrayList;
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

public interface OutDoorApiService {

    /**
     * Retrofit hands the whole response to the converter as an ArrayList of group entries. A null
     * key or value in formData makes Retrofit throw while it builds the request.
     */
    @POST
    @FormUrlEncoded
    Observable<ArrayList<OutDoorGroupData>> updateLocation(@Url String url, @FieldMap Map<String, String> formData);


    @POST
    @FormUrlEncoded
    Observable<OutDoorQuitTeam> startTeam(@Url String url, @FieldMap Map<String, String> formData);

    //解散小组
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> cancleTeamSport(@Url String url, @FieldMap Map<String, String> formData);
    @POST
    @FormUrlEncoded
    //退出小组
    Observable<OutDoorQuitTeam> quitTeam(@Url String url, @FieldMap Map<String, String> formData);
    @POST
    @FormUrlEncoded
    Observable<TeamBean> teamCreate(@Url String url, @FieldMap Map<String, String> formData);

    /**
     * Each params entry becomes its own part named by its key, and file is added unchanged with
     * its own name and filename. A null file is left out, so with an empty params map the
     * multipart body has no parts and the request fails while it is built.
     */
    @Multipart
    @POST
    Observable<ResponseBody>  saveSport(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> getSpeedList(@Url String url, @FieldMap Map<String, String> formData);

    @POST
    @FormUrlEncoded
    Observable<ArrayList<OutdoorNumberBean>> getMemberList(@Url String url, @FieldMap Map<String, String> formData);

    //加入小组
    @POST
    @FormUrlEncoded
    Observable<TeamBean> joinTeam(@Url String url, @FieldMap Map<String, String> formData);
    //获取加入组队
    @POST
    @FormUrlEncoded
    Observable<TeamBean> getJoinedTeam(@Url String url, @FieldMap Map<String, String> formData);
    //获取创建的线路信息
    @FormUrlEncoded
    @POST
    Observable<OutdoorStarLineBean> getRouteList(@Url String url, @FieldMap Map<String, String> formData);

}
