/*
 * Contract for the sports course requests. Each method takes the account request map, the
 * TrainService and a callback, and returns a Disposable that cancels that request.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface SportsCourseInteractor {
    Disposable toCategory(Map<String, String> accountInfo, TrainService service, RequestCallBack<CategoryTypeBean> callBack);
    Disposable toCategorydz(Map<String, String> accountInfo, TrainService service, RequestCallBack<CategoryTypeBean> callBack);
    /**
     * Unlike the other two methods, this call hands back the raw ResponseBody rather than a
     * CategoryTypeBean.
     */
    Disposable toDelCategorydz(Map<String, String> accountInfo, TrainService service, RequestCallBack<ResponseBody> callBack);
}
