/*
 * Contract for the login screen's network work. Its one method requests a code, reports the reply
 * list of ResponseBean through the callback, and returns a Disposable for cancelling.
 */
package cc.norvaria.mvp.module.login.interactor;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface LoginInteractor<T> {


    Disposable getSMSCode(Map<String, String> params, LoginApi service, RequestCallBack<ArrayList<ResponseBean>> callBack);


}
