/*
 * Builds ClubNewPresenterImpl for dependency injection. Each get() call takes an interactor from
 * the provider, constructs a new presenter with it, then applies the members injector and returns
 * the instance. create() is a static shortcut to the constructor.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubNewInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubNewPresenterImpl_Factory implements Factory<ClubNewPresenterImpl> {
  private final MembersInjector<ClubNewPresenterImpl> clubNewPresenterImplMembersInjector;

  private final Provider<ClubNewInteractorImpl> interactorProvider;

  public ClubNewPresenterImpl_Factory(
      MembersInjector<ClubNewPresenterImpl> clubNewPresenterImplMembersInjector,
      Provider<ClubNewInteractorImpl> interactorProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is kept.
    assert clubNewPresenterImplMembersInjector != null;
    this.clubNewPresenterImplMembersInjector = clubNewPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubNewPresenterImpl get() {
    // A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        clubNewPresenterImplMembersInjector, new ClubNewPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubNewPresenterImpl> create(
      MembersInjector<ClubNewPresenterImpl> clubNewPresenterImplMembersInjector,
      Provider<ClubNewInteractorImpl> interactorProvider) {
    return new ClubNewPresenterImpl_Factory(clubNewPresenterImplMembersInjector, interactorProvider);
  }
}
