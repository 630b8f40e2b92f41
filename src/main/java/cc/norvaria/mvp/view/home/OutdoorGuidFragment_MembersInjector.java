/*
 * Fills the fragment's injected presenter and API service fields from two providers. The
 * constructor keeps the providers, and injectMembers asks each one for a value on every call and
 * writes both fields. The static helpers each set one field from a provider passed in at the call
 * site. Both fields must be set before onViewCreated, which attaches the presenter.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.outdoor.OutdoorGuidePresenterImpl;
import cc.norvaria.net.service.OutDoorApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutdoorGuidFragment_MembersInjector implements MembersInjector<OutdoorGuidFragment> {
  private final Provider<OutdoorGuidePresenterImpl> outdoorGuidePresenterProvider;

  private final Provider<OutDoorApiService> outDoorServiceProvider;

  public OutdoorGuidFragment_MembersInjector(
      Provider<OutdoorGuidePresenterImpl> outdoorGuidePresenterProvider,
      Provider<OutDoorApiService> outDoorServiceProvider) {
    // These asserts check the providers only when the runtime has assertions enabled. With
    // assertions off, a null provider fails at its first get.
    assert outdoorGuidePresenterProvider != null;
    this.outdoorGuidePresenterProvider = outdoorGuidePresenterProvider;
    assert outDoorServiceProvider != null;
    this.outDoorServiceProvider = outDoorServiceProvider;
  }

  public static MembersInjector<OutdoorGuidFragment> create(
      Provider<OutdoorGuidePresenterImpl> outdoorGuidePresenterProvider,
      Provider<OutDoorApiService> outDoorServiceProvider) {
    return new OutdoorGuidFragment_MembersInjector(outdoorGuidePresenterProvider, outDoorServiceProvider);
  }

  @Override
  public void injectMembers(OutdoorGuidFragment instance) {
    // Rejects a null instance with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.outdoorGuidePresenter = outdoorGuidePresenterProvider.get();
    instance.outDoorService = outDoorServiceProvider.get();
  }

  public static void injectOutdoorGuidePresenter(OutdoorGuidFragment instance, Provider<OutdoorGuidePresenterImpl> outdoorGuidePresenterProvider) {
    instance.outdoorGuidePresenter = outdoorGuidePresenterProvider.get();
  }

  public static void injectOutDoorService(OutdoorGuidFragment instance, Provider<OutDoorApiService> outDoorServiceProvider) {
    instance.outDoorService = outDoorServiceProvider.get();
  }
}
