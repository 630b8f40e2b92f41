/*
 * Fills a CollectionInformationFragment's presenter and trainService fields from two Dagger
 * providers. The constructor and create only store the providers. injectMembers throws
 * NullPointerException for a null fragment, then takes one value from each provider, presenter
 * first. The two static inject methods each set a single field from a provider passed in directly.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionInformationFragment_MembersInjector
    implements MembersInjector<CollectionInformationFragment> {
  private final Provider<CollectionPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CollectionInformationFragment_MembersInjector(
      Provider<CollectionPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled;
    // otherwise a null provider fails later, at its first get() call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CollectionInformationFragment> create(
      Provider<CollectionPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CollectionInformationFragment_MembersInjector(
        presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CollectionInformationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh
    // presenter depends on the provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      CollectionInformationFragment instance,
      Provider<CollectionPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      CollectionInformationFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
