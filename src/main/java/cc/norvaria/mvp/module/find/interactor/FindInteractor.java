/*
 * Declares two asynchronous requests for the find module: a list of advert banners and a list of
 * camps. Both take account parameters and a TrainService, report through a RequestCallBack, and
 * return a Disposable for cancellation.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampListBean;
import cc.norvaria.mvp.module.train.entity.AdvertBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface FindInteractor {
        //Banner数据
        Disposable toAdvert(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<ArrayList<AdvertBean>> requestCallBack) ;

        //训练营列表
        Disposable toCampListData(Map<String, String> accountInfo, TrainService trainService, RequestCallBack<ArrayList<CampListBean>> requestCallBack) ;
}
