/*
 * Dagger Factory for SportGradePresenterImpl. Each get() constructs a new presenter with an
 * interactor taken from interactorProvider, then runs the members injector over it before
 * returning it. create only wraps the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.SportGradeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SportGradePresenterImpl_Factory implements Factory<SportGradePresenterImpl> {
  private final MembersInjector<SportGradePresenterImpl> sportGradePresenterImplMembersInjector;

  private final Provider<SportGradeInteractorImpl> interactorProvider;

  public SportGradePresenterImpl_Factory(
      MembersInjector<SportGradePresenterImpl> sportGradePresenterImplMembersInjector,
      Provider<SportGradeInteractorImpl> interactorProvider) {
    // Assertions are off by default in Java, so these null checks hold only when enabled.
    // Otherwise a null provider shows up as an exception at the first get().
    assert sportGradePresenterImplMembersInjector != null;
    this.sportGradePresenterImplMembersInjector = sportGradePresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SportGradePresenterImpl get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        sportGradePresenterImplMembersInjector, new SportGradePresenterImpl(interactorProvider.get()));
  }

  public static Factory<SportGradePresenterImpl> create(
      MembersInjector<SportGradePresenterImpl> sportGradePresenterImplMembersInjector,
      Provider<SportGradeInteractorImpl> interactorProvider) {
    return new SportGradePresenterImpl_Factory(
        sportGradePresenterImplMembersInjector, interactorProvider);
  }
}
