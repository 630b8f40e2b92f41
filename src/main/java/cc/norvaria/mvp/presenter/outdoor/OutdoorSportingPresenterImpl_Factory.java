/*
 * Builds OutdoorSportingPresenterImpl instances for dependency injection. Each get() takes a fresh
 * OutdoorGuideInteractorImpl from its provider, passes it to the presenter constructor, and then
 * runs the members injector on the new object, so any field or method injection happens after
 * construction. The static create method is a shorthand for the constructor.
 */
package cc.norvaria.mvp.presenter.outdoor;

import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutdoorSportingPresenterImpl_Factory implements Factory<OutdoorSportingPresenterImpl> {
  private final MembersInjector<OutdoorSportingPresenterImpl>
      outdoorSportingPresenterImplMembersInjector;

  /**
   * This provider is called on every get(), so whether presenters share one interactor depends on
   * the provider's scoping, not on this factory.
   */
  private final Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider;

  public OutdoorSportingPresenterImpl_Factory(
      MembersInjector<OutdoorSportingPresenterImpl> outdoorSportingPresenterImplMembersInjector,
      Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider) {
    assert outdoorSportingPresenterImplMembersInjector != null;
    this.outdoorSportingPresenterImplMembersInjector = outdoorSportingPresenterImplMembersInjector;
    assert outdoorGuideInteractorProvider != null;
    this.outdoorGuideInteractorProvider = outdoorGuideInteractorProvider;
  }

  @Override
  public OutdoorSportingPresenterImpl get() {
    // The presenter is constructed first because members injection needs an existing instance.
    // injectMembers then returns that same instance to the caller.
    return MembersInjectors.injectMembers(
        outdoorSportingPresenterImplMembersInjector,
        new OutdoorSportingPresenterImpl(outdoorGuideInteractorProvider.get()));
  }

  public static Factory<OutdoorSportingPresenterImpl> create(
      MembersInjector<OutdoorSportingPresenterImpl> outdoorSportingPresenterImplMembersInjector,
      Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider) {
    return new OutdoorSportingPresenterImpl_Factory(
        outdoorSportingPresenterImplMembersInjector, outdoorGuideInteractorProvider);
  }
}
