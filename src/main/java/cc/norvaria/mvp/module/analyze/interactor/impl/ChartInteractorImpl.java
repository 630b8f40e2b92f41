/*
 * Fetches ChartData from the analyze service and hands each response to a RequestCallBack on the
 * Android main thread. getChartData also writes each response to a disk cache on an IO thread
 * before delivering it, choosing the cache key from the response's dataType. getPreviousData and
 * getNextData send the same request without caching. Each method returns the subscription's
 * Disposable, which the caller keeps in order to cancel, and the class holds no state between
 * calls.
 */
package cc.norvaria.mvp.module.analyze.interactor.impl;

import cc.norvaria.App;
import cc.norvaria.constant.AnalyzeConfig;
import cc.norvaria.mvp.module.analyze.config.Constant;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.module.analyze.interactor.ChartInteractor;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.AnalyzeApiService;
import cc.norvaria.utils.cache.Cache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class ChartInteractorImpl implements ChartInteractor<ChartData> {

    /**
     * There are no fields or dependencies, so Dagger can build it with no arguments and any
     * instance behaves the same.
     */
    @Inject
    public ChartInteractorImpl() {

    }

    /**
     * For each response, the cache write finishes before onSuccess runs for that same response,
     * because doOnNext sits upstream of the observer.
     */
    @Override
    public Disposable getChartData(Map<String, String> map, AnalyzeApiService analyzeApiService, final RequestCallBack<ChartData> callBack) {
        // The request runs on the IO scheduler, and the first observeOn keeps the cache write on
        // IO. Only the later observeOn moves delivery to the main thread, so swapping the two
        // would put disk writes on the UI thread.
        return analyzeApiService.getChartData("analy?do=statis", map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<ChartData>() {
                              @Override
                              public void accept(ChartData chartData) throws Exception {
                                  // dataType is compared as text. The values "1" to "7" each
                                  // select their own Constant key wrapped by Constant.userKey, and
                                  // any other value is delivered without being cached; for
                                  // example, dataType "5" saves under
                                  // Constant.userKey(Constant.CACHE_RUN). If dataType is null,
                                  // equals throws and RxJava routes that exception to onError, so
                                  // the callback gets onError instead of onSuccess. The same
                                  // happens for any exception thrown while saving.
                                  if (chartData.dataType.equals("1")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_INDOOR), chartData);
                                  } else if (chartData.dataType.equals("2")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_TEAM), chartData);
                                  } else if (chartData.dataType.equals("3")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_FREE), chartData);
                                  } else if (chartData.dataType.equals("4")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_WALK), chartData);
                                  } else if (chartData.dataType.equals("5")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_RUN), chartData);
                                  } else if (chartData.dataType.equals("6")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_CYCLING), chartData);
                                  } else if (chartData.dataType.equals("7")) {
                                      Cache.with(App.getAppContext())   //Context
                                              .path(AnalyzeConfig.CACHE_PATH)        //Path to save the cache
                                              .saveCache(Constant.userKey(Constant.CACHE_MOUNTAIN), chartData);
                                  }
                              }
                          }
                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChartData>() {
                    @Override
                    public void onNext(ChartData value) {
                        // Runs once per emitted response, on the main thread, after that response
                        // has been cached.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is passed on, and the stack trace is dropped; the
                        // message can be null for exceptions created without one.
                        callBack.onError(e.getMessage());
                    }

                    // Completion is not reported, so callers hear only onSuccess or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same endpoint as getChartData, so what comes back depends only on the entries in
     * map. Nothing is cached, and the result goes straight from the IO thread to the main thread.
     */
    @Override
    public Disposable getPreviousData(Map<String, String> map, AnalyzeApiService analyzeApiService, final RequestCallBack<ChartData> callBack) {
        return analyzeApiService.getChartData("analy?do=statis", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChartData>() {
                    @Override
                    public void onNext(ChartData value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Disposable getNextData(Map<String, String> map, AnalyzeApiService analyzeApiService, final RequestCallBack<ChartData> callBack) {
        // The pipeline is identical to getPreviousData, so any difference in the returned data
        // comes from map alone.
        return analyzeApiService.getChartData("analy?do=statis", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChartData>() {
                    @Override
                    public void onNext(ChartData value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
