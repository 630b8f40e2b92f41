/*
 * Implements the course request by calling TrainService.toCourse with a fixed endpoint path and
 * the account map. The request runs on the io scheduler and results arrive on the Android main
 * thread. Four handlers forward success, error message, completion and start to the
 * RequestCallBack.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class CourseInteractorImpl implements CourseInteractor {
    @Inject
    public CourseInteractorImpl() {
    }

    @Override
    public Disposable toCourse(Map<String, String> accountInfo, TrainService instance, final RequestCallBack<ArrayList<ClubByTplBean>> cb) {
        // unsubscribeOn keeps disposal of the upstream request on io even when dispose is called
        // from the UI thread; observeOn moves the handlers to the main thread so they can touch
        // views.
        return instance.toCourse("template?do=getByClub", accountInfo).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ClubByTplBean>>() {
            @Override
            public void accept(ArrayList<ClubByTplBean> data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the message string is passed on, and it can be null when the throwable
                // carries none.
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
                // This handler runs on the thread that calls toCourse, before any result; onStart
                // is skipped if the subscription was already disposed.
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }
}
