/*
 * Retrofit form POST returning the raw response body; an AuthorizationManger receives an
 * implementation through its members injector.
 */
package cc.norvaria.net.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthorizationService {

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> getAuthorization(@Url String url, @FieldMap Map<String, String> params);
}
