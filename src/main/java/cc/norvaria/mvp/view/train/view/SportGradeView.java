/*
 * Single callback that delivers a SportGradeBean to the view.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.SportGradeBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface SportGradeView extends BaseView {
    void toSportGradeView(SportGradeBean sportGrade);
}
