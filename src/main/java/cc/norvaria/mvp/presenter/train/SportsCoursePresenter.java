/*
 * Three course-category requests, each given request parameters and a TrainService: toCategory,
 * toCategorydz, and the delete request toDelCategorydz.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface SportsCoursePresenter {
    void toCategory(Map<String, String> accountInfo, TrainService trainService);

    void toCategorydz(Map<String, String> accountInfo, TrainService trainService);

    void toDelCategorydz(Map<String, String> accountInfo, TrainService trainService);

}
