/*
 * Supplies ReservePresenterImpl instances. get() builds a presenter with the no-argument
 * constructor and then runs the stored members injector on it before returning. create() is the
 * static entry point that wraps the injector. Every get() call yields a distinct presenter, and
 * the non-null check on the injector is an assert.
 */
package cc.norvaria.mvp.presenter.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReservePresenterImpl_Factory implements Factory<ReservePresenterImpl> {
    private final MembersInjector<ReservePresenterImpl> reservePresenterImplMembersInjector;

    public ReservePresenterImpl_Factory(
            MembersInjector<ReservePresenterImpl> reservePresenterImplMembersInjector) {
        assert reservePresenterImplMembersInjector != null;
        this.reservePresenterImplMembersInjector = reservePresenterImplMembersInjector;
    }

    @Override
    public ReservePresenterImpl get() {
        return MembersInjectors.injectMembers(
                reservePresenterImplMembersInjector, new ReservePresenterImpl());
    }

    public static Factory<ReservePresenterImpl> create(
            MembersInjector<ReservePresenterImpl> reservePresenterImplMembersInjector) {
        return new ReservePresenterImpl_Factory(reservePresenterImplMembersInjector);
    }
}
