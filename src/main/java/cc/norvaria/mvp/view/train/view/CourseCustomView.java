/*
 * Callbacks for creating and editing a custom course; both report a CourseCustomSuccess.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.CourseCustomSuccess;
import cc.norvaria.mvp.view.base.BaseView;

public interface CourseCustomView extends BaseView {
    void toCourseCustomView(CourseCustomSuccess sportInsuranceBean);
    /**
     * Receives the file path of the compressed image.
     */
    void compressImgSuccess(String path);
    void toEditCourseCustomView(CourseCustomSuccess sportInsuranceBean);
}
