/*
 * Contract for requesting the history summary, the course list and the outdoors list, each with an
 * account map and the TrainService used for the call.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface HistoryPresenter {
    void toHistoryData(Map<String, String> accountInfo, TrainService trainService);
    void toHistoryListCourseData(Map<String, String> accountInfo, TrainService trainService);
    void toHistoryListOutdoorsData(Map<String, String> accountInfo, TrainService trainService);
}
