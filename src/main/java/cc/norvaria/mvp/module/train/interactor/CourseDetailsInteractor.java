/*
 * Declares four requests sharing one shape: a parameter map, the TrainService and a
 * RequestCallBack typed to the result, with a Disposable returned to stop delivery.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface CourseDetailsInteractor {
    public Disposable toCourseDetails(Map<String, String> mapParams, TrainService service, RequestCallBack<CourseDetailsBean> cb);

    public Disposable addTrain(Map<String, String> mapParams, TrainService service, RequestCallBack<TrainDataListBean> cb);

    /**
     * Joining reports only the raw ResponseBody, while addTrain and toTrainDetails both deliver a
     * parsed TrainDataListBean.
     */
    public Disposable toJoinClub(Map<String, String> mapParams, TrainService service, RequestCallBack<ResponseBody> cb);

    Disposable toTrainDetails(Map<String, String> paraMap, TrainService mTrainService, RequestCallBack<TrainDataListBean> mRequestCallBack);
}
