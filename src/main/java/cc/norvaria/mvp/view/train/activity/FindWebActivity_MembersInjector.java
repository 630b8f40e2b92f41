/*
 * Dagger member injector for FindWebActivity. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it into the activity's presenter and
 * trainService fields. The static inject methods each set one field, for callers that inject field
 * by field.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindWebActivity_MembersInjector implements
    MembersInjector<FindWebActivity> {
  private final Provider<InformationPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public FindWebActivity_MembersInjector(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider shows up later, when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<FindWebActivity> create(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new FindWebActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(FindWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so whether instances are shared depends on that
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(FindWebActivity instance,
      Provider<InformationPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(FindWebActivity instance,
      Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
