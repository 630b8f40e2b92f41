/*
 * Dagger factory for PersonalPersenterImpl. Each get() asks hinteractorProvider for an interactor,
 * passes it to the constructor, and then runs the members injector on the new instance. Every call
 * therefore yields a fresh presenter, while whether interactors are shared depends on the
 * provider. Both dependencies are checked for null by asserts, which run only when assertions are
 * enabled.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.PersonalInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalPersenterImpl_Factory implements Factory<PersonalPersenterImpl> {
  private final MembersInjector<PersonalPersenterImpl> personalPersenterImplMembersInjector;
  /**
   * Source of the PersonalInteractorImpl given to each new presenter.
   */
  private final Provider<PersonalInteractorImpl> hinteractorProvider;

  public PersonalPersenterImpl_Factory(
      MembersInjector<PersonalPersenterImpl> personalPersenterImplMembersInjector,
      Provider<PersonalInteractorImpl> hinteractorProvider) {
    assert personalPersenterImplMembersInjector != null;
    this.personalPersenterImplMembersInjector = personalPersenterImplMembersInjector;
    assert hinteractorProvider != null;
    this.hinteractorProvider = hinteractorProvider;
  }

  @Override
  public PersonalPersenterImpl get() {
    return MembersInjectors.injectMembers(
        personalPersenterImplMembersInjector,
        new PersonalPersenterImpl(hinteractorProvider.get()));
  }

  public static Factory<PersonalPersenterImpl> create(
      MembersInjector<PersonalPersenterImpl> personalPersenterImplMembersInjector,
      Provider<PersonalInteractorImpl> hinteractorProvider) {
    return new PersonalPersenterImpl_Factory(
        personalPersenterImplMembersInjector, hinteractorProvider);
  }
}
