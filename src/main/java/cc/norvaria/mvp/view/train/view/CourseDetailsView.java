/*
 * Callbacks a presenter uses to pass course details, the raw result of joining a club, and train
 * data after a train is added or loaded.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.CourseDetailsBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface CourseDetailsView extends BaseView {
    void toCourseDetails(CourseDetailsBean courseDetailsBean);

    void toJoinClubView(ResponseBody bean);

    /**
     * Shares TrainDataListBean with toTrainDetails, so one bean type serves both results.
     */
    void addTrainSuccess(TrainDataListBean bean);

    void toTrainDetails(TrainDataListBean trainData);
}
