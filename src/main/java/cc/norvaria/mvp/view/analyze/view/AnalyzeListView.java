/*
 * Callbacks a presenter uses to hand the analysis list entries to the screen and to report that a
 * delete finished.
 */
package cc.norvaria.mvp.view.analyze.view;

import cc.norvaria.mvp.module.analyze.entity.AnalyzeListData;
import cc.norvaria.mvp.view.base.BaseView;

import java.util.List;

public interface AnalyzeListView extends BaseView {

    void showAnalyzeList(List<AnalyzeListData> analyzeListBeans);

    void deleteAnalyzeSuccess();
}
