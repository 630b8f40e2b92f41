/*
 * Callback contract through which a presenter delivers the club sport ranking and the result of
 * creating a club exercise.
 */
package cc.norvaria.mvp.view.club.view;

import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface ClubIntentView extends BaseView {
    void toClubSportRankingView(ClubSportRankingBean clubSportRankingBean);
    void toClubCreateView(ClubCreateExerciseBean clubCreateExerciseBean);
}
