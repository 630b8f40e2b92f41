/*
 * Contract for loading personal training details as a PersonalNumberBean, reported through a
 * RequestCallBack; the returned Disposable cancels the request.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.PersonalNumberBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface PersonalTrainDetailsInteractor {

    Disposable toPersonalTrainDetailsData(Map<String, String> map, TrainService trainService, final RequestCallBack<PersonalNumberBean> callBack);

}
