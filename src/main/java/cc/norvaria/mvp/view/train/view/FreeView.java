/*
 * Single callback that passes an unparsed response body to the view.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface FreeView extends BaseView {
    void toDataFreeView(ResponseBody bean);
}
