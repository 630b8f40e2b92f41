/*
 * Relative request paths for the analysis endpoints; each one picks its server action through the
 * do= query parameter.
 */
package cc.norvaria.mvp.module.analyze.config;

public interface NetAnalyzeConfig {
    String CHART_DATA = "analy?do=statis";
    String ANALYZE_DELETE = "trainAnalysis?do=delSport";
    String ANALYZE_GET_LIST = "trainAnalysis?do=getSportList";
    String ANALYZE_UPLOAD = "trainAnalysis?do=saveSport";
    String GET_SHAREURL = "trainAnalysis?do=shareSport";
}
