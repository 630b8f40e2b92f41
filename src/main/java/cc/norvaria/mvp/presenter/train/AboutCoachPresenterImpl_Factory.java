/*
 * Produces AboutCoachPresenterImpl objects for dependency injection. get() builds a new presenter
 * around an interactor from interactorProvider, then applies the members injector to it before
 * returning it, so injected fields or methods are filled in after the constructor runs.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.AboutCoachInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutCoachPresenterImpl_Factory implements Factory<AboutCoachPresenterImpl> {
  private final MembersInjector<AboutCoachPresenterImpl> aboutCoachPresenterImplMembersInjector;

  private final Provider<AboutCoachInteractorImpl> interactorProvider;

  public AboutCoachPresenterImpl_Factory(
      MembersInjector<AboutCoachPresenterImpl> aboutCoachPresenterImplMembersInjector,
      Provider<AboutCoachInteractorImpl> interactorProvider) {
    // These assertions reject null collaborators only when the JVM runs with assertions enabled.
    // Otherwise a null surfaces later as a NullPointerException in get().
    assert aboutCoachPresenterImplMembersInjector != null;
    this.aboutCoachPresenterImplMembersInjector = aboutCoachPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AboutCoachPresenterImpl get() {
    return MembersInjectors.injectMembers(
        aboutCoachPresenterImplMembersInjector,
        new AboutCoachPresenterImpl(interactorProvider.get()));
  }

  public static Factory<AboutCoachPresenterImpl> create(
      MembersInjector<AboutCoachPresenterImpl> aboutCoachPresenterImplMembersInjector,
      Provider<AboutCoachInteractorImpl> interactorProvider) {
    return new AboutCoachPresenterImpl_Factory(
        aboutCoachPresenterImplMembersInjector, interactorProvider);
  }
}
