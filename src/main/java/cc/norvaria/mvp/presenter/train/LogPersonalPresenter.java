/*
 * Contract for fetching the personal log of order, free and team entries, each from a parameter
 * map through TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface LogPersonalPresenter {
    void getLogOrderData(Map<String, String> params, TrainService trainService);
    void getLogFreeData(Map<String, String> params, TrainService trainService);
    void getLogTeamData(Map<String, String> params, TrainService trainService);
}
