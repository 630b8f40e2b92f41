/*
 * Sets the two injectable fields of a PersonalReportFragment, presenter and trainService, from
 * providers supplied at construction or through the static create factory. injectMembers rejects a
 * null fragment and then takes a value from each provider. The two static methods set one field at
 * a time from a provider passed in directly.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalReportFragment_MembersInjector implements MembersInjector<PersonalReportFragment> {
  private final Provider<PersonalTrainDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public PersonalReportFragment_MembersInjector(
      Provider<PersonalTrainDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks are Java asserts, so they only run when the JVM has assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<PersonalReportFragment> create(
      Provider<PersonalTrainDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new PersonalReportFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(PersonalReportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether two fragments share one presenter
    // depends on how the provider is scoped, not on this class.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      PersonalReportFragment instance,
      Provider<PersonalTrainDetailsPresenterImpl> presenterProvider) {
    // Unlike injectMembers, there is no null check on the instance here, so a null fragment fails
    // with a plain NullPointerException on assignment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      PersonalReportFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
