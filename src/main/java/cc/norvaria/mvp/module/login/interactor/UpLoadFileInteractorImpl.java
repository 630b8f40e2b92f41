/*
 * Uploads one file with form parameters through the login service and reports the outcome to a
 * RequestCallBack. JsonUtil.getRequestMap converts the parameters and UpLoadUtil.filePart converts
 * the file. The request then runs on the io scheduler, with results delivered on the Android main
 * thread. A DisposableObserver maps start, each item, error and completion onto the callback,
 * logging under the uploader tag.
 */
package cc.norvaria.mvp.module.login.interactor;

import android.util.Log;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.net.upload.UpLoadInfo;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class UpLoadFileInteractorImpl implements UpLoadInteractor<UpLoadInfo> {
    @Inject
    public UpLoadFileInteractorImpl() {
    }

    @Override
    public Disposable upLoadFile(Map<String, String> params, File file, LoginApi loginService, final RequestCallBack<UpLoadInfo> callBack) {

        // subscribeOn and unsubscribeOn both use Schedulers.io, so the request and its
        // cancellation run off the main thread, while observeOn moves every handler below onto the
        // main thread.
        return loginService.uploadFile("test?do=test",
                JsonUtil.getRequestMap(params),
                UpLoadUtil.filePart(file))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UpLoadInfo>() {
                    @Override
                    protected void onStart() {
                        // DisposableObserver calls onStart once, when subscribed, before any item
                        // arrives.
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(UpLoadInfo value) {
                        Log.d("uploader", "=======onNext====" + value.fileName);
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown to the user as a toast and logged before the callback
                        // gets the same message.
                        ToastUtil.show(e.getMessage());
                        Log.d("uploader", "=======onError====" + e.getMessage());
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }

    /**
     * Packages the same scheduling steps that upLoadFile applies inline as a raw
     * ObservableTransformer.
     */
    ObservableTransformer observableTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };
}
