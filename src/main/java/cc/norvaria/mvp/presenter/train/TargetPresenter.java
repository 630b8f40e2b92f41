/*
 * Target requests a screen can make: submit a target setting, load target history, and load the
 * current target, each with parameters and a TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface TargetPresenter {

    void toTargetSeting(Map<String, String> accountInfo, TrainService trainService);

    void toTargetHistoryData(Map<String, String> accountInfo, TrainService trainService);

    void toTargetNowData(Map<String, String> accountInfo, TrainService trainService);

}
