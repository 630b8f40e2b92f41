/*
 * Callback contract for the club camp screen, through which a presenter pushes the user's
 * exercises, the club activity feed, rankings, the camp list and camp details. Exiting an exercise
 * yields a parsed bean, whereas adding one hands over the raw response body, which the implementer
 * must read itself.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface ClubCampView extends BaseView {
    void toMyClubExerciseView(ClubCampBean mClubCampBean);
    void toClubDynamicView(ArrayList<ClubDynamicBean> mClubDynamicBeanArrayList);

    void toClubRankingView(ClubRankingDataBean mClubRankingDataBean);

    void toClubCampListView(ClubCampBean mClubCampBean);

    void toClubCampDetailsView(ClubCampDetailsBean mClubCampDetailsBean);

    void toExitClubExerciseView(ClubCreateExerciseBean mClubCreateExerciseBean);

    void toAddClubExerciseView(ResponseBody mResponseBody);
}
