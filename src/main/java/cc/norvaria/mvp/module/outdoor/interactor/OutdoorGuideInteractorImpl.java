/*
 * Empty implementation whose only member is an injectable no-argument constructor for Dagger.
 */
package cc.norvaria.mvp.module.outdoor.interactor;

import javax.inject.Inject;

/**
 * 该模块不需要请求数据，所以没有具体实现。
 */

public class OutdoorGuideInteractorImpl implements OutdoorGuideInteractor {
    @Inject
    public OutdoorGuideInteractorImpl() {
    }
}
