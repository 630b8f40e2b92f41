/*
 * Declares the training-screen requests a presenter can start. Each one takes the account
 * parameters and the TrainService to call and returns nothing, so results cannot come back as a
 * return value.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Description: 训练Presenter
 */
public interface TrainPresenter {

    void loadData(Map<String, String> accountInfo, TrainService trainService);

    void getRecommTpl(Map<String, String> accountInfo, TrainService trainService);

    /**
     * 删除数据
     *
     * @param accountInfo
     * @param trainService
     */
    void delData(Map<String, String> accountInfo, TrainService trainService);


    void toHomePlanData(Map<String, String> accountInfo, TrainService trainService);

    void getToDayCourse(Map<String, String> accountInfo, TrainService trainService);
}
