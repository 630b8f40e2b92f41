/*
 * Dagger factory that builds a ClubPresenterImpl from an interactor provider and then runs the
 * members injector on it.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubPresenterImpl_Factory implements Factory<ClubPresenterImpl> {
  private final MembersInjector<ClubPresenterImpl> clubPresenterImplMembersInjector;

  private final Provider<ClubInteractorImpl> interactorProvider;

  public ClubPresenterImpl_Factory(
      MembersInjector<ClubPresenterImpl> clubPresenterImplMembersInjector,
      Provider<ClubInteractorImpl> interactorProvider) {
    // The null checks are Java assert statements, so they run only when assertions are enabled
    // with -ea.
    assert clubPresenterImplMembersInjector != null;
    this.clubPresenterImplMembersInjector = clubPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubPresenterImpl get() {
    // Each call asks the provider for an interactor and creates a new presenter; injectMembers
    // then applies field and method injection and returns that same instance.
    return MembersInjectors.injectMembers(
        clubPresenterImplMembersInjector, new ClubPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubPresenterImpl> create(
      MembersInjector<ClubPresenterImpl> clubPresenterImplMembersInjector,
      Provider<ClubInteractorImpl> interactorProvider) {
    return new ClubPresenterImpl_Factory(clubPresenterImplMembersInjector, interactorProvider);
  }
}
