/*
 * Declares three requests, each taking a parameter map and the TrainService and returning a
 * Disposable; the first delivers a parsed HistoryBean.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.HistoryBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface HistoryInteractor {
    public Disposable toHistoryData(Map<String, String> mapParams, TrainService service, RequestCallBack<HistoryBean> cb);

    /**
     * This request and the one below return the raw ResponseBody, so the caller parses the body
     * itself.
     */
    Disposable toHistoryListCourseData(Map<String, String> paraMap, TrainService mTrainService, RequestCallBack<ResponseBody> mResponseBodyRequestCallBack);

    Disposable toHistoryListOutdoorsData(Map<String, String> paraMap, TrainService mTrainService, RequestCallBack<ResponseBody> mResponseBodyRequestCallBack);
}
