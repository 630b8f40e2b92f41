/*
 * Declares one asynchronous camp history request that reports through a RequestCallBack and
 * returns a Disposable for cancelling it.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface CampHistoryInteractor {

        //训练营历史
        Disposable toCampHistoryData(Map<String, String> accountInfo , TrainService trainService, RequestCallBack<CampHistoryBean> requestCallBack) ;

}
