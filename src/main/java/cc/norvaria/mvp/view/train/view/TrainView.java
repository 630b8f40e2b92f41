/*
 * Callbacks that feed this view lists of trains, templates, today's courses and home plans, each
 * as an ArrayList of its bean type.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface TrainView extends BaseView {
    void toTrainView(ArrayList<TrainBean> trainBean);

    void toTemplate(ArrayList<TemplateBean> templateBean);

    void toTodayCourseData(ArrayList<TodayCourseBean> todayCourseBean);

    /**
     * Template deletion is the only result here that arrives as a raw response body.
     */
    void toDelTemplate(ResponseBody bean);
    void toHomePlan(ArrayList<TrainPlanBean> planBean);
}
