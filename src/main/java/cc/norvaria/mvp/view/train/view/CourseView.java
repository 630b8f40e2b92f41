/*
 * Single callback through which a presenter hands over a list of ClubByTplBean entries.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface CourseView extends BaseView {
    void toCourse(ArrayList<ClubByTplBean> clubList);
}
