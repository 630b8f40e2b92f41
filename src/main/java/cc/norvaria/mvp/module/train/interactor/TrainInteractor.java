/*
 * Contract for the training plan requests: train lists, recommended templates, deleting a train,
 * home plan data and today's course. Every method takes the request map, the TrainService and a
 * callback typed to its result, and returns a Disposable for cancelling.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface TrainInteractor {
    Disposable loadData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TrainBean>> callBack);
    Disposable getRecommTpl(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TemplateBean>> callBack);
    /**
     * The delete result arrives as a raw ResponseBody, not a parsed bean.
     */
    Disposable delData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callBack);

    Disposable toHomePlanData(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TrainPlanBean>> callBack);
    Disposable getTodayCourse(Map<String, String> accountInfo, TrainService service, RequestCallBack<ArrayList<TodayCourseBean>> callBack);
}
