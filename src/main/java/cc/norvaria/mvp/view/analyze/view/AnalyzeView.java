/*
 * A BaseView extension whose one callback asks the screen to show its analysis.
 */
package cc.norvaria.mvp.view.analyze.view;

import cc.norvaria.mvp.view.base.BaseView;

/**
 * Describe:视图显示Analyze的基类View
 */
public interface AnalyzeView extends BaseView{

    void showAnalyze();
}
