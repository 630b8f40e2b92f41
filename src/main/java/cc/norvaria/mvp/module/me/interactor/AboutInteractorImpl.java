/*
 * Asks the server for its newest version number and passes the response to the callback only when
 * that number is higher than the installed app's version code. Otherwise it shows a toast saying
 * the app is current. The request runs as an RxJava stream whose four subscribe consumers map onto
 * the callback's onStart, onSuccess, onError and onCompleted.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.AboutInfo;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ApkHelper;
import cc.norvaria.utils.RxjavaHelperUtil;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class AboutInteractorImpl implements AboutInteractor<AboutInfo> {
    @Inject
    public AboutInteractorImpl() {
    }

    @Override
    public Disposable updateApp(Map<String, String> params, MeApi meApi, final RequestCallBack<AboutInfo> callBack) {
        return meApi.uploadApp("app?do=getNewesVn", params)
                .compose(RxjavaHelperUtil.<AboutInfo>schedulersTransformer())
                .subscribe(new Consumer<AboutInfo>() {
                    @Override
                    public void accept(AboutInfo info) throws Exception {
                        String verNumber = info.verNumber;
                        // verNumber must be a decimal integer string. If Integer.valueOf throws,
                        // RxJava's lambda observer sends that exception to the error consumer
                        // below.
                        Integer code = Integer.valueOf(verNumber);
                        // Example: server "12" against installed code 11 gives onSuccess, while
                        // "11" against 11 only shows the toast.
                        if (code > ApkHelper.getVersionCode(App.getAppContext())) {
                            callBack.onSuccess(info);
                        } else {
                            // No onSuccess is sent here, but onCompleted still runs when the
                            // stream completes, so a caller cannot count on getting a result.
                            ToastUtil.show(R.string.me_latest_version);
                        }
                    }
                }, new Consumer<Throwable>() {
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
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }
}
