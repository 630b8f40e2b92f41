/*
 * Builds ClubIntentPresenterImpl for dependency injection. Each get() call takes an interactor
 * from the provider, constructs a new presenter with it, then applies the members injector to that
 * instance and returns it. create() is a static shortcut that forwards both arguments to the
 * constructor.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubIntentInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubIntentPresenterImpl_Factory implements Factory<ClubIntentPresenterImpl> {
  private final MembersInjector<ClubIntentPresenterImpl> clubIntentPresenterImplMembersInjector;

  private final Provider<ClubIntentInteractorImpl> interactorProvider;

  public ClubIntentPresenterImpl_Factory(
      MembersInjector<ClubIntentPresenterImpl> clubIntentPresenterImplMembersInjector,
      Provider<ClubIntentInteractorImpl> interactorProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert clubIntentPresenterImplMembersInjector != null;
    this.clubIntentPresenterImplMembersInjector = clubIntentPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubIntentPresenterImpl get() {
    // A fresh presenter is returned on each call; nothing is cached.
    return MembersInjectors.injectMembers(
        clubIntentPresenterImplMembersInjector, new ClubIntentPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubIntentPresenterImpl> create(
      MembersInjector<ClubIntentPresenterImpl> clubIntentPresenterImplMembersInjector,
      Provider<ClubIntentInteractorImpl> interactorProvider) {
    return new ClubIntentPresenterImpl_Factory(clubIntentPresenterImplMembersInjector, interactorProvider);
  }
}
