/*
 * Contract for training target requests: loading the current target, loading the target history,
 * and setting a target. Each call takes the request map, the service and a typed callback, and
 * returns the Disposable for cancelling it.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TargetInteractor {
    Disposable toTargetNowData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetBean> callBack);

    Disposable toTargetHistoryData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetHistoryBean> callBack);

    Disposable toTargetSetData(Map<String, String> accountInfo, TrainService service, RequestCallBack<TargetBean> callBack);
}
