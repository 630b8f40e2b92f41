/*
 * Dagger Factory that builds a new TeamPresenterImpl on each get(). It takes an interactor from
 * the provider, calls the constructor, then runs the members injector on the instance before
 * returning it. create() is the static entry point that builds the factory from its two
 * dependencies.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.TeamInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamPresenterImpl_Factory implements Factory<TeamPresenterImpl> {
  private final MembersInjector<TeamPresenterImpl> teamPresenterImplMembersInjector;
  private final Provider<TeamInteractorImpl> interactorProvider;

  public TeamPresenterImpl_Factory(
      MembersInjector<TeamPresenterImpl> teamPresenterImplMembersInjector,
      Provider<TeamInteractorImpl> interactorProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null is stored as given.
    assert teamPresenterImplMembersInjector != null;
    this.teamPresenterImplMembersInjector = teamPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TeamPresenterImpl get() {
    return MembersInjectors.injectMembers(
        teamPresenterImplMembersInjector, new TeamPresenterImpl(interactorProvider.get()));
  }

  public static Factory<TeamPresenterImpl> create(
      MembersInjector<TeamPresenterImpl> teamPresenterImplMembersInjector,
      Provider<TeamInteractorImpl> interactorProvider) {
    return new TeamPresenterImpl_Factory(teamPresenterImplMembersInjector, interactorProvider);
  }
}
