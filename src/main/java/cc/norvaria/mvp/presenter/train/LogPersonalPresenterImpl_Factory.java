/*
 * Creates LogPersonalPresenterImpl objects for dependency injection. get() takes an interactor
 * from lInteractorProvider, constructs the presenter with it, applies the members injector to that
 * presenter and returns it, so each call yields a new presenter. create() is a static wrapper
 * around the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.LogPersonalInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogPersonalPresenterImpl_Factory
    implements Factory<LogPersonalPresenterImpl> {
  private final MembersInjector<LogPersonalPresenterImpl>
      logPersonalPresenterImplMembersInjector;

  private final Provider<LogPersonalInteractorImpl> lInteractorProvider;

  public LogPersonalPresenterImpl_Factory(
      MembersInjector<LogPersonalPresenterImpl>
          logPersonalPresenterImplMembersInjector,
      Provider<LogPersonalInteractorImpl> lInteractorProvider) {
    // These asserts take effect only when assertions are enabled in the JVM. Otherwise a null
    // argument is kept and fails on the first get().
    assert logPersonalPresenterImplMembersInjector != null;
    this.logPersonalPresenterImplMembersInjector =
        logPersonalPresenterImplMembersInjector;
    assert lInteractorProvider != null;
    this.lInteractorProvider = lInteractorProvider;
  }

  @Override
  public LogPersonalPresenterImpl get() {
    // Construction comes first and member injection second. The returned object is the one just
    // built.
    return MembersInjectors.injectMembers(
        logPersonalPresenterImplMembersInjector,
        new LogPersonalPresenterImpl(lInteractorProvider.get()));
  }

  public static Factory<LogPersonalPresenterImpl> create(
      MembersInjector<LogPersonalPresenterImpl>
          logPersonalPresenterImplMembersInjector,
      Provider<LogPersonalInteractorImpl> lInteractorProvider) {
    return new LogPersonalPresenterImpl_Factory(
        logPersonalPresenterImplMembersInjector, lInteractorProvider);
  }
}
