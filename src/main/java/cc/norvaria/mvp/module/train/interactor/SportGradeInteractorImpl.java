/*
 * Fetches sport grade data from TrainService on an IO thread and passes each stage of the request
 * to the RequestCallBack on the Android main thread. The returned Disposable is the caller's only
 * handle for cancelling the request.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class SportGradeInteractorImpl implements SportGradeInteractor {

    @Inject
    public SportGradeInteractorImpl() {
    }

    @Override
    public Disposable toSportGradeData(Map<String, String> accountInfo, TrainService service, RequestCallBack<SportGradeBean> callBack) {
        // The request map is passed on unchanged. subscribeOn moves the network call onto the IO
        // scheduler, and unsubscribeOn makes disposal run there as well.
        return service.toSportGradeData("statis?do=sport", accountInfo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportGradeBean>() {
                    @Override
                    public void accept(SportGradeBean Bean) throws Exception {
                        callBack.onSuccess(Bean);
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
                        // onStart is skipped when the subscription is already disposed at the
                        // moment it begins.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }
}
