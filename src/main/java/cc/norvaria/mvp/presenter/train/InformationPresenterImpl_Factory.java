/*
 * Provides InformationPresenterImpl for dependency injection by pairing a provider of
 * InformationInteractorImpl with a members injector. get() builds a new presenter from a freshly
 * provided interactor, injects its members and returns that instance. create() is a static
 * equivalent of the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.InformationInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenterImpl_Factory implements Factory<InformationPresenterImpl> {
  private final MembersInjector<InformationPresenterImpl> informationPresenterImplMembersInjector;

  private final Provider<InformationInteractorImpl> interactorProvider;

  public InformationPresenterImpl_Factory(
      MembersInjector<InformationPresenterImpl> informationPresenterImplMembersInjector,
      Provider<InformationInteractorImpl> interactorProvider) {
    // These null checks apply only with assertions enabled. Without them, a null provider surfaces
    // as an exception on the first get().
    assert informationPresenterImplMembersInjector != null;
    this.informationPresenterImplMembersInjector = informationPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InformationPresenterImpl get() {
    // The injector runs on the already constructed presenter, so injected members are not yet set
    // inside the constructor.
    return MembersInjectors.injectMembers(
        informationPresenterImplMembersInjector,
        new InformationPresenterImpl(interactorProvider.get()));
  }

  public static Factory<InformationPresenterImpl> create(
      MembersInjector<InformationPresenterImpl> informationPresenterImplMembersInjector,
      Provider<InformationInteractorImpl> interactorProvider) {
    return new InformationPresenterImpl_Factory(
        informationPresenterImplMembersInjector, interactorProvider);
  }
}
