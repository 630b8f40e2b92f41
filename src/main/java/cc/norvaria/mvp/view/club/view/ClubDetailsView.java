/*
 * Callback contract letting a presenter deliver a club's courses for a template and a list of
 * recommended templates to the screen.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.train.entity.ClubByTplBean;
import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface ClubDetailsView extends BaseView {
    void  toClubCourseView(ArrayList<ClubByTplBean> clubByTplBeans);
    void  toClubRecommView(ArrayList<TemplateBean> templateBeans);
}
