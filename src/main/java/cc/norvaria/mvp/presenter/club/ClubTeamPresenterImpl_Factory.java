/*
 * Dagger factory for ClubTeamPresenterImpl that takes a provider for the team interactor and a
 * members injector, and builds the presenter with both.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubTeamInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubTeamPresenterImpl_Factory implements Factory<ClubTeamPresenterImpl> {
  private final MembersInjector<ClubTeamPresenterImpl> clubTeamPresenterImplMembersInjector;

  private final Provider<ClubTeamInteractorImpl> teamInteractorProvider;

  public ClubTeamPresenterImpl_Factory(
      MembersInjector<ClubTeamPresenterImpl> clubTeamPresenterImplMembersInjector,
      Provider<ClubTeamInteractorImpl> teamInteractorProvider) {
    // These checks are Java asserts, so they only run when assertions are enabled.
    assert clubTeamPresenterImplMembersInjector != null;
    this.clubTeamPresenterImplMembersInjector = clubTeamPresenterImplMembersInjector;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
  }

  @Override
  public ClubTeamPresenterImpl get() {
    // A new presenter is created on each call with a fresh get() from the provider; injectMembers
    // then applies the members injector and returns that same presenter.
    return MembersInjectors.injectMembers(
        clubTeamPresenterImplMembersInjector,
        new ClubTeamPresenterImpl(teamInteractorProvider.get()));
  }

  public static Factory<ClubTeamPresenterImpl> create(
      MembersInjector<ClubTeamPresenterImpl> clubTeamPresenterImplMembersInjector,
      Provider<ClubTeamInteractorImpl> teamInteractorProvider) {
    return new ClubTeamPresenterImpl_Factory(
        clubTeamPresenterImplMembersInjector, teamInteractorProvider);
  }
}
