/*
 * Declares a single request for the course list, taking account parameters and the service.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface CoursePresenter {

    /**
     * 课程列表
     * @param accountInfo
     */
    public void toCourse(Map<String, String> accountInfo, TrainService trainService);
}
