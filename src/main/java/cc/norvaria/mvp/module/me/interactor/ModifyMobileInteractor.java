/*
 * Contract for mobile-number and linked-account operations through LoginApi. Three calls report to
 * a callback of type T, while getBindThree always uses a list of ThreesAccount whatever T is.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface ModifyMobileInteractor<T> {
    Disposable getSMSCode(Map<String, String> params, LoginApi loginApi, RequestCallBack<T> callback);

    Disposable commite(Map<String, String> params, LoginApi loginApi, RequestCallBack<T> callback);

    Disposable unBindThreee(Map<String, String> params, LoginApi loginApi, RequestCallBack<T> callback);

    Disposable getBindThree(Map<String, String> params, LoginApi loginApi, RequestCallBack<ArrayList<ThreesAccount>> callback);
}
