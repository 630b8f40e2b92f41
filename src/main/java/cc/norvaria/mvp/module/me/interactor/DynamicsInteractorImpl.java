/*
 * Requests dynamics data through MeApi and passes each response straight to the callback's
 * onSuccess. No subscribe-time consumer is wired, so onStart is never called. Its error and
 * completion handlers are empty, so onError and onCompleted are never called either.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class DynamicsInteractorImpl implements DynamicsInteractor {

    @Inject
    public DynamicsInteractorImpl() {

    }

    @Override
    public Disposable getData(Map<String, String> params, MeApi meApi, final RequestCallBack<DynamcisInfo> callBack) {
        return meApi.getDynamicInfo("train?do=dynamic", params).compose(RxjavaHelperUtil.<DynamcisInfo>schedulersTransformer()).subscribe(
                new Consumer<DynamcisInfo>() {
                    @Override
                    public void accept(DynamcisInfo dynamcisInfo) {
                        callBack.onSuccess(dynamcisInfo);
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer is still needed; without one, RxJava would send the
                    // failure to its global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
