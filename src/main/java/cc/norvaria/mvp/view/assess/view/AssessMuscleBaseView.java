package cc.norvaria.mvp.view.assess.view;

import cc.norvaria.mvp.view.base.BaseView;

/**
 * View of the muscle (iEMG) assessment; it needs nothing beyond BaseView.
 */
public interface AssessMuscleBaseView extends BaseView {
}
