/*
 * Single-constant enum serving as the Dagger factory; get() constructs a separate
 * CourseCustomInteractorImpl each time it is called.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum CourseCustomInteractorImpl_Factory implements Factory<CourseCustomInteractorImpl> {
  INSTANCE;

  @Override
  public CourseCustomInteractorImpl get() {
    return new CourseCustomInteractorImpl();
  }

  public static Factory<CourseCustomInteractorImpl> create() {
    return INSTANCE;
  }
}
