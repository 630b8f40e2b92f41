/*
 * Declares three asynchronous club calls: querying club data, loading recommended clubs as a list
 * of ClubListBean, and adding a club with a raw ResponseBody reply.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubListBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface ClubNewInteractor {
    /**
     * Delivers the same ClubBean type as ClubInteractor.toClubInfoJoined.
     */
    Disposable toQueryClubData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubBean> callBack);
    Disposable toRecommendClubData(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ArrayList<ClubListBean>> callBack);
    Disposable toAddClub(final Map<String, String> infoMap, final TrainService serviceApi, RequestCallBack<ResponseBody> callBack);
}
