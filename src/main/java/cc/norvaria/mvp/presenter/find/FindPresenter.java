/*
 * Declares the find screen's advert and camp list requests, each taking request parameters and a
 * TrainService.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Presenter层接口
 */

public interface FindPresenter {
    /**
     * Loads advert data for the screen.
     */
    void toAdvert(Map<String,String> accountInfo,TrainService trainService);

    //获取营地列表数据
    void toCampListData(Map<String,String> accountInfo,TrainService trainService);
}
