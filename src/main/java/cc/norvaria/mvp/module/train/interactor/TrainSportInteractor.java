/*
 * Contract for a single request that sends the request map together with a File and delivers a
 * TrainBean to the callback. The returned Disposable cancels it.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public interface TrainSportInteractor {
    Disposable loadData(Map<String, String> accountInfo, File file, TrainService service, RequestCallBack<TrainBean> callBack);
}
