/*
 * Fills a PersonalLogFragment's logPresenter and trainService fields from two Dagger providers.
 * injectMembers throws NullPointerException for a null fragment, then takes one value from each
 * provider, logPresenter first. The static inject methods each set one field from a provider
 * passed in directly, and create only calls the constructor.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalLogFragment_MembersInjector implements MembersInjector<PersonalLogFragment> {
  private final Provider<LogPersonalPresenterImpl> logPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public PersonalLogFragment_MembersInjector(Provider<LogPersonalPresenterImpl> logPresenterProvider, Provider<TrainService> trainServiceProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider shows up
    // at its first get() call.
    assert logPresenterProvider != null;
    this.logPresenterProvider = logPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<PersonalLogFragment> create(Provider<LogPersonalPresenterImpl> logPresenterProvider, Provider<TrainService> trainServiceProvider) {
    return new PersonalLogFragment_MembersInjector(logPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(PersonalLogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PersonalLogFragment calls logPresenter in onViewCreated, so this injection has to happen
    // before its view is created.
    instance.logPresenter = logPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectLogPresenter(PersonalLogFragment instance, Provider<LogPersonalPresenterImpl> logPresenterProvider) {
    instance.logPresenter = logPresenterProvider.get();
  }

  public static void injectTrainService(PersonalLogFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
