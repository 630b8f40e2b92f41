/*
 * Contract for finding and adding clubs: recommended clubs, a club query and an add-club request,
 * each sent through the given TrainService.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubNewPresenter {
    void toRecommendClubData(Map<String, String> query, TrainService trainService);

    void toQueryClubData(Map<String, String> queryMap, TrainService trainService);

    void toAddClub(Map<String, String> queryMap, TrainService trainService);

}
