/*
 * Fills ActionSearchActivity's two injected fields, the presenter and the train service, from the
 * providers given at construction. injectMembers sets both and rejects a null activity with
 * NullPointerException. The static helpers set one field each from a provider the caller passes
 * in. The constructor checks the providers only with assert, so those checks run only when
 * assertions are enabled.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionSearchActivity_MembersInjector implements MembersInjector<ActionSearchActivity> {
  private final Provider<ActionPresenterImpl> actionPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ActionSearchActivity_MembersInjector(
      Provider<ActionPresenterImpl> actionPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ActionSearchActivity> create(
      Provider<ActionPresenterImpl> actionPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ActionSearchActivity_MembersInjector(actionPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ActionSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share an instance depends on how
    // the provider is set up.
    instance.actionPresenter = actionPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectActionPresenter(
      ActionSearchActivity instance, Provider<ActionPresenterImpl> actionPresenterProvider) {
    instance.actionPresenter = actionPresenterProvider.get();
  }

  public static void injectTrainService(
      ActionSearchActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
