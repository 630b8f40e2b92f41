/*
 * Retrofit declaration of the user-info call: a form-encoded POST of params to the given url,
 * converted to a UserBean.
 */
package cc.norvaria.net.service;

import cc.norvaria.mvp.module.login.entity.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserService {

    @FormUrlEncoded
    @POST
    Observable<UserBean> getUserInfo(@Url String url, @FieldMap Map<String, String> params);
}
