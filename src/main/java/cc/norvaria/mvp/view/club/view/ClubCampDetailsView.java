/*
 * Callback contract for the camp details screen: a presenter delivers camp details and the exit
 * result as parsed beans, while join and add replies arrive as raw response bodies.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface ClubCampDetailsView extends BaseView {
    void toClubCampDetailsView(ClubCampDetailsBean mClubCampDetailsBean);
    void toJoinClubView(ResponseBody mResponseBody);

    void toExitClubExerciseView(ClubCreateExerciseBean mClubCreateExerciseBean);

    void toAddClubExerciseView(ResponseBody mResponseBody);
}
