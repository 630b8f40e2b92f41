package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * T fixes the callback result type for both calls, and picPath is passed alongside the parameter map.
 */
public interface CourseCustomInteractor<T> {
    Disposable toCourseCustomData(Map<String, String> map, String picPath, TrainService service, RequestCallBack<T> cb);

    Disposable toCourseCustomEditData(Map<String, String> map, String picPath, TrainService service, RequestCallBack<T> cb);
}
