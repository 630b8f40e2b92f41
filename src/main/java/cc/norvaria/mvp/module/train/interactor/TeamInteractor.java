/*
 * Contract for team and club requests. Each method pairs the request map with the TrainService and
 * a callback, and returns a Disposable. Only toJoinTeam yields a parsed TeamJoinBean; the others
 * hand back the raw ResponseBody.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

public interface TeamInteractor {
    Disposable toJoinTeam(Map<String, String> accountInfo, TrainService service, RequestCallBack<TeamJoinBean> callback);

    Disposable toAbortTeam(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callback);

    /**
     * This is the one team call that also takes a File to send along with the request map.
     */
    Disposable toFinishTeam(Map<String, String> accountInfo, File file, TrainService service, RequestCallBack<ResponseBody> callback);

    Disposable toDataTeam(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callback);

    Disposable toJoinClub(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callback);

}
