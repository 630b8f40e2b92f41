/*
 * Fills MovementFragment's movePresenter and trainService fields from two Providers. injectMembers
 * rejects a null fragment with NullPointerException, then sets the presenter before the service.
 * The static per-field methods each set one field and skip that check. Every injection calls get
 * again, so the value a field receives depends on how its provider is scoped.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.train.MovementPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovementFragment_MembersInjector implements MembersInjector<MovementFragment> {
  private final Provider<MovementPresenterImpl> movePresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public MovementFragment_MembersInjector(
      Provider<MovementPresenterImpl> movePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Asserts run only with assertions enabled; without them a null provider is accepted here and
    // fails at the first get.
    assert movePresenterProvider != null;
    this.movePresenterProvider = movePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<MovementFragment> create(
      Provider<MovementPresenterImpl> movePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
      return new MovementFragment_MembersInjector(movePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(MovementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.movePresenter = movePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectMovePresenter(
      MovementFragment instance, Provider<MovementPresenterImpl> movePresenterProvider) {
    instance.movePresenter = movePresenterProvider.get();
  }

  public static void injectTrainService(
      MovementFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
