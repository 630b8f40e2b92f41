/*
 * Fetches the user's profile from "users?do=userInfo" through MeApi and passes it to the
 * callback's onSuccess. No subscribe-time consumer is given, so onStart is never called. A failure
 * shows only as a toast of its message, and the completion action is empty, so onError and
 * onCompleted are never called.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.login.entity.UserProfile;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.RxjavaHelperUtil;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class ProfileInteractorImpl implements ProfileInteractor<UserProfile> {

    @Inject
    public ProfileInteractorImpl() {

    }

    @Override
    public Disposable updateUserInfo(Map<String, String> params, MeApi meApi, final RequestCallBack<UserProfile> callBack) {
        return
                meApi.getUserInfo("users?do=userInfo", params)
                        .compose(RxjavaHelperUtil.<UserProfile>schedulersTransformer())
                        .subscribe(new Consumer<UserProfile>() {
                            @Override
                            public void accept(UserProfile userProfile) {
                                callBack.onSuccess(userProfile);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.show(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }
}
