/*
 * Fills ActionDetailsActivity's actionPresenter and trainService fields from providers.
 * injectMembers rejects a null activity with a NullPointerException, then takes one value from
 * each provider. create wraps the constructor, and each static inject method sets just one field.
 * The constructor checks its providers only through assert, so a null provider passes when
 * assertions are off and fails only when get is first called.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionDetailsActivity_MembersInjector implements MembersInjector<ActionDetailsActivity> {
  private final Provider<ActionPresenterImpl> actionPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ActionDetailsActivity_MembersInjector(
      Provider<ActionPresenterImpl> actionPresenterProvider, Provider<TrainService> trainServiceProvider) {
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ActionDetailsActivity> create(
      Provider<ActionPresenterImpl> actionPresenterProvider, Provider<TrainService> trainServiceProvider) {
    return new ActionDetailsActivity_MembersInjector(actionPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ActionDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a fresh get per injection, so sharing between activities depends on the provider's
    // scope.
    instance.actionPresenter = actionPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectActionPresenter(
      ActionDetailsActivity instance, Provider<ActionPresenterImpl> actionPresenterProvider) {
    instance.actionPresenter = actionPresenterProvider.get();
  }

  public static void injectTrainService(
      ActionDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
