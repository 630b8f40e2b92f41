/*
 * Contract for requesting a club's team data and adding a team to a club.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubTeamPresenter {
    void toClubTeamData(Map<String, String> data, TrainService trainService);

    void toAddClubTeam(Map<String, String> data, TrainService trainService);
}
