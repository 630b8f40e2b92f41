/*
 * Produces coach presenters for dependency injection. get() builds each presenter from a fresh
 * interactor taken from the provider, then runs the members injector on it before returning.
 * create is the static way to wire the injector and provider into a factory.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubCoachInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubCoachPresenterImpl_Factory implements Factory<ClubCoachPresenterImpl> {
  private final MembersInjector<ClubCoachPresenterImpl> clubCoachPresenterImplMembersInjector;

  private final Provider<ClubCoachInteractorImpl> interactorProvider;

  public ClubCoachPresenterImpl_Factory(
      MembersInjector<ClubCoachPresenterImpl> clubCoachPresenterImplMembersInjector,
      Provider<ClubCoachInteractorImpl> interactorProvider) {
    // These guards run only with JVM assertions enabled; without them a null argument is stored
    // and fails when get() uses it.
    assert clubCoachPresenterImplMembersInjector != null;
    this.clubCoachPresenterImplMembersInjector = clubCoachPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubCoachPresenterImpl get() {
    return MembersInjectors.injectMembers(
        clubCoachPresenterImplMembersInjector,
        new ClubCoachPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubCoachPresenterImpl> create(
      MembersInjector<ClubCoachPresenterImpl> clubCoachPresenterImplMembersInjector,
      Provider<ClubCoachInteractorImpl> interactorProvider) {
    return new ClubCoachPresenterImpl_Factory(
        clubCoachPresenterImplMembersInjector, interactorProvider);
  }
}
