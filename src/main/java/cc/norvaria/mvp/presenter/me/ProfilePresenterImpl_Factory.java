/*
 * Builds ProfilePresenterImpl instances for Dagger. Each get() asks the provider for a
 * ProfileInteractorImpl, passes it to the presenter's constructor, and then runs the stored
 * members injector on the new object before returning it. The static create method is the usual
 * way to wrap both collaborators in a factory. The constructor's null checks are plain asserts, so
 * they run only when the JVM has assertions enabled.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.ProfileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  private final MembersInjector<ProfilePresenterImpl> profilePresenterImplMembersInjector;

  private final Provider<ProfileInteractorImpl> profileInteractorProvider;

  public ProfilePresenterImpl_Factory(
      MembersInjector<ProfilePresenterImpl> profilePresenterImplMembersInjector,
      Provider<ProfileInteractorImpl> profileInteractorProvider) {
    assert profilePresenterImplMembersInjector != null;
    this.profilePresenterImplMembersInjector = profilePresenterImplMembersInjector;
    assert profileInteractorProvider != null;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // inside the constructor. No instance is cached, so every call yields a new presenter with a
    // fresh interactor from the provider.
    return MembersInjectors.injectMembers(
        profilePresenterImplMembersInjector,
        new ProfilePresenterImpl(profileInteractorProvider.get()));
  }

  public static Factory<ProfilePresenterImpl> create(
      MembersInjector<ProfilePresenterImpl> profilePresenterImplMembersInjector,
      Provider<ProfileInteractorImpl> profileInteractorProvider) {
    return new ProfilePresenterImpl_Factory(
        profilePresenterImplMembersInjector, profileInteractorProvider);
  }
}
