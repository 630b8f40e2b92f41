/*
 * Supplies a new CoursePresenterImpl on each get(). The presenter is constructed with an
 * interactor taken from the provider, then passed through the members injector before it is
 * returned. The static create mirrors the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.CourseInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenterImpl_Factory implements Factory<CoursePresenterImpl> {
  private final MembersInjector<CoursePresenterImpl> coursePresenterImplMembersInjector;
  private final Provider<CourseInteractorImpl> courseInteractorProvider;

  public CoursePresenterImpl_Factory(
      MembersInjector<CoursePresenterImpl> coursePresenterImplMembersInjector,
      Provider<CourseInteractorImpl> courseInteractorProvider) {
    // These asserts check arguments only when assertions are enabled.
    assert coursePresenterImplMembersInjector != null;
    this.coursePresenterImplMembersInjector = coursePresenterImplMembersInjector;
    assert courseInteractorProvider != null;
    this.courseInteractorProvider = courseInteractorProvider;
  }

  @Override
  public CoursePresenterImpl get() {
    // Member injection runs after construction on the same object, which is the one returned.
    return MembersInjectors.injectMembers(
        coursePresenterImplMembersInjector,
        new CoursePresenterImpl(courseInteractorProvider.get()));
  }

  public static Factory<CoursePresenterImpl> create(
      MembersInjector<CoursePresenterImpl> coursePresenterImplMembersInjector,
      Provider<CourseInteractorImpl> courseInteractorProvider) {
    // Same result as calling the constructor directly.
    return new CoursePresenterImpl_Factory(coursePresenterImplMembersInjector, courseInteractorProvider);
  }
}
