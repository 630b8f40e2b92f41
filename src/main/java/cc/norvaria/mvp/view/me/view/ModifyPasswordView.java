/*
 * Screen contract whose single callback, toFinishView, receives the ResponseBean list after a
 * password change request.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.ArrayList;

public interface ModifyPasswordView extends BaseView {
    void toFinishView(ArrayList<ResponseBean> list);
}
