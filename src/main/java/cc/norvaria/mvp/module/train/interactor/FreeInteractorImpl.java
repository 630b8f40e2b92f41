/*
 * Converts the form fields with JsonUtil.getRequestMap and the given file with
 * UpLoadUtil.filePart, then sends both to TO_FREE_CANCEL_DATA on an IO thread. It reports to the
 * callback on the Android main thread in the order onStart, onSuccess, then onCompleted or
 * onError.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Ends a free training: its figures and data file go up in one multipart request.
 */
public class FreeInteractorImpl implements FreeInteractor {
    @Inject
    public FreeInteractorImpl() {
    }

    @Override
    public Disposable toFreeCancel(Map<String, String> mapParams, File imageFiles, TrainService service, final RequestCallBack<ResponseBody> cb) {
        // The reply is passed on as an unparsed ResponseBody, which the callback must read and
        // close. The returned Disposable cancels the upload, and unsubscribeOn runs that cancel on
        // IO.
        return service.toFinishFree(NetTrainConfig.TO_FREE_CANCEL_DATA, JsonUtil.getRequestMap(mapParams), UpLoadUtil.filePart(imageFiles)).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the message, which may be null, reaches the callback.
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }
}
