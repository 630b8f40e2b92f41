/*
 * Declares two asynchronous calls for a club home. One returns the club details as a
 * ClubDetailsBean and the other returns the dynamic feed as a list of ClubDynamicBean.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public interface ClubHomeInteractor {
    Disposable toClubDetails( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ClubDetailsBean> callBack);
    Disposable toClubDynamicList( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ArrayList<ClubDynamicBean>> callBack);
}
