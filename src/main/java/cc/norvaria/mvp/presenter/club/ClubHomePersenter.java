/*
 * Contract for club home requests; each method takes a parameter map and the TrainService to send
 * it through.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubHomePersenter {

    /**
     * 获取俱乐部详情
     * @param accountInfo
     * @param trainService
     */
    void toClubDetails(Map<String, String> accountInfo, TrainService trainService);

    /**
     * Requests the club's dynamic list with the given account values.
     */
    void toClubDynamicList(Map<String, String> accountInfo, TrainService trainService);
}
