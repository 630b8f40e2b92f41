/*
 * Declares two asynchronous team calls: loading team data as a ClubTeamBean, and adding team data,
 * whose reply arrives as a raw ResponseBody.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ClubTeamInteractor {
    Disposable toClubTeamData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubTeamBean> callBack);
    /**
     * The final modifiers here do not bind implementing classes.
     */
    Disposable toAddTeamData(final Map<String, String> infoMap,final TrainService serviceApi,final RequestCallBack<ResponseBody> callBack);
}
