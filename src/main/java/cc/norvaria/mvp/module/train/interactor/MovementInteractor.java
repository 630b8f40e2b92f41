/*
 * Declares three requests, each taking a parameter map and the TrainService and reporting to a
 * RequestCallBack typed to its result. Only the course query yields a list. Each returns a
 * Disposable the caller can use to stop delivery.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface MovementInteractor {
    //查询今日目标
    public Disposable toTargetNowData(Map<String, String> mapParams, TrainService service, RequestCallBack<TargetBean> cb);

    //查询当日课程
    public Disposable toMovementData(Map<String, String> mapParams, TrainService service, RequestCallBack<ArrayList<TodayCourseBean>> cb);

    //查询今日数据
    public Disposable toSportData(Map<String, String> mapParams, TrainService service, RequestCallBack<SportDataBean> cb);
}
