/*
 * Callbacks for collected items: course and information collections arrive as parsed beans, while
 * course cancellation delivers an unparsed response body.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface CollectionView extends BaseView {
    void toCourseCollectView(CategoryTypeBean categoryTypeBean);

    void toCourseCancelView(ResponseBody bean);

    void toInformationCollectView(InformationBean informationBean);

    /**
     * Unlike the course case, information cancellation arrives as a parsed bean.
     */
    void toInformationCancelView(InformationCollectBean informationCollectBean);
}
