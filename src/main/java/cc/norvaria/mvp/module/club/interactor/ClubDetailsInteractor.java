/*
 * Declares two asynchronous list calls for a club: its courses as ClubByTplBean items and its
 * recommended templates as TemplateBean items. Each takes a parameter map, the service and a typed
 * callback.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface ClubDetailsInteractor {
    Disposable toClubCourse( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ArrayList<ClubByTplBean>> callBack);
    Disposable toClubRecommTpl( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ArrayList<TemplateBean>> callBack);
}
