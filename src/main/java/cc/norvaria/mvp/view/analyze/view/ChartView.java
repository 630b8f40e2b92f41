/*
 * Callbacks for a chart screen. One delivers the current ChartData, and three deliver the previous
 * week, month or year. Each of those previous-period loads has its own error callback carrying an
 * error code string.
 */
package cc.norvaria.mvp.view.analyze.view;

import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.view.base.BaseView;

public interface ChartView extends BaseView {
    void showChartData(ChartData bean);

    void showPreviousWeek(ChartData bean);

    void showPreviousMonth(ChartData bean);

    void showPreviousYear(ChartData bean);

    void preWeekError(String errorCode);

    void preMonthError(String errorCode);

    void preYearError(String errorCode);
}
