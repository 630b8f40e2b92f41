/*
 * Contract for three log queries and one training detail query, each reporting to a
 * RequestCallBack and returning a Disposable that cancels it.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface ReportLookInteractor {

    Disposable getLogOrderData(Map<String, String> map, TrainService trainService, final RequestCallBack<ArrayList<LogOrderBean>> callBack);

    /**
     * Delivers an ArrayList, though the implementation receives a single LogFreeBean from the
     * service.
     */
    Disposable getLogFreeData(Map<String, String> map, TrainService trainService, final RequestCallBack<ArrayList<LogFreeBean>> callBack);

    /**
     * Unlike the other two log queries, answers with one LogTeamBean rather than a list.
     */
    Disposable getLogTeamData(Map<String, String> map, TrainService trainService, final RequestCallBack<LogTeamBean> callBack);

    Disposable toTrainDetails(Map<String, String> map, TrainService trainService, final RequestCallBack<TrainDataListBean> callBack);

}
