/*
 * Runs the phone and email password-reset requests against the login service and reports each
 * outcome through a RequestCallBack. Every method builds the same pipeline: call the service with
 * one of the NetLoginConfig paths, apply RxjavaHelperUtil's shared transformer, then subscribe
 * with four handlers. These handlers map subscription, item, error and completion onto onStart,
 * onSuccess, onError and onCompleted. The phone and email methods differ only in the path they
 * pass, and the class holds no state, so one instance can serve any number of calls.
 */
package cc.norvaria.mvp.module.login.interactor;

import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.EMAIL_ENTER_SMS_CODE_URL;
import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.EMAIL_FINISH_FORGOT_PW_URL;
import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.EMAIL_SMS_CODE_URL;
import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.ENTER_SMS_CODE_URL;
import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.FINISH_FORGOT_PW_URL;
import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.SMS_CODE_URL;

import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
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

public class ForgotPWInteractorImpl implements ForgotPWInteractor {

    @Inject
    public ForgotPWInteractorImpl() {
    }

    /**
     * Requests a verification code by phone. The service replies with a list, which the map step
     * narrows to one item: [a, b] gives a, and an empty list gives a fresh ResponseBean, so
     * onSuccess still fires once.
     */
    @Override
    public Disposable getSMSCode(Map<String, String> params, LoginApi service, final RequestCallBack<ResponseBean> callBack) {
        // RxJava 2 forbids a null result from map, so a list whose first element is null ends in
        // onError with a NullPointerException instead of reaching onSuccess.
        return service.getSMSCode(SMS_CODE_URL, params)
                .map(list -> list.isEmpty() ? new ResponseBean() : list.get(0))
                .compose(RxjavaHelperUtil.<ResponseBean>schedulersTransformer())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean data) throws Exception {
                                   // If onSuccess throws, RxJava disposes the chain and passes
                                   // that exception to the error handler below, so the callback
                                   // then gets onError.
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message is forwarded, and it may be null. RxJava ends a
                                // stream with either an error or a completion, so onError and
                                // onCompleted never both fire for one request.
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // This fires after onSuccess on a normal finish. It does not fire
                                // if the request fails or is disposed first.
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // This runs once at subscription, before any other handler. Unlike
                                // the other methods here, it skips the isDisposed check.
                                callBack.onStart();
                            }
                        });
    }

    /**
     * Sends the entered code for checking. The service returns a single ResponseBean, so no list
     * handling is needed.
     */
    @Override
    public Disposable setSMSCode(Map<String, String> params, LoginApi service, final RequestCallBack<ResponseBean> callBack) {
        return service.enterSMSCode(ENTER_SMS_CODE_URL, params)

                .compose(RxjavaHelperUtil.<ResponseBean>schedulersTransformer())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // onStart is skipped when the subscription is already disposed by
                                // the time this handler runs.
                                if (!disposable.isDisposed())
                                    callBack.onStart();

                            }
                        });
    }

    /**
     * Submits the new password; the reply list goes to the callback unchanged.
     */
    @Override
    public Disposable setForgotPWFinish(Map<String, String> params, LoginApi service, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        // The returned Disposable lets the caller cancel the request. Once it is disposed, none of
        // the four callback methods is called again.
        return service.setForgotPWFinish(FINISH_FORGOT_PW_URL, params)

                .compose(RxjavaHelperUtil.<ArrayList<ResponseBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                               @Override
                               public void accept(ArrayList<ResponseBean> data) throws Exception {
                                   // The password-changed toast shows before onSuccess, on every
                                   // success whatever the list holds. Errors show no toast here.
                                   ToastUtil.show(R.string.me_password_change);
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Same guard as in setSMSCode: onStart runs only while the
                                // subscription is still live.
                                if (!disposable.isDisposed())
                                    callBack.onStart();

                            }
                        });
    }

    /**
     * Email counterpart of getSMSCode: the same service call and first-item mapping, but sent to
     * EMAIL_SMS_CODE_URL, and onStart is guarded by the isDisposed check.
     */
    @Override
    public Disposable getEmailSMSCode(Map<String, String> params, LoginApi service, final RequestCallBack<ResponseBean> callBack) {
        // This reuses getSMSCode on the service, so the email code reply is read as the same list
        // of ResponseBean.
        return service.getSMSCode(EMAIL_SMS_CODE_URL, params)
                .map(list -> list.isEmpty() ? new ResponseBean() : list.get(0))
                .compose(RxjavaHelperUtil.<ResponseBean>schedulersTransformer())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Guarded like the other calls, unlike the phone getSMSCode above.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });
    }

    /**
     * Email counterpart of setSMSCode, which verifies the code at EMAIL_ENTER_SMS_CODE_URL.
     */
    @Override
    public Disposable setEmailSMSCode(Map<String, String> params, LoginApi service, final RequestCallBack<ResponseBean> callBack) {
        // This goes through enterSMSCode like the phone check, so the reply has the same single
        // ResponseBean shape.
        return service.enterSMSCode(EMAIL_ENTER_SMS_CODE_URL, params)

                .compose(RxjavaHelperUtil.<ResponseBean>schedulersTransformer())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed())
                                    callBack.onStart();

                            }
                        });
    }

    /**
     * Email counterpart of setForgotPWFinish, toast included.
     */
    @Override
    public Disposable setEmailForgotPWFinish(Map<String, String> params, LoginApi service, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        // EMAIL_FINISH_FORGOT_PW_URL holds the same path as FINISH_FORGOT_PW_URL, so both resets
        // reach one server action and differ only in the params map.
        return service.setForgotPWFinish(EMAIL_FINISH_FORGOT_PW_URL, params)

                .compose(RxjavaHelperUtil.<ArrayList<ResponseBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                               @Override
                               public void accept(ArrayList<ResponseBean> data) throws Exception {
                                   // Same toast text as the phone reset.
                                   ToastUtil.show(R.string.me_password_change);
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed())
                                    callBack.onStart();

                            }
                        });
    }
}
