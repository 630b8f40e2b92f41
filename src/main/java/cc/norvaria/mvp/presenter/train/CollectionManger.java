/*
 * Runs two course-related network calls outside any presenter and reports each result to a
 * BleNetManger.BleNetCallBack. The constructor builds a TrainComponent on top of the app's base
 * API component and injects trainService, which both request methods then use. Each request is
 * subscribed on the IO scheduler and delivered on the Android main thread. The callback receives
 * status 1 with the payload on success, or status 0 with the error message on failure. The
 * returned Disposable is the caller's handle for cancelling the request; the class holds no other
 * state.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.utils.train.BleNetManger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CollectionManger {
    /**
     * Filled by mTrainComponent.inject(this) in the constructor and stays null until that call has
     * run.
     */
    @Inject
    TrainService trainService;

    public CollectionManger() {
        // The component depends on App.getBaseApiComponent(), so the application's base component
        // must exist before any CollectionManger is constructed.
        TrainComponent mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();
        mTrainComponent.inject(this);
    }

    /**
     * cancel_collect_id is passed unchanged as the first argument of toCourseCollection, and
     * accountInfo as the second.
     */
    public Disposable CourseCollection(String cancel_collect_id, Map<String, String> accountInfo, final BleNetManger.BleNetCallBack callBack) {

        return trainService
                .toCourseCollection(cancel_collect_id, accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Status 1 marks success; the raw ResponseBody is handed over without
                        // parsing.
                        callBack.callBack(1, responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Status 0 marks failure; Throwable.getMessage() can be null, so the
                        // callback may receive a null message.
                        callBack.callBack(0, throwable.getMessage());
                    }
                });
    }


    public Disposable updateHisData(String url,
                                    Map<String, String> accountInfo, File dongtai_image, final BleNetManger.BleNetCallBack callBack) {

        return trainService
                .uploadFile(url, JsonUtil.getRequestMap(accountInfo), UpLoadUtil.filePart(dongtai_image))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrainBean>() {
                    @Override
                    public void accept(TrainBean trainBean) throws Exception {
                        // On success the callback gets the parsed TrainBean rather than a raw
                        // body, unlike CourseCollection.
                        callBack.callBack(1, trainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.callBack(0, throwable.getMessage());
                    }
                });
    }
}
