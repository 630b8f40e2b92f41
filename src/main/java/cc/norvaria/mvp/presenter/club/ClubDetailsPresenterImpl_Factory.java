/*
 * Builds ClubDetailsPresenterImpl for dependency injection. Each get() call asks the provider for
 * an interactor, constructs a new presenter with it through the @Inject constructor, then runs the
 * members injector on that instance before returning it. create() is a static shortcut to the
 * constructor with the same two arguments.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.interactor.ClubDetailsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubDetailsPresenterImpl_Factory implements Factory<ClubDetailsPresenterImpl> {
  private final MembersInjector<ClubDetailsPresenterImpl> clubDetailsPresenterImplMembersInjector;

  private final Provider<ClubDetailsInteractorImpl> interactorProvider;

  public ClubDetailsPresenterImpl_Factory(
      MembersInjector<ClubDetailsPresenterImpl> clubDetailsPresenterImplMembersInjector,
      Provider<ClubDetailsInteractorImpl> interactorProvider) {
    // These null checks run only when assertions are enabled on the JVM; otherwise a null argument
    // is stored as is.
    assert clubDetailsPresenterImplMembersInjector != null;
    this.clubDetailsPresenterImplMembersInjector = clubDetailsPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubDetailsPresenterImpl get() {
    // A new presenter is built on every call; this factory caches no instance.
    return MembersInjectors.injectMembers(
        clubDetailsPresenterImplMembersInjector,
        new ClubDetailsPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClubDetailsPresenterImpl> create(
      MembersInjector<ClubDetailsPresenterImpl> clubDetailsPresenterImplMembersInjector,
      Provider<ClubDetailsInteractorImpl> interactorProvider) {
    return new ClubDetailsPresenterImpl_Factory(
        clubDetailsPresenterImplMembersInjector, interactorProvider);
  }
}
