/*
 * Fills PersonalTrainSportActivity's trainService and presenter fields from two providers. Unlike
 * the other two injectors here, the constructor and create take the TrainService provider first.
 * The constructor asserts both providers are non-null when assertions run. injectMembers throws
 * NullPointerException for a null activity, then sets trainService and presenter in that order
 * from each provider's get(). The two static methods each set one field, without checking the
 * activity for null.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.PersonalPersenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalTrainSportActivity_MembersInjector
    implements MembersInjector<PersonalTrainSportActivity> {
  private final Provider<TrainService> trainServiceProvider;
  private final Provider<PersonalPersenterImpl> presenterProvider;

  public PersonalTrainSportActivity_MembersInjector(
      Provider<TrainService> trainServiceProvider,
      Provider<PersonalPersenterImpl> presenterProvider) {
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalTrainSportActivity> create(
      Provider<TrainService> trainServiceProvider,
      Provider<PersonalPersenterImpl> presenterProvider) {
    return new PersonalTrainSportActivity_MembersInjector(trainServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalTrainSportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainService = trainServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(PersonalTrainSportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(PersonalTrainSportActivity instance, Provider<PersonalPersenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
