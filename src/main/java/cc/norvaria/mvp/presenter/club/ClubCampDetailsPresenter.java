/*
 * Contract for a club camp detail screen; each method sends one request built from string
 * parameters through the given train service.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubCampDetailsPresenter {
    void toClubCampDetailsView(Map<String, String> info, TrainService trainService);

    void toAddClubExercise(Map<String, String> info, TrainService trainService);

    void toExitClubExercise(Map<String, String> info, TrainService trainService);

    void toJoinClub(Map<String, String> info, TrainService trainService);
}
