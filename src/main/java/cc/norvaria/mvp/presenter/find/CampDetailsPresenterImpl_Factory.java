/*
 * Builds CampDetailsPresenterImpl for Dagger: each get() call creates a new presenter from the
 * interactor the provider supplies, then runs member injection on it.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.interactor.CampDetailsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CampDetailsPresenterImpl_Factory implements Factory<CampDetailsPresenterImpl> {
  private final MembersInjector<CampDetailsPresenterImpl>
      campDetailsPresenterImplMembersInjector;

  private final Provider<CampDetailsInteractorImpl> campDetailsInteractorProvider;

  public CampDetailsPresenterImpl_Factory(
      MembersInjector<CampDetailsPresenterImpl> campDetailsPresenterImplMembersInjector,
      Provider<CampDetailsInteractorImpl> campDetailsInteractorProvider) {
    // The assert checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in get().
    assert campDetailsPresenterImplMembersInjector != null;
    this.campDetailsPresenterImplMembersInjector = campDetailsPresenterImplMembersInjector;
    assert campDetailsInteractorProvider != null;
    this.campDetailsInteractorProvider = campDetailsInteractorProvider;
  }

  @Override
  public CampDetailsPresenterImpl get() {
    // The constructor runs first because member injection needs an existing instance; the injected
    // presenter is then returned.
    return MembersInjectors.injectMembers(
        campDetailsPresenterImplMembersInjector,
        new CampDetailsPresenterImpl(campDetailsInteractorProvider.get()));
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<CampDetailsPresenterImpl> create(
      MembersInjector<CampDetailsPresenterImpl> campDetailsPresenterImplMembersInjector,
      Provider<CampDetailsInteractorImpl> campDetailsInteractorProvider) {
    return new CampDetailsPresenterImpl_Factory(
        campDetailsPresenterImplMembersInjector, campDetailsInteractorProvider);
  }
}
