/*
 * Lists the calls a presenter can make on a BaseView screen: start an activity with a request
 * code, show team data, report team sport start or error, and handle sport-type selection.
 */
package cc.norvaria.mvp.view.outdoor.view;

import cc.norvaria.mvp.module.outdoor.entity.TeamBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface OutdoorGuideView extends BaseView{

    void startNextActivity(int requestCode);

    void showTeam(TeamBean body);

    void startTeamSport();

    void errorTeamSport(String msg);

    void onSelectSportType(int sportType, boolean b);

    void hideSelectSportType();

    void showMapScreenShot();
}
