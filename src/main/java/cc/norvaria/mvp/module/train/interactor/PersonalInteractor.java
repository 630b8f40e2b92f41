/*
 * Contract for personal training requests: two multipart uploads and one plan query, each
 * reporting to a RequestCallBack and returning a Disposable.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ImageBean;
import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PersonalInteractor {

    /**
     * Sends the map's parts together with one file part; the callback receives the raw
     * ResponseBody.
     */
    Disposable toTrainOrderClassData(Map<String, RequestBody> map, File file, TrainService trainService, final RequestCallBack<ResponseBody> callBack);

    Disposable toClassData(Map<String, String> map, TrainService trainService, final RequestCallBack<PersonalNumberBean> callBack);

    /**
     * Same upload shape, answered with an ImageBean.
     */
    Disposable toUpdateTrainImage(Map<String, RequestBody> map, File file, TrainService trainService, final RequestCallBack<ImageBean> callBack);
}
