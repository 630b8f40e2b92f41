/*
 * Sends a password change through MeApi and relays the stream to the callback. Subscription maps
 * to onStart, the ResponseBean list to onSuccess, a failure's message to onError and completion to
 * onCompleted. It shows no toasts, so all user feedback is left to the callback.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ModifyPasswordInteractorImpl implements ModifyPasswordInteractor<ArrayList<ResponseBean>> {

    @Inject
    public ModifyPasswordInteractorImpl() {

    }

    @Override
    public Disposable modifyPassword(Map<String, String> params, MeApi meApi, final RequestCallBack<ArrayList<ResponseBean>> callBack) {
        return meApi.modifyPassword("users?do=modPasswd", params).compose(RxjavaHelperUtil.<ArrayList<ResponseBean>>schedulersTransformer())
                .subscribe(new Consumer<ArrayList<ResponseBean>>() {
                    @Override
                    public void accept(ArrayList<ResponseBean> data) {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The callback receives only throwable.getMessage(), which is null for
                        // exceptions created without a message.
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
                        // onStart is skipped when the subscription is already disposed at
                        // subscribe time.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }
}
