/*
 * Contract for one sport grade query: the map is passed with the request, the result arrives as a
 * SportGradeBean, and the Disposable cancels it.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface SportGradeInteractor {

    Disposable toSportGradeData(Map<String, String> map, TrainService service, final RequestCallBack<SportGradeBean> callBack);

}
