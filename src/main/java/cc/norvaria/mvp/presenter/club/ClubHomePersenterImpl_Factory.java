/*
 * Builds ClubHomePersenterImpl for dependency injection. Each get() call takes an interactor from
 * the provider, constructs a new presenter with it, then applies the members injector to that
 * instance and returns it. create() is a static shortcut that forwards both arguments to the
 * constructor.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubHomeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubHomePersenterImpl_Factory implements Factory<ClubHomePersenterImpl> {
  private final MembersInjector<ClubHomePersenterImpl> clubHomePersenterImplMembersInjector;

  private final Provider<ClubHomeInteractorImpl> interactorProvider;

  public ClubHomePersenterImpl_Factory(
      MembersInjector<ClubHomePersenterImpl> clubHomePersenterImplMembersInjector,
      Provider<ClubHomeInteractorImpl> interactorProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null argument is stored
    // unchecked.
    assert clubHomePersenterImplMembersInjector != null;
    this.clubHomePersenterImplMembersInjector = clubHomePersenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubHomePersenterImpl get() {
    // No instance is cached, so each call yields a new presenter.
    return MembersInjectors.injectMembers(
        clubHomePersenterImplMembersInjector, new ClubHomePersenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubHomePersenterImpl> create(
      MembersInjector<ClubHomePersenterImpl> clubHomePersenterImplMembersInjector,
      Provider<ClubHomeInteractorImpl> interactorProvider) {
    return new ClubHomePersenterImpl_Factory(clubHomePersenterImplMembersInjector, interactorProvider);
  }
}
