/*
 * Fills a CampCompletionStatusFragment's presenter and trainService fields from two providers.
 * injectMembers rejects a null fragment with a NullPointerException, then calls get on each
 * provider and writes the results into the fields. The two static methods each set one field from
 * a given provider.
 */
package cc.norvaria.mvp.view.find.fragment;

import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampCompletionStatusFragment_MembersInjector implements MembersInjector<CampCompletionStatusFragment> {

  public CampCompletionStatusFragment_MembersInjector (
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {

    // These asserts check the providers for null only when assertions are enabled; otherwise a
    // null provider fails later, when get is called during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  private final Provider<CampDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  /**
   * Factory that returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<CampCompletionStatusFragment> create(
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CampCompletionStatusFragment_MembersInjector(
        presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CampCompletionStatusFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check of its own, so a null instance throws on the
   * field write.
   */
  public static void injectPresenter(
      CampCompletionStatusFragment instance, Provider<CampDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      CampCompletionStatusFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
