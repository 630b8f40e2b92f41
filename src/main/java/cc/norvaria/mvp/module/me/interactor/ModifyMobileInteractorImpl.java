/*
 * Runs the mobile-number change flow and third-party account management through LoginApi. The code
 * request, the number change and the unbind all go through loginApi.updateMobile with different
 * paths and deliver a list of ResponseBean; the account list comes from loginApi.getThrees. Every
 * method maps its four subscribe consumers to onStart, onSuccess, onError and onCompleted. Every
 * error consumer both reports to the callback and toasts the error message.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.me.entity.ThreesAccount;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.utils.RxjavaHelperUtil;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fixing T to ArrayList<ResponseBean> types the callbacks of the first three methods; getBindThree
 * keeps its own ThreesAccount list type from the interface.
 */
public class ModifyMobileInteractorImpl implements ModifyMobileInteractor<ArrayList<ResponseBean>> {

    @Inject
    public ModifyMobileInteractorImpl() {
    }

    @Override
    public Disposable getSMSCode(Map<String, String> params, LoginApi loginApi, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        // Each call subscribes at once and returns the Disposable; the caller disposes it to stop
        // any later callback calls.
        return
                loginApi.updateMobile("sms?do=smsCode", params)
                        .compose(RxjavaHelperUtil
                                .<ArrayList<ResponseBean>>schedulersTransformer())
                        .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                            @Override
                            public void accept(ArrayList<ResponseBean> data) {
                                callBack.onSuccess(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // onError runs first and the toast second, and both run on every
                                // failure, so a caller that also toasts the message shows it
                                // twice.
                                callBack.onError(throwable.getMessage());
                                ToastUtil.show(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // RxJava delivers onError or onComplete, never both, so
                                // onCompleted follows only a successful response.
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // onStart runs from the subscribe-time consumer, before any
                                // result, and is skipped if the Disposable was already disposed.
                                if (!disposable.isDisposed()) {
                                    callBack.onStart();
                                }
                            }
                        });
    }

    @Override
    public Disposable commite(Map<String, String> params, LoginApi loginApi, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        return
                loginApi.updateMobile("users?do=updateMobile", params)
                        .compose(RxjavaHelperUtil
                                .<ArrayList<ResponseBean>>schedulersTransformer())
                        .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                            @Override
                            public void accept(ArrayList<ResponseBean> data) throws Exception {
                                // The callback runs before the success toast. If onSuccess throws,
                                // RxJava sends that to the error consumer and the toast is
                                // skipped.
                                callBack.onSuccess(data);
                                ToastUtil.show(R.string.me_successfully_changed);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());
                                ToastUtil.show(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed()) {
                                    callBack.onStart();
                                }
                            }
                        });
    }

    @Override
    public Disposable unBindThreee(Map<String, String> params, LoginApi loginApi, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        return
                loginApi.updateMobile("users?do=unbindThirdParty", params)
                        .compose(RxjavaHelperUtil
                                .<ArrayList<ResponseBean>>schedulersTransformer())
                        .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                            @Override
                            public void accept(ArrayList<ResponseBean> data) throws Exception {
                                callBack.onSuccess(data);
                                // The success message here is a literal string, not a string
                                // resource as in commite.
                                ToastUtil.show("解绑成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());
                                ToastUtil.show(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed()) {
                                    callBack.onStart();
                                }
                            }
                        });
    }

    @Override
    public Disposable getBindThree(Map<String, String> params, LoginApi loginApi, final RequestCallBack<ArrayList<ThreesAccount>> callBack) {
        return
                loginApi.getThrees("users?do=thirdPartyList", params)
                        .compose(RxjavaHelperUtil
                                .<ArrayList<ThreesAccount>>schedulersTransformer())
                        .subscribe(new Consumer<ArrayList<ThreesAccount>>() {
                            @Override
                            public void accept(ArrayList<ThreesAccount> data) {
                                // The list is forwarded as received; an empty list reaches
                                // onSuccess like any other.
                                callBack.onSuccess(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());
                                ToastUtil.show(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed()) {
                                    callBack.onStart();
                                }
                            }
                        });
    }
}
