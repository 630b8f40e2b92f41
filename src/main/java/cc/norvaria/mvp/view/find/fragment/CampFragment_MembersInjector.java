/*
 * Fills CampFragment's presenter and trainService fields from the two providers it is built with.
 * injectMembers sets both fields in one call and rejects a null fragment with an exception. The
 * static inject methods each set a single field from the provider passed in.
 */
package cc.norvaria.mvp.view.find.fragment;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampFragment_MembersInjector implements MembersInjector<CampFragment> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public CampFragment_MembersInjector(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CampFragment> create(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CampFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CampFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider for a value at the moment of injection, so whether instances
    // are shared depends on the provider.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(CampFragment instance,
      Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CampFragment instance,
      Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
