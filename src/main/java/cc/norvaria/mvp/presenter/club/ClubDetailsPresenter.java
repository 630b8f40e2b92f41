/*
 * Club details screen contract: two requests, toClubCourseView and toClubRecommTpl, each built
 * from string parameters.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface ClubDetailsPresenter {
    void toClubCourseView(Map<String, String> options, TrainService trainService);
    void toClubRecommTpl(Map<String, String> options, TrainService trainService);

}
