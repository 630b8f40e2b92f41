package cc.norvaria.mvp.presenter.find;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

/**
 * Presenter层接口
 */

public interface CampHistoryPresenter {
    //营地历史记录
    void toCampHistoryData(Map<String,String> data,TrainService trainService);
}
