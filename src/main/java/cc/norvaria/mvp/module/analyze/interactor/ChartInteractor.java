/*
 * Contract for requesting chart data of type T: each of the three methods takes request parameters
 * and an AnalyzeApiService, reports the result through callBack, and returns a Disposable that can
 * cancel the request.
 */
package cc.norvaria.mvp.module.analyze.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.AnalyzeApiService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ChartInteractor<T> {

    Disposable getChartData(Map<String, String> map, AnalyzeApiService analyzeApiService, RequestCallBack<T> callBack);

    Disposable getPreviousData(Map<String, String> map, AnalyzeApiService analyzeApiService, RequestCallBack<T> callBack);

    Disposable getNextData(Map<String, String> map, AnalyzeApiService analyzeApiService, RequestCallBack<T> callBack);

}
