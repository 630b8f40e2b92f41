/*
 * Adds to PresenterLife a hook that hands the presenter its API service of type S.
 */
package cc.norvaria.mvp.presenter.analyze.base;

import cc.norvaria.mvp.presenter.base.PresenterLife;

public interface AnalyzePrenterLife<S> extends PresenterLife {
    void createApiService(S apiService);
}
