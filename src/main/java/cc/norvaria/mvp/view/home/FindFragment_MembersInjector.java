/*
 * Sets a FindFragment's presenter and service fields from two providers. injectMembers rejects a
 * null fragment, then takes one value from each provider. The static helpers each set a single
 * field and skip the null check. The constructor's asserts run only when assertions are enabled,
 * so otherwise a null provider fails at its first get.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.find.FindPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindPresenterImpl> findPresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public FindFragment_MembersInjector(
      Provider<FindPresenterImpl> findPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert findPresenterProvider != null;
    this.findPresenterProvider = findPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  /**
   * The factory simply wraps the constructor.
   */
  public static MembersInjector<FindFragment> create(
      Provider<FindPresenterImpl> findPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new FindFragment_MembersInjector(findPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share an instance depends on the
    // providers.
    instance.findPresenter = findPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectFindPresenter(
      FindFragment instance, Provider<FindPresenterImpl> findPresenterProvider) {
    instance.findPresenter = findPresenterProvider.get();
  }

  public static void injectTrainService(
      FindFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
