/*
 * Uploads a File with the request map to "train?do=doneTrain" and passes the TrainBean reply to a
 * RequestCallBack. Unlike the other interactors, it converts its inputs first: the map goes
 * through JsonUtil.getRequestMap and the file through UpLoadUtil.filePart, and both results go to
 * uploadFile. The request runs on the IO scheduler, and callbacks arrive on the Android main
 * thread.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TrainBean;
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

public class TrainSportInteractorImpl implements TrainSportInteractor {
    @Inject
    public TrainSportInteractorImpl() {
    }

    @Override
    public Disposable loadData(Map<String, String> accountInfo, File file, TrainService service, RequestCallBack<TrainBean> callBack) {
        String url = "train?do=doneTrain";
        // Both conversions run on the calling thread when this method is invoked, before
        // subscribeOn takes effect; only the upload itself moves to the IO scheduler.
        return service.uploadFile(url, JsonUtil.getRequestMap(accountInfo), UpLoadUtil.filePart(file)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainBean>() {
                    @Override
                    public void accept(TrainBean data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is forwarded, and it is null when the throwable has
                        // none.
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
