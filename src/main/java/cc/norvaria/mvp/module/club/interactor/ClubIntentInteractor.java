/*
 * Declares two asynchronous calls. The first is a create call that also takes a File and delivers
 * a ClubCreateExerciseBean. The second fetches club sport rankings as a ClubSportRankingBean.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public interface ClubIntentInteractor {
    Disposable toClubCreate( Map<String, String> infoMap,File file, TrainService serviceApi, RequestCallBack<ClubCreateExerciseBean> callBack);
    Disposable toClubSportRanking( Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubSportRankingBean> callBack);
}
