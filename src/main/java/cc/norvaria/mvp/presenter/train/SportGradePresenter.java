/*
 * Contract for loading sport-grade data from request parameters and a TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface SportGradePresenter {
    void toSportGradeData(Map<String, String> accountInfo, TrainService trainService);
}
