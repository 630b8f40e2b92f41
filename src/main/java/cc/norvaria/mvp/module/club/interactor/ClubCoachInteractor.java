/*
 * Declares one asynchronous call that fetches coach data for the given parameter map and delivers
 * a ClubCoachBean to the callback.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCoachBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ClubCoachInteractor {
    Disposable toClubCoachData( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ClubCoachBean> callBack);
}
