/*
 * Contract for loading club coach data from string parameters through the train service.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubCoachPresenter {
    void toClubCoachData(Map<String, String> options, TrainService trainService);
}
