/*
 * Dagger factory held as a single enum constant; each get() builds a new AboutCoachInteractorImpl,
 * so no instance is shared.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum AboutCoachInteractorImpl_Factory implements Factory<AboutCoachInteractorImpl> {
  INSTANCE;

  @Override
  public AboutCoachInteractorImpl get() {
    return new AboutCoachInteractorImpl();
  }

  public static Factory<AboutCoachInteractorImpl> create() {
    return INSTANCE;
  }
}
