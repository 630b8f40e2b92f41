/*
 * Extends the presenter lifecycle with a hook that builds an API service from a subject.
 */
package cc.norvaria.mvp.presenter.base;

/**
 * 传入Subject类型的实例
 *
 */

public interface SubjectPrenterLife<S> extends PresenterLife {
    void createApiService(S subject);
}
