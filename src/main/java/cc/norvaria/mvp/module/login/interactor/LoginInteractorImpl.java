/*
 * Requests a phone verification code for login and forwards the server's reply list to a
 * RequestCallBack. It follows the same pipeline as the password-reset interactor: a service call
 * on SMS_CODE_URL, then the shared scheduler transformer. Four handlers then map to onStart,
 * onSuccess, onError and onCompleted. It holds no state.
 */
package cc.norvaria.mvp.module.login.interactor;

import static cc.norvaria.mvp.module.login.NetConfig.NetLoginConfig.SMS_CODE_URL;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class LoginInteractorImpl implements LoginInteractor<UserBean> {

    @Inject
    public LoginInteractorImpl() {

    }

    /**
     * Unlike ForgotPWInteractorImpl.getSMSCode, this passes the list through whole, so an empty
     * reply reaches onSuccess as an empty list rather than a placeholder bean.
     */
    @Override
    public Disposable getSMSCode(Map<String, String> params, LoginApi service, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        return service.getSMSCode(SMS_CODE_URL, params)
                .compose(RxjavaHelperUtil.<ArrayList<ResponseBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                               @Override
                               public void accept(ArrayList<ResponseBean> data) throws Exception {
                                   callBack.onSuccess(data);
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message string is forwarded, and it may be null.
                                // onError and onCompleted are exclusive for each request.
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
                                // onStart is skipped if the subscription is already disposed when
                                // this runs.
                                if (!disposable.isDisposed())
                                    callBack.onStart();
                            }
                        });

    }

}
