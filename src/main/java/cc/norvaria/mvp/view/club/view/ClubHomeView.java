/*
 * Callback contract letting a presenter deliver a club's details and its activity feed list to the
 * club home screen.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface ClubHomeView extends BaseView {
    void  toClubDetailsView(ClubDetailsBean clubDetailsBean);
    void  toClubDynamicView(ArrayList<ClubDynamicBean> clubDynamicBeans);
}
