/*
 * Callbacks for targets: the current target and the setting screen both receive a TargetBean,
 * while history uses TargetHistoryBean.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.TargetBean;
import cc.norvaria.mvp.module.train.entity.TargetHistoryBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface TargetView extends BaseView {
    void toTargetNowView(TargetBean targetBean);

    void toTargetHistoryView(TargetHistoryBean targetHistoryBean);

    void toTargetSetingView(TargetBean targetBean);
}
