/*
 * Dagger Factory for SportsCoursePresenterImpl. get() calls the @Inject constructor with the
 * interactor from sportsCourseInteractorProvider, then applies the members injector to the new
 * instance. Nothing is cached, so every call yields a separate presenter and asks the provider
 * again. create returns a new factory built from the same two arguments.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.SportsCourseInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SportsCoursePresenterImpl_Factory implements Factory<SportsCoursePresenterImpl> {
  private final MembersInjector<SportsCoursePresenterImpl> sportsCoursePresenterImplMembersInjector;

  private final Provider<SportsCourseInteractorImpl> sportsCourseInteractorProvider;

  public SportsCoursePresenterImpl_Factory(
      MembersInjector<SportsCoursePresenterImpl> sportsCoursePresenterImplMembersInjector,
      Provider<SportsCourseInteractorImpl> sportsCourseInteractorProvider) {
    // Active only with assertions enabled. With them off, nulls are stored and surface as
    // exceptions once get() uses them.
    assert sportsCoursePresenterImplMembersInjector != null;
    this.sportsCoursePresenterImplMembersInjector = sportsCoursePresenterImplMembersInjector;
    assert sportsCourseInteractorProvider != null;
    this.sportsCourseInteractorProvider = sportsCourseInteractorProvider;
  }

  @Override
  public SportsCoursePresenterImpl get() {
    return MembersInjectors.injectMembers(
        sportsCoursePresenterImplMembersInjector,
        new SportsCoursePresenterImpl(sportsCourseInteractorProvider.get()));
  }

  public static Factory<SportsCoursePresenterImpl> create(
      MembersInjector<SportsCoursePresenterImpl> sportsCoursePresenterImplMembersInjector,
      Provider<SportsCourseInteractorImpl> sportsCourseInteractorProvider) {
    return new SportsCoursePresenterImpl_Factory(
        sportsCoursePresenterImplMembersInjector, sportsCourseInteractorProvider);
  }
}
