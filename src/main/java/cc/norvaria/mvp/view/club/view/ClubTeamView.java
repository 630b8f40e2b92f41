/*
 * Callback contract delivering a club's team data, plus the raw response body of an add-team
 * request.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface ClubTeamView extends BaseView {

    void toClubTeamView(ClubTeamBean clubTeamBean);
    void toAddClubTeamView(ResponseBody reponseBody);

}
