/*
 * Callbacks for history: the summary arrives parsed as HistoryBean, while course and outdoor
 * history arrive as raw response bodies.
 */
package cc.norvaria.mvp.view.train.view;

import cc.norvaria.mvp.module.train.entity.HistoryBean;
import cc.norvaria.mvp.view.base.BaseView;

import okhttp3.ResponseBody;

public interface HistoryView extends BaseView {
    void toHistoryView(HistoryBean historyBean);

    void toHistoryCourseView(ResponseBody bean);

    void toHistoryOutdoorsView(ResponseBody bean);
}
