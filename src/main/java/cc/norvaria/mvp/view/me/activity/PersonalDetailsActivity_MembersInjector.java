/*
 * Fills PersonalDetailsActivity's two injected fields, the details presenter and the train
 * service, each from its own Provider. injectMembers sets both fields in one call, while the two
 * static methods each set a single field.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.train.PersonalTrainDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailsActivity_MembersInjector implements MembersInjector<PersonalDetailsActivity> {
  private final Provider<PersonalTrainDetailsPresenterImpl> coursePresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public PersonalDetailsActivity_MembersInjector(Provider<PersonalTrainDetailsPresenterImpl> coursePresenterProvider, Provider<TrainService> trainServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later, at the first get().
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<PersonalDetailsActivity> create(Provider<PersonalTrainDetailsPresenterImpl> coursePresenterProvider, Provider<TrainService> trainServiceProvider) {
    return new PersonalDetailsActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsActivity instance) {
    // Null is rejected before any provider is touched, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether two activities share one presenter depends on
    // how the provider is scoped.
    instance.coursePresenter = coursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(PersonalDetailsActivity instance, Provider<PersonalTrainDetailsPresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();
  }

  public static void injectTrainService(PersonalDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
