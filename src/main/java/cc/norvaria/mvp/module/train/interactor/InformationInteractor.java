/*
 * Declares two requests, a list fetch delivering InformationBean and a collection call delivering
 * InformationCollectBean, each sent through TrainService with a parameter map.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface InformationInteractor {
    public Disposable toInformationList(Map<String, String> mapParams, TrainService service, RequestCallBack<InformationBean> cb);

    public Disposable toInformationCollection(Map<String, String> mapParams, TrainService service, RequestCallBack<InformationCollectBean> cb);
}
