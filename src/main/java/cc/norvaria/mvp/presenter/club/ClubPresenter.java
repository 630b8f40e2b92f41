/*
 * Contract for club screen requests: coach details, joined-club info, adding a club and setting
 * the default club. Each method takes a parameter map and the TrainService to send it through.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubPresenter {
    /**
     * Requests coach details using the given query values.
     */
    void toClubCoachDetailsView(Map<String, String> query, TrainService trainService);

    /**
     * Requests joined-club info, taking the account values as the parameter map.
     */
    void toClubInfoJoinedView(Map<String, String> AccountInfo, TrainService trainService);

    /**
     * Sends the add-club request with the given query.
     */
    void toAddClub(Map<String, String> query, TrainService trainService);

    /**
     * 设置默认俱乐部
     * @param query
     * @param trainService
     */
    void setDefaultClub(Map<String, String> query, TrainService trainService);
}
