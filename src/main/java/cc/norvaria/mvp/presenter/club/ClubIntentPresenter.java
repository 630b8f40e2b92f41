package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.io.File;
import java.util.Map;

/**
 * Club creation and sport ranking requests; both take a query map and the service to call.
 */
public interface ClubIntentPresenter {

    /**
     * 创建俱乐部
     * @param query
     * @param file
     * @param trainService
     */
    void toClubCreateView(Map<String, String> query, File file,TrainService trainService);

    /**
     * 俱乐部运动排行
     * @param queryMap
     * @param trainService
     */
    void toClubSportRankingView(Map<String, String> queryMap, TrainService trainService);
}
