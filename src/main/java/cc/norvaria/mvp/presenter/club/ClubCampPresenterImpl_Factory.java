/*
 * Supplies camp presenters for dependency injection. get() asks the provider for a fresh
 * interactor, constructs the presenter with it, and runs the members injector on the result before
 * returning. create wraps both collaborators in a new factory.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubCampInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubCampPresenterImpl_Factory implements Factory<ClubCampPresenterImpl> {
  private final MembersInjector<ClubCampPresenterImpl> clubCampPresenterImplMembersInjector;

  private final Provider<ClubCampInteractorImpl> interactorProvider;

  public ClubCampPresenterImpl_Factory(
      MembersInjector<ClubCampPresenterImpl> clubCampPresenterImplMembersInjector,
      Provider<ClubCampInteractorImpl> interactorProvider) {
    // Checked only when JVM assertions are on; otherwise a null collaborator surfaces on the first
    // get().
    assert clubCampPresenterImplMembersInjector != null;
    this.clubCampPresenterImplMembersInjector = clubCampPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubCampPresenterImpl get() {
    return MembersInjectors.injectMembers(
        clubCampPresenterImplMembersInjector, new ClubCampPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubCampPresenterImpl> create(
      MembersInjector<ClubCampPresenterImpl> clubCampPresenterImplMembersInjector,
      Provider<ClubCampInteractorImpl> interactorProvider) {
    return new ClubCampPresenterImpl_Factory(
        clubCampPresenterImplMembersInjector, interactorProvider);
  }
}
