/*
 * Supplies OutdoorGuidePresenterImpl instances for dependency injection: each get() takes an
 * interactor from the provider, passes it to the @Inject constructor, and then runs the members
 * injector on the new object.
 */
package cc.norvaria.mvp.presenter.outdoor;

import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutdoorGuidePresenterImpl_Factory implements Factory<OutdoorGuidePresenterImpl> {
  private final MembersInjector<OutdoorGuidePresenterImpl>
      outdoorGuidePresenterImplMembersInjector;

  private final Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider;

  public OutdoorGuidePresenterImpl_Factory(
      MembersInjector<OutdoorGuidePresenterImpl> outdoorGuidePresenterImplMembersInjector,
      Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() later throws a NullPointerException.
    assert outdoorGuidePresenterImplMembersInjector != null;
    this.outdoorGuidePresenterImplMembersInjector = outdoorGuidePresenterImplMembersInjector;
    assert outdoorGuideInteractorProvider != null;
    this.outdoorGuideInteractorProvider = outdoorGuideInteractorProvider;
  }

  /**
   * Builds a new presenter on every call instead of caching one.
   */
  @Override
  public OutdoorGuidePresenterImpl get() {
    return MembersInjectors.injectMembers(
        outdoorGuidePresenterImplMembersInjector,
        new OutdoorGuidePresenterImpl(outdoorGuideInteractorProvider.get()));
  }

  /**
   * Static entry point that matches the constructor and returns the result typed as Factory.
   */
  public static Factory<OutdoorGuidePresenterImpl> create(
      MembersInjector<OutdoorGuidePresenterImpl> outdoorGuidePresenterImplMembersInjector,
      Provider<OutdoorGuideInteractorImpl> outdoorGuideInteractorProvider) {
    return new OutdoorGuidePresenterImpl_Factory(
        outdoorGuidePresenterImplMembersInjector, outdoorGuideInteractorProvider);
  }
}
