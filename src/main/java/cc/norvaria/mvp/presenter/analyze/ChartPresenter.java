/*
 * Presenter contract for the analysis charts: it loads report data from a parameter map and pages
 * week, month or year data forward or back, with the API service supplied through
 * AnalyzePrenterLife.
 */
package cc.norvaria.mvp.presenter.analyze;

import cc.norvaria.mvp.presenter.analyze.base.AnalyzePrenterLife;
import cc.norvaria.net.service.AnalyzeApiService;

import java.util.Map;

/**
 * 功能描述：报告图表接口
 */

public interface ChartPresenter extends AnalyzePrenterLife<AnalyzeApiService> {

    /**
     * 获取报告数据
     */
    public void getChartData(Map<String, String> params);

    public void getPreWeekData(boolean is_next, int current_time, int current_type);

    public void getPreMonthData(boolean is_next, int current_time, int current_type);
    public void getPreYearData(boolean is_next, int current_time, int current_type);

}
