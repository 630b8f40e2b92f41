/*
 * Declares four requests in two pairs, one fetching and one cancelling for courses and for
 * information entries. Each takes a parameter map, a TrainService and a typed RequestCallBack, and
 * returns a Disposable.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface CollectionInteractor {

    public Disposable toCollectionCourseData(Map<String, String> mapParams, TrainService service, RequestCallBack<CategoryTypeBean> cb);

    /**
     * Cancelling a course yields only the raw ResponseBody, whereas the information cancel below
     * delivers a parsed InformationCollectBean.
     */
    public Disposable toCollectionCourseCancel(Map<String, String> mapParams, TrainService service, RequestCallBack<ResponseBody> cb);

    public Disposable toCollectionInformationData(Map<String, String> mapParams, TrainService service, RequestCallBack<InformationBean> cb);

    public Disposable toCollectionInformationCancel(Map<String, String> mapParams, TrainService service, RequestCallBack<InformationCollectBean> cb);
}
