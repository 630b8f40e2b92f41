/*
 * Contract for loading the information list and the information collection, each with an account
 * map and TrainService.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface InformationPresenter {
    void toInformationList(Map<String, String> accountInfo, TrainService trainService);
    void toInformationCollection(Map<String, String> accountInfo, TrainService trainService);
}
