/*
 * Callbacks that deliver a category listing as a parsed bean and a deletion result as a raw
 * response body.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.CategoryTypeBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface CourseTypeView extends BaseView {
    void toCategory(CategoryTypeBean categoryTypeBean);
    void todelSuccess(ResponseBody bean);
}
