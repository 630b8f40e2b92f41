/*
 * Lifecycle contract for presenters: created, bound to a view, then destroyed.
 */
package cc.norvaria.mvp.presenter.base;

import android.support.annotation.NonNull;

import cc.norvaria.mvp.view.base.BaseView;

public interface PresenterLife {
    void onCreate();

    void onBindView(@NonNull BaseView mView);

    void onDestroy();
}
