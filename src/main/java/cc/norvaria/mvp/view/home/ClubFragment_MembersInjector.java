/*
 * Fills two fields of a ClubFragment, the club home presenter and a TrainService, each from its
 * own Provider. injectMembers sets both in one call, while each static helper sets one field and
 * leaves the other untouched.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.club.ClubHomePersenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubFragment_MembersInjector implements MembersInjector<ClubFragment> {
  private final Provider<ClubHomePersenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubFragment_MembersInjector(Provider<ClubHomePersenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubFragment> create(Provider<ClubHomePersenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new ClubFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubFragment instance) {
    // Null is refused before either provider is read, so neither field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // If presenterProvider.get() throws, trainService is never assigned, because the fields are
      // filled in this order.
      instance.presenter = presenterProvider.get();
      instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(ClubFragment instance, Provider<ClubHomePersenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
