/*
 * Declares three requests. Each is sent through the supplied TrainService with a string parameter
 * map and reported to a typed RequestCallBack, and each returns a Disposable for cancelling
 * delivery.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ActionInteractor {
    public Disposable toActionList(Map<String, String> mapParams, TrainService service, RequestCallBack<ActionBean> cb);

    Disposable toActionDetails(Map<String, String> paraMap, TrainService mTrainService, RequestCallBack<ActionListBean> mRequestCallBack);

    /**
     * Delivers the raw ResponseBody, leaving decoding of the body to the caller.
     */
    Disposable toParamData(Map<String, String> paraMap, TrainService mTrainService, RequestCallBack<ResponseBody> mResponseBodyRequestCallBack);
}
