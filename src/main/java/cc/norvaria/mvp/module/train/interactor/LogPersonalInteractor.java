/*
 * Declares three record requests that share one signature shape: a parameter map, the TrainService
 * and a typed RequestCallBack, returning a Disposable; only the order query delivers a list.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface LogPersonalInteractor {
    public Disposable getLogOrderData(Map<String, String> mapParams, TrainService service, RequestCallBack<ArrayList<LogOrderBean>> cb);

    public Disposable getLogFreeData(Map<String, String> mapParams, TrainService service, RequestCallBack<LogFreeBean> cb);

    public Disposable getLogTeamData(Map<String, String> mapParams, TrainService service, RequestCallBack<LogTeamBean> cb);
}
