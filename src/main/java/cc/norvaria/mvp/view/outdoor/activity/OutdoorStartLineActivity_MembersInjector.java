/*
 * Implements Dagger's MembersInjector for OutdoorStartLineActivity by filling its one injected
 * field, outDoorApiService, from a Provider held since construction. Callers either build an
 * instance through create and call injectMembers on the activity, or call the static
 * injectOutDoorApiService with a provider directly.
 */
package cc.norvaria.mvp.view.outdoor.activity;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorStartLineActivity_MembersInjector implements MembersInjector<OutdoorStartLineActivity> {
  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public OutdoorStartLineActivity_MembersInjector(Provider<OutDoorApiService> outDoorApiServiceProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<OutdoorStartLineActivity> create(Provider<OutDoorApiService> outDoorApiServiceProvider) {
      return new OutdoorStartLineActivity_MembersInjector(outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorStartLineActivity instance) {
    // A null activity is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }

  /**
   * Skips the null-instance check, so a null activity fails on the field write instead.
   */
  public static void injectOutDoorApiService(OutdoorStartLineActivity instance, Provider<OutDoorApiService> outDoorApiServiceProvider) {
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
