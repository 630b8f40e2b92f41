/*
 * Fills the outDoorApiService field of OutdoorTeamActivity for Dagger's MembersInjector contract,
 * using a Provider supplied at construction or through the static create factory. injectMembers is
 * the path used with an instance, and injectOutDoorApiService sets the same field from a provider
 * passed in by the caller.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorTeamActivity_MembersInjector implements MembersInjector<OutdoorTeamActivity> {
  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public OutdoorTeamActivity_MembersInjector(Provider<OutDoorApiService> outDoorApiServiceProvider) {
    // Active only with assertions enabled; without them a null provider fails at the first get
    // call.
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<OutdoorTeamActivity> create(Provider<OutDoorApiService> outDoorApiServiceProvider) {
      return new OutdoorTeamActivity_MembersInjector(outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorTeamActivity instance) {
    // Rejects a null activity before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without its null-instance check.
   */
  public static void injectOutDoorApiService(OutdoorTeamActivity instance, Provider<OutDoorApiService> outDoorApiServiceProvider) {
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
