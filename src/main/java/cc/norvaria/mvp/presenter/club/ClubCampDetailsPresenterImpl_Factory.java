/*
 * Builds detail presenters for dependency injection. Each get() takes a fresh interactor from the
 * provider and passes it to the constructor. It then runs the members injector on the new instance
 * before returning it. create is the static entry point that wires both collaborators into a
 * factory.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubCampDetailsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubCampDetailsPresenterImpl_Factory implements Factory<ClubCampDetailsPresenterImpl> {
  private final MembersInjector<ClubCampDetailsPresenterImpl>
      clubCampDetailsPresenterImplMembersInjector;

  private final Provider<ClubCampDetailsInteractorImpl> interactorProvider;

  public ClubCampDetailsPresenterImpl_Factory(
      MembersInjector<ClubCampDetailsPresenterImpl> clubCampDetailsPresenterImplMembersInjector,
      Provider<ClubCampDetailsInteractorImpl> interactorProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null collaborator
    // fails later, inside get().
    assert clubCampDetailsPresenterImplMembersInjector != null;
    this.clubCampDetailsPresenterImplMembersInjector =
        clubCampDetailsPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubCampDetailsPresenterImpl get() {
    // Member injection runs after construction, so fields it sets are not yet available inside the
    // constructor.
    return MembersInjectors.injectMembers(
        clubCampDetailsPresenterImplMembersInjector,
        new ClubCampDetailsPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubCampDetailsPresenterImpl> create(
      MembersInjector<ClubCampDetailsPresenterImpl> clubCampDetailsPresenterImplMembersInjector,
      Provider<ClubCampDetailsInteractorImpl> interactorProvider) {
    return new ClubCampDetailsPresenterImpl_Factory(
        clubCampDetailsPresenterImplMembersInjector, interactorProvider);
  }
}
