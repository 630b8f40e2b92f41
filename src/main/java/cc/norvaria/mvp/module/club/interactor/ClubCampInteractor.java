/*
 * Declares eight asynchronous club camp and exercise calls: two camp lists, camp details, joining
 * or leaving an exercise, the user's own exercises, rankings and the dynamic feed. Every method
 * takes a parameter map, the service and a callback typed to its result, and returns a Disposable
 * the caller can use to cancel.
 */
package cc.norvaria.mvp.module.club.interactor;

import cc.norvaria.mvp.module.club.entity.ClubCampBean;
import cc.norvaria.mvp.module.club.entity.ClubCampDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.entity.ClubRankingDataBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface ClubCampInteractor {
    Disposable toClubCampList( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ClubCampBean> callBack);
    /**
     * This method, toClubCampList and toMyClubExerciseView all deliver ClubCampBean, so the three
     * list calls share one result shape.
     */
    Disposable toClubCampListAll( Map<String, String> infoMap,TrainService serviceApi, RequestCallBack<ClubCampBean> callBack);
    /**
     * This method and the next two repeat ClubCampDetailsInteractor's signatures exactly.
     */
    Disposable toClubCampDetails(Map<String, String> infoMap, TrainService serviceApi, RequestCallBack<ClubCampDetailsBean> callBack);
    Disposable toAddClubExercise( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ResponseBody> callBack);
    Disposable toExitClubExercise( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ClubCreateExerciseBean> callBack);
    Disposable toMyClubExerciseView( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ClubCampBean> callBack);
    Disposable toClubRankingView( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ClubRankingDataBean> callBack);
    /**
     * Same signature as ClubHomeInteractor.toClubDynamicList.
     */
    Disposable toClubDynamicList( Map<String, String> infoMap, TrainService serviceApi,RequestCallBack<ArrayList<ClubDynamicBean>> callBack);
}
