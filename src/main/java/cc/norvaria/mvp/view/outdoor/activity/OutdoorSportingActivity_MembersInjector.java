/*
 * Implements Dagger's MembersInjector for OutdoorSportingActivity, holding one Provider for
 * OutdoorSportingPresenterImpl and one for OutDoorApiService. injectMembers rejects a null
 * activity, then takes one instance from each provider and assigns them to
 * outdoorSportingPresenter and then outDoorApiService. Each static inject method sets one of those
 * fields for callers that inject fields one at a time. Because the fields are written directly,
 * they must be visible from this package.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import cc.norvaria.mvp.presenter.outdoor.OutdoorSportingPresenterImpl;
import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorSportingActivity_MembersInjector implements MembersInjector<OutdoorSportingActivity> {
  private final Provider<OutdoorSportingPresenterImpl> outdoorSportingPresenterProvider;

  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public OutdoorSportingActivity_MembersInjector(
      Provider<OutdoorSportingPresenterImpl> outdoorSportingPresenterProvider,
      Provider<OutDoorApiService> outDoorApiServiceProvider) {
    // Asserts run only when assertions are enabled, so otherwise a null provider shows up at its
    // first get() call.
    assert outdoorSportingPresenterProvider != null;
    this.outdoorSportingPresenterProvider = outdoorSportingPresenterProvider;
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<OutdoorSportingActivity> create(
      Provider<OutdoorSportingPresenterImpl> outdoorSportingPresenterProvider,
      Provider<OutDoorApiService> outDoorApiServiceProvider) {
    return new OutdoorSportingActivity_MembersInjector(
        outdoorSportingPresenterProvider, outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorSportingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity receives whatever its provider yields
    // at that moment; whether that instance is shared or new depends on the provider's binding.
    instance.outdoorSportingPresenter = outdoorSportingPresenterProvider.get();
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }

  /**
   * Sets only the presenter field, without the null check that injectMembers makes on instance.
   */
  public static void injectOutdoorSportingPresenter(
      OutdoorSportingActivity instance,
      Provider<OutdoorSportingPresenterImpl> outdoorSportingPresenterProvider) {
    instance.outdoorSportingPresenter = outdoorSportingPresenterProvider.get();
  }

  public static void injectOutDoorApiService(
      OutdoorSportingActivity instance, Provider<OutDoorApiService> outDoorApiServiceProvider) {
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
