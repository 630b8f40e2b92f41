/*
 * Fills the fragment's two @Inject fields from the providers handed to the constructor.
 * injectMembers takes a value from each provider for every instance it is given and rejects a null
 * instance, while the two static helpers let a caller set one field at a time.
 */
package cc.norvaria.mvp.view.find.fragment;

import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"all", "AccessStaticViaInstance", "unused"})
public final class CampTrainDynamicFragment_MembersInjector
    implements MembersInjector<CampTrainDynamicFragment> {
  private final Provider<CampDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CampTrainDynamicFragment_MembersInjector(
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CampTrainDynamicFragment> create(
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CampTrainDynamicFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CampTrainDynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared object or a new one depends on the provider's binding, not on
    // this class.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      CampTrainDynamicFragment instance, Provider<CampDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      CampTrainDynamicFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
