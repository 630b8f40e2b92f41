package cc.norvaria.mvp.presenter.find;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Presenter层接口
 */

public interface CampDetailsPresenter {
    //营地详情
    void toCampDetailsData(Map<String,String> accountInfo,TrainService trainService);
    //营地＋状态
    void toCampStatusData(Map<String,String> accountInfo,TrainService trainService);

    //添加营地数据
    void toAddCampData(Map<String,String> accountInfo,TrainService trainService);

    //拉取签到，动态数据
    void toCampTrainDynamicData(Map<String,String> accountInfo,TrainService trainService);
}
