/*
 * Requests a report screen's presenter must support: three log queries and one report query. Each
 * takes request parameters and the TrainService used for the call.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ReportLookPresenter {

    public void getLogOrderData(Map<String, String> accountInfo, TrainService trainService);

    public void getLogFreeData(Map<String, String> accountInfo, TrainService trainService);

    public void getLogTeamData(Map<String, String> accountInfo, TrainService trainService);

    void getReportLookData(Map<String, String> accountInfo, TrainService trainService);

}
