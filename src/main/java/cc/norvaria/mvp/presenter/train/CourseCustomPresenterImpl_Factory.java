/*
 * Builds a CourseCustomPresenterImpl on each get(). The interactor comes from its provider and is
 * passed to the constructor. The members injector then runs on the new instance, and the same
 * instance is returned. Callers use the static create or the constructor with both dependencies.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.CourseCustomInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseCustomPresenterImpl_Factory
    implements Factory<CourseCustomPresenterImpl> {
  private final MembersInjector<CourseCustomPresenterImpl> courseCustomPresenterImplMembersInjector;
  private final Provider<CourseCustomInteractorImpl> interactorProvider;

  public CourseCustomPresenterImpl_Factory(
      MembersInjector<CourseCustomPresenterImpl> courseCustomPresenterImplMembersInjector,
      Provider<CourseCustomInteractorImpl> interactorProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null dependency fails later,
    // inside get().
    assert courseCustomPresenterImplMembersInjector != null;
    this.courseCustomPresenterImplMembersInjector = courseCustomPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CourseCustomPresenterImpl get() {
    // Constructor injection happens first and member injection second, both on the same object.
    return MembersInjectors.injectMembers(
        courseCustomPresenterImplMembersInjector,
        new CourseCustomPresenterImpl(interactorProvider.get()));
  }

  /**
   * Static shortcut for the constructor with the same two arguments.
   */
  public static Factory<CourseCustomPresenterImpl> create(
      MembersInjector<CourseCustomPresenterImpl> courseCustomPresenterImplMembersInjector,
      Provider<CourseCustomInteractorImpl> interactorProvider) {
    return new CourseCustomPresenterImpl_Factory(
        courseCustomPresenterImplMembersInjector, interactorProvider);
  }
}
