/*
 * Contract for loading personal training details with a caller-supplied TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface PersonalTrainDetailsPresenter {
    void toPersonalDetailsData(Map<String, String> param, TrainService subjectApiService);
}
