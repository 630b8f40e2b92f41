/*
 * Enum-based Dagger factory with one constant; get() returns a newly built CourseInteractorImpl on
 * every call.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum CourseInteractorImpl_Factory implements Factory<CourseInteractorImpl> {
  INSTANCE;

  @Override
  public CourseInteractorImpl get() {
    return new CourseInteractorImpl();
  }

  public static Factory<CourseInteractorImpl> create() {
    return INSTANCE;
  }
}
