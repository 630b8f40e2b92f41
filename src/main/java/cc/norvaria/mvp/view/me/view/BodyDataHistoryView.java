/*
 * Screen contract through which a presenter hands a loaded HistoryBodyDataBean to the view via
 * updateHistoryData.
 */
package cc.norvaria.mvp.view.me.view;

import cc.norvaria.mvp.module.me.entity.HistoryBodyDataBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface BodyDataHistoryView extends BaseView {
    void updateHistoryData(HistoryBodyDataBean bean);
}
