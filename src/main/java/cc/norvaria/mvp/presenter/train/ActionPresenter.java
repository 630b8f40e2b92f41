/*
 * Declares the action requests a view can trigger, namely list, details and parameters, each
 * driven by a parameter map and a TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ActionPresenter {
    void toActionList(Map<String, String> map , TrainService mApi);

    void  toActionDetails(Map<String, String> map , TrainService mApi);

    void toActionParam(Map<String, String> map , TrainService mApi);
}
