/*
 * Single callback that hands a loaded camp history result to the screen.
 */
package cc.norvaria.mvp.view.find.view;

import cc.norvaria.mvp.module.find.entity.CampHistoryBean;
import cc.norvaria.mvp.view.base.BaseView;

public interface CampHistoryView extends BaseView {
    void toCampHisListView(CampHistoryBean campHistoryBean);
}
