/*
 * Implements Dagger's MembersInjector for OutdoorSportVoiceActivity. It holds a Provider for
 * OutDoorApiService, and on each injectMembers call it asks the provider for an instance and
 * writes it straight into the activity's package-private outDoorApiService field, which requires
 * this class to be in the same package.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorSportVoiceActivity_MembersInjector implements MembersInjector<OutdoorSportVoiceActivity> {
  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public OutdoorSportVoiceActivity_MembersInjector(
          Provider<OutDoorApiService> outDoorApiServiceProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider shows up at the
    // first get() call.
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<OutdoorSportVoiceActivity> create(
          Provider<OutDoorApiService> outDoorApiServiceProvider) {
    return new OutdoorSportVoiceActivity_MembersInjector(outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorSportVoiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }

  /**
   * Sets the single field on the given instance without the null check that injectMembers makes.
   */
  public static void injectOutDoorApiService(
          OutdoorSportVoiceActivity instance, Provider<OutDoorApiService> outDoorApiServiceProvider) {
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
