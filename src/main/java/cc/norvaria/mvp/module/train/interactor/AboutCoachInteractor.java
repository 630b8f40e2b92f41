/*
 * Declares the coach requests: each call takes a string parameter map, the TrainService to send it
 * through and a RequestCallBack typed to the expected result. Each returns a Disposable the caller
 * can dispose to stop delivery.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface AboutCoachInteractor {
    public Disposable toMyCoach(Map<String, String> mapParams, TrainService service, RequestCallBack<List<AboutCoachBean>> cb);

    public Disposable toAboutTrip(Map<String, String> mapParams, TrainService service, RequestCallBack<AboutTripBean> cb);

    public Disposable toAbout(Map<String, String> mapParams, TrainService service, RequestCallBack<AboutCoachSuccess> cb);

    public Disposable toCancelAbout(Map<String, String> mapParams, TrainService service, RequestCallBack<AboutCoachCancel> cb);

    public Disposable toCoachInfo(Map<String, String> mapParams, TrainService service, RequestCallBack<CoachHomePageBean> cb);

    /**
     * This call and getReserveTimerList hand the raw ResponseBody to the callback rather than a
     * parsed bean, so the caller must decode the body itself.
     */
    public Disposable requestReserveCourse(Map<String, String> params, TrainService mTrainService, RequestCallBack<ResponseBody> mResponseBodyRequestCallBack);


    Disposable getReserveTimerList(Map<String, String> params, TrainService service, RequestCallBack<ResponseBody> mResponseBodyRequestCallBack);
}
