/*
 * Dagger Factory for PersonalTrainDetailsPresenterImpl. Each get() takes an interactor from the
 * provider and passes it to the @Inject constructor. It then runs the members injector over the
 * new object before returning it. The static create method only wraps the constructor, which just
 * stores the two dependencies.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.PersonalTrainDetailsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalTrainDetailsPresenterImpl_Factory implements Factory<PersonalTrainDetailsPresenterImpl> {
  /**
   * Applied after construction, so any injected fields on the presenter or its superclass are set
   * on the instance that get() returns.
   */
  private final MembersInjector<PersonalTrainDetailsPresenterImpl>
      personalTrainDetailsPresenterImplMembersInjector;

  private final Provider<PersonalTrainDetailsInteractorImpl> personalTrainDetailsInteractorProvider;

  public PersonalTrainDetailsPresenterImpl_Factory(
      MembersInjector<PersonalTrainDetailsPresenterImpl>
          personalTrainDetailsPresenterImplMembersInjector,
      Provider<PersonalTrainDetailsInteractorImpl> personalTrainDetailsInteractorProvider) {
    // Java assert statements run only when assertions are enabled. With them off, a null argument
    // is stored here and fails later, in get().
    assert personalTrainDetailsPresenterImplMembersInjector != null;
    this.personalTrainDetailsPresenterImplMembersInjector =
        personalTrainDetailsPresenterImplMembersInjector;
    assert personalTrainDetailsInteractorProvider != null;
    this.personalTrainDetailsInteractorProvider = personalTrainDetailsInteractorProvider;
  }

  @Override
  public PersonalTrainDetailsPresenterImpl get() {
    // Nothing is cached, so every call builds a separate presenter around an interactor fetched
    // from the provider at that moment.
    return MembersInjectors.injectMembers(
        personalTrainDetailsPresenterImplMembersInjector,
        new PersonalTrainDetailsPresenterImpl(personalTrainDetailsInteractorProvider.get()));
  }

  public static Factory<PersonalTrainDetailsPresenterImpl> create(
      MembersInjector<PersonalTrainDetailsPresenterImpl>
          personalTrainDetailsPresenterImplMembersInjector,
      Provider<PersonalTrainDetailsInteractorImpl> personalTrainDetailsInteractorProvider) {
    return new PersonalTrainDetailsPresenterImpl_Factory(
        personalTrainDetailsPresenterImplMembersInjector, personalTrainDetailsInteractorProvider);
  }
}
