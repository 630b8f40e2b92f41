/*
 * Team and club requests: load team data, join a club or a team, finish a team with an extra File
 * argument, and abort a team. Each takes parameters and a TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.io.File;
import java.util.Map;

public interface TeamPresenter {

    void toDataTeam(Map<String, String> accountInfo, TrainService trainService);

    void toJoinClub(Map<String, String> accountInfo, TrainService trainService);

    void toJoinTeam(Map<String, String> accountInfo, TrainService trainService);

    void toFinishTeam(Map<String, String> accountInfo,File file, TrainService trainService);

    void toAbortTeam(Map<String, String> accountInfo, TrainService trainService);
}
