/*
 * Callback contract for a joined club's screen: club info and coach details arrive parsed, while
 * join and set-default replies come back as raw response bodies.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface ClubView extends BaseView {
    void toClubInfoJoinedView(ClubBean clubBean);
    void toClubCoachDetailsView(ClubCoachDetailsBean clubCoachDetailsBean);
    void toAddClubView(ResponseBody reponseBody);
    void toDefaultClubView(ResponseBody reponseBody);
}
