/*
 * Callback through which a presenter hands a club's coach list to its screen.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubCoachBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface ClubCoachView extends BaseView {
    void toClubCoachListView(ClubCoachBean mClubCoachBean);
}
