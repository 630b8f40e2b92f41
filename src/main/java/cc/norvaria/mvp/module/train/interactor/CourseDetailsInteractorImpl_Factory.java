/*
 * Dagger factory implemented as an enum singleton; each get() produces a new
 * CourseDetailsInteractorImpl rather than a cached one.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum CourseDetailsInteractorImpl_Factory implements Factory<CourseDetailsInteractorImpl> {
  INSTANCE;

  @Override
  public CourseDetailsInteractorImpl get() {
    return new CourseDetailsInteractorImpl();
  }

  public static Factory<CourseDetailsInteractorImpl> create() {
    return INSTANCE;
  }
}
