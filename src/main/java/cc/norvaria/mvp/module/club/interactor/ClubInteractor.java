/*
 * Declares four asynchronous club calls: the joined clubs, coach details, adding a club and
 * setting the default club. The last two deliver a raw ResponseBody, so the callback handles the
 * reply unparsed.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubBean;
import cc.norvaria.mvp.module.club.entity.ClubCoachDetailsBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ClubInteractor {
    /**
     * The final modifiers on these interface parameters place no requirement on implementations.
     */
    Disposable toClubInfoJoined(final Map<String, String> infoMap, final TrainService serviceApi, RequestCallBack<ClubBean> callBack);
    Disposable toClubCoachDetails(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCoachDetailsBean> callBack);
    Disposable toAddClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack);
    Disposable setDefaultClub(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ResponseBody> callBack);
}
