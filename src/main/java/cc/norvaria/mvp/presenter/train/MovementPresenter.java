/*
 * Contract for loading movement data, the current target and sport data, each with an account map
 * and TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface MovementPresenter {
    void toMovementData(Map<String, String> accountInfo, TrainService trainService);
    void toTargetNowData(Map<String, String> accountInfo, TrainService trainService);
    void toSportData(Map<String, String> accountInfo, TrainService trainService);
}
