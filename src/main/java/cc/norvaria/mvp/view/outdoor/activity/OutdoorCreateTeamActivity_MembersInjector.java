/*
 * Implements Dagger's MembersInjector for OutdoorCreateTeamActivity by assigning outDoorApiService
 * from the stored provider; create builds an injector around a provider, and
 * injectOutDoorApiService does the same assignment for a given provider.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorCreateTeamActivity_MembersInjector
    implements MembersInjector<OutdoorCreateTeamActivity> {
  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public OutdoorCreateTeamActivity_MembersInjector(
      Provider<OutDoorApiService> outDoorApiServiceProvider) {  
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<OutdoorCreateTeamActivity> create(
      Provider<OutDoorApiService> outDoorApiServiceProvider) {  
      return new OutdoorCreateTeamActivity_MembersInjector(outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorCreateTeamActivity instance) {  
    // A null instance fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outDoorApiService = outDoorApiServiceProvider.get();  
  }

  public static void injectOutDoorApiService(
      OutdoorCreateTeamActivity instance, Provider<OutDoorApiService> outDoorApiServiceProvider) {  
    // This path has no null check on instance, so a null instance fails at the field write itself.
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
