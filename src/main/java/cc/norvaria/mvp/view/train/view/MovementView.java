/*
 * Callbacks that receive today's courses as a list, sport data, and the current target. TargetBean
 * is the same type that TargetView receives.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.SportDataBean;
import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface MovementView extends BaseView {
    void toMovementView(ArrayList<TodayCourseBean> todayCourseBean);

    void toSportDataView(SportDataBean sportDataBean);

    void toTargetNowView(TargetBean targetBean);
}
