/*
 * Dagger member injector that writes CampDetailsActivity's two @Inject fields from their
 * providers. injectMembers sets both fields, and the static helpers set one field each. Every call
 * asks the provider again, so whether the same instance comes back depends on how each binding is
 * scoped.
 */
package cc.norvaria.mvp.view.find.activity;

import cc.norvaria.mvp.presenter.find.CampDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampDetailsActivity_MembersInjector
    implements MembersInjector<CampDetailsActivity> {
  private final Provider<CampDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CampDetailsActivity_MembersInjector(
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts are checked only when assertions are enabled. Without them, a null provider is
    // accepted here and fails later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CampDetailsActivity> create(
      Provider<CampDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CampDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CampDetailsActivity instance) {
    // Rejects a null activity up front with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this and injectTrainService do not check the instance for null before
   * writing to it.
   */
  public static void injectPresenter(
      CampDetailsActivity instance, Provider<CampDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      CampDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
