/*
 * View callbacks that deliver action details and an action list, plus a raw parameter response
 * body that the implementer must read itself.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface ActionView extends BaseView {
    void toActionDetailsView(ActionListBean actionListBean);

    void toActionListView(ActionBean actionBean);

    void toParam(ResponseBody bean);
}
