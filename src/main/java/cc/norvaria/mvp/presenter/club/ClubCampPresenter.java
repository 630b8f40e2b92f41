/*
 * Contract for the club camp screen. Besides the detail-screen actions, it loads camp lists
 * (filtered or all), the user's own exercises, club rankings and a dynamic feed. Each call takes
 * string parameters and the train service that sends the request.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubCampPresenter {
    void toClubCampDetailsView(Map<String, String> info, TrainService trainService);

    void toAddClubExercise(Map<String, String> info, TrainService trainService);

    void toExitClubExercise(Map<String, String> info, TrainService trainService);

    void toClubCampList(Map<String, String> options, TrainService trainService);

    void toClubCampListAll(Map<String, String> options, TrainService trainService);

    void toMyClubExerciseView(Map<String, String> options, TrainService trainService);

    void toClubRankingView(Map<String, String> options, TrainService trainService);

    void toClubDynamicList(Map<String, String> options, TrainService trainService);
}
