/*
 * Declares the actions of the outdoor guide screen: menu clicks, the sport-type picker, and two
 * team requests that take the API service from the caller.
 */
package cc.norvaria.mvp.presenter.outdoor;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.norvaria.net.service.OutDoorApiService;

public interface OutdoorGuidePresenter {

    void onClickMenu(int pos);

    void showSportModelDialog(Activity activity, RelativeLayout guideRoundBg, ImageView guideRoundIg);

    void toggleSportModelDialog();

    void querySportGroup(OutDoorApiService outDoorService);

    void startTeamSport(String teamId,OutDoorApiService outDoorService);

}
