/*
 * Uploads a cached history file together with a parameter map through TrainService and reports the
 * outcome to a HisCacheCallBack. The constructor builds a TrainComponent from the application's
 * base API component and injects trainService into this object, so the field is set before
 * updateHisData is used.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerTrainComponent;
import cc.norvaria.di.component.TrainComponent;
import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CacheUpdateManger {

    @Inject
    TrainService trainService;
    public CacheUpdateManger(){
        TrainComponent mTrainComponent = DaggerTrainComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .trainApiModule(new TrainApiModule())
                .build();
        mTrainComponent.inject(this);
    }

    /**
     * Every stage, including both callbacks, runs on io threads, so callers that touch the UI must
     * switch threads themselves. Success reports a code of 1 with the body, and failure passes the
     * throwable's toString().
     */
    public Disposable updateHisData(String path, Map<String,String> map, File file, final HisCacheCallBack<ResponseBody> callBack) {
        return trainService.uploadHisFile(path, JsonUtil.getRequestMap(map), UpLoadUtil.filePart(file))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        callBack.callBack(1,responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.error(throwable.toString());
                    }
                });
    }
}
