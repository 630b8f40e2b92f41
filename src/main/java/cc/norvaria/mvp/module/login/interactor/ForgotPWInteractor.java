/*
 * Contract for the password reset by phone or by email, split into three steps: request a code,
 * verify it, then set the new password. Each method takes the request parameters, the network
 * service and a callback, starts the request and returns its Disposable so the caller can cancel
 * it. The phone and email methods pair up one to one.
 */
package cc.norvaria.mvp.module.login.interactor;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface ForgotPWInteractor {

    Disposable getSMSCode(Map<String, String> params, LoginApi service, RequestCallBack<ResponseBean> callBack);


    Disposable setSMSCode(Map<String, String> params, LoginApi service, RequestCallBack<ResponseBean> callBack);

    Disposable setForgotPWFinish(Map<String, String> params, LoginApi service, RequestCallBack<ArrayList<ResponseBean>> callBack);


    Disposable getEmailSMSCode(Map<String, String> params, LoginApi service, RequestCallBack<ResponseBean> callBack);

    Disposable setEmailSMSCode(Map<String, String> params, LoginApi service, RequestCallBack<ResponseBean> callBack);

    Disposable setEmailForgotPWFinish(Map<String, String> params, LoginApi service, RequestCallBack<ArrayList<ResponseBean>> callBack);
}
