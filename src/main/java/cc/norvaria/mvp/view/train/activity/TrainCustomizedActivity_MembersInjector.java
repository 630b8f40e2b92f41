/*
 * Fills TrainCustomizedActivity's actionPresenter and trainService fields from Dagger providers.
 * injectMembers rejects a null activity and asks each provider once per call. The two static
 * helpers each set a single field from a given provider, for cases where only that field is
 * needed.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.ActionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainCustomizedActivity_MembersInjector
    implements MembersInjector<TrainCustomizedActivity> {
  private final Provider<ActionPresenterImpl> actionPresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TrainCustomizedActivity_MembersInjector(
      Provider<ActionPresenterImpl> actionPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up only
    // when get is called during injection.
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainCustomizedActivity> create(
      Provider<ActionPresenterImpl> actionPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TrainCustomizedActivity_MembersInjector(
        actionPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainCustomizedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to package-visible fields, so the activity must keep them non-private and in
    // this package.
    instance.actionPresenter = actionPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectActionPresenter(
      TrainCustomizedActivity instance, Provider<ActionPresenterImpl> actionPresenterProvider) {
    instance.actionPresenter = actionPresenterProvider.get();
  }

  public static void injectTrainService(
      TrainCustomizedActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
