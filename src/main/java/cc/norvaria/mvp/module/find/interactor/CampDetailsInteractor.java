/*
 * Declares four asynchronous camp requests: details, joining or leaving, progress, and training
 * activity. Each takes a map of account parameters, the TrainService to call and a typed
 * RequestCallBack. Each returns a Disposable that lets the caller cancel the request. The
 * callback's type fixes the result shape: a raw ResponseBody for joining or leaving, a list of
 * status entries for progress, and single beans for the other two.
 */
package cc.norvaria.mvp.module.find.interactor;

import cc.norvaria.mvp.module.find.entity.CampDetailsBean;
import cc.norvaria.mvp.module.find.entity.CampDynamicBean;
import cc.norvaria.mvp.module.find.entity.CampStatusBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface CampDetailsInteractor {

        //训练营详情
        Disposable toCampDetailsData(Map<String, String> accountInfo , TrainService trainService, RequestCallBack<CampDetailsBean> requestCallBack) ;

        //训练营加入和取消
        Disposable toAddCampData(Map<String, String> accountInfo , TrainService trainService, RequestCallBack<ResponseBody> requestCallBack) ;

        //训练营进度
        Disposable toCampStatusData(Map<String, String> accountInfo , TrainService trainService, RequestCallBack<ArrayList<CampStatusBean>> requestCallBack) ;

        //训练营训练动态
        Disposable toCampTrainDynamicData(Map<String, String> accountInfo , TrainService trainService, RequestCallBack<CampDynamicBean> requestCallBack) ;
}
