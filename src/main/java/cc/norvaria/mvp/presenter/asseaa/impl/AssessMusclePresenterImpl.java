/*
 * Joins the empty assessment contract to the base presenter lifecycle, bound to the muscle
 * assessment view with Object results.
 */
package cc.norvaria.mvp.presenter.asseaa.impl;

import cc.norvaria.mvp.presenter.asseaa.AssessMusclePresenter;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.assess.view.AssessMuscleBaseView;

public class AssessMusclePresenterImpl extends BasePresenter<AssessMuscleBaseView, Object> implements AssessMusclePresenter {


}
