/*
 * Screen contract that receives a DynamcisInfo result through toDynamicsView so the view can
 * render it.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.mvp.view.base.BaseView;

public interface DynamicsView extends BaseView {
    void toDynamicsView(DynamcisInfo bean);
}
