/*
 * Declares the course customization requests, each taking account parameters, a picture path and
 * the service, plus a path-based image compression step.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import java.util.Map;

public interface CourseCustomPresenter {
    /**
     * 课程定制
     *
     * @param accountInfo
     * @param trainService
     */
    public void toCourseCustomData(Map<String, String> accountInfo, String picPath, TrainService trainService);

    /**
     * 课程定制编辑
     *
     * @param accountInfo
     * @param trainService
     */
    public void toCourseCustomEditData(Map<String, String> accountInfo, String picPath, TrainService trainService);

    /**
     * imgUri is a file path string, because the implementation wraps it in a File.
     */
    void compressIMG(String imgUri);
}
