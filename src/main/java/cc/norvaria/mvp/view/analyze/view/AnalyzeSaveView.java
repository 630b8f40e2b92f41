/*
 * A single callback that tells the save screen to go back to the analysis list.
 */
package cc.norvaria.mvp.view.analyze.view;

import cc.norvaria.mvp.view.base.BaseView;

public interface AnalyzeSaveView extends BaseView {
    void returnAnalyzeList();
}
