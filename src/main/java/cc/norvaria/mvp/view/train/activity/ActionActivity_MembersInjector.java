/*
 * Fills ActionActivity's two injected fields from providers. injectMembers takes one value from
 * each provider and assigns actionPresenter and trainService, and it throws NullPointerException
 * for a null activity. create is a factory over the constructor, and the two static methods each
 * set a single field. The constructor's null checks are Java assert statements, so they run only
 * when assertions are enabled.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionActivity_MembersInjector implements MembersInjector<ActionActivity> {
  private final Provider<ActionPresenterImpl> actionPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ActionActivity_MembersInjector(
      Provider<ActionPresenterImpl> actionPresenterProvider, Provider<TrainService> trainServiceProvider) {
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ActionActivity> create(
      Provider<ActionPresenterImpl> actionPresenterProvider, Provider<TrainService> trainServiceProvider) {
    return new ActionActivity_MembersInjector(actionPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ActionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so whether activities share a presenter depends
    // on how the providers are scoped.
    instance.actionPresenter = actionPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectActionPresenter(
      ActionActivity instance, Provider<ActionPresenterImpl> actionPresenterProvider) {
    instance.actionPresenter = actionPresenterProvider.get();
  }

  public static void injectTrainService(
      ActionActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
