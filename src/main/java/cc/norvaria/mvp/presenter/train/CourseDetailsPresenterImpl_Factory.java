/*
 * Creates a CourseDetailsPresenterImpl on each get() from a provider of
 * CourseDetailsInteractorImpl and a members injector. The presenter is constructed with the
 * provided interactor, then passed through member injection before being returned. Each call
 * therefore yields a new presenter.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.CourseDetailsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseDetailsPresenterImpl_Factory
    implements Factory<CourseDetailsPresenterImpl> {
  private final MembersInjector<CourseDetailsPresenterImpl> courseDetailsPresenterImplMembersInjector;
  private final Provider<CourseDetailsInteractorImpl> courseInteractorProvider;

  public CourseDetailsPresenterImpl_Factory(
      MembersInjector<CourseDetailsPresenterImpl> courseDetailsPresenterImplMembersInjector,
      Provider<CourseDetailsInteractorImpl> courseInteractorProvider) {
    // Both asserts take effect only when the JVM runs with assertions enabled.
    assert courseDetailsPresenterImplMembersInjector != null;
    this.courseDetailsPresenterImplMembersInjector = courseDetailsPresenterImplMembersInjector;
    assert courseInteractorProvider != null;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public CourseDetailsPresenterImpl get() {
    // Construction comes first, then member injection on the same instance, which is what gets
    // returned.
    return MembersInjectors.injectMembers(
        courseDetailsPresenterImplMembersInjector,
        new CourseDetailsPresenterImpl(courseInteractorProvider.get()));
  }

  /**
   * A static factory that passes its arguments straight to the constructor.
   */
  public static Factory<CourseDetailsPresenterImpl> create(
      MembersInjector<CourseDetailsPresenterImpl> courseDetailsPresenterImplMembersInjector,
      Provider<CourseDetailsInteractorImpl> courseInteractorProvider) {
    return new CourseDetailsPresenterImpl_Factory(
        courseDetailsPresenterImplMembersInjector, courseInteractorProvider);
  }
}
