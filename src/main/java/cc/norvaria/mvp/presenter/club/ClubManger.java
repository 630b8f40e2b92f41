/*
 * Sends a like update outside the presenter classes. The constructor builds a TrainComponent from
 * the app-wide base API component and a new TrainApiModule, then injects trainService into this
 * instance, so the field is set before updateLikes can run. updateLikes sends the request on the
 * IO scheduler and reports back on the Android main thread.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.club.ClubHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 俱乐部相关操作管理
 */

public class ClubManger {
    /**
     * Field injection cannot write to private fields, so this field keeps package access; it is
     * filled by the component's inject call in the constructor.
     */
    @Inject
    TrainService trainService;

    public ClubManger() {
        // Each ClubManger builds its own component.
        TrainComponent mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();

        mTrainComponent.inject(this);
    }


    /**
     * 点赞
     * @param url
     * @param params
     * @param callBack
     */
    public Disposable updateLikes(String url, Map<String, String> params, final ClubHelper.ClubCallBack callBack) {

        // Posts params to url through toCourseCollection. On success the callback gets code 1 with
        // the ResponseBody; on failure it gets code 0 with the throwable's message, which can be
        // null. The caller holds the returned Disposable, and disposing it stops delivery to the
        // callback.
        return trainService.toCourseCollection(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        callBack.callBack(1, responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.callBack(0, throwable.getMessage());
                    }
                });

    }

}
