/*
 * A Dagger members injector for UploadOutdoorDataHelper. It keeps a provider of OutDoorApiService
 * and writes provider.get() into the helper's package-visible outDoorApiService field, which is
 * why that field cannot be private.
 */
package cc.norvaria.utils.outdoor;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadOutdoorDataHelper_MembersInjector
    implements MembersInjector<UploadOutdoorDataHelper> {
  private final Provider<OutDoorApiService> outDoorApiServiceProvider;

  public UploadOutdoorDataHelper_MembersInjector(
      Provider<OutDoorApiService> outDoorApiServiceProvider) {
    // Only checked when Java assertions are enabled. Otherwise a null provider fails later, at
    // injectMembers.
    assert outDoorApiServiceProvider != null;
    this.outDoorApiServiceProvider = outDoorApiServiceProvider;
  }

  public static MembersInjector<UploadOutdoorDataHelper> create(
      Provider<OutDoorApiService> outDoorApiServiceProvider) {
    return new UploadOutdoorDataHelper_MembersInjector(outDoorApiServiceProvider);
  }

  @Override
  public void injectMembers(UploadOutdoorDataHelper instance) {
    // A null target is rejected with an NPE before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }

  /**
   * A static form that sets the field without an injector instance and without the null-target
   * check.
   */
  public static void injectOutDoorApiService(
      UploadOutdoorDataHelper instance,
      Provider<OutDoorApiService> outDoorApiServiceProvider) {
    instance.outDoorApiService = outDoorApiServiceProvider.get();
  }
}
