/*
 * Dagger factory held as a single enum constant; each get() builds a new MovementInteractorImpl
 * with no dependencies.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum MovementInteractorImpl_Factory implements Factory<MovementInteractorImpl> {
  INSTANCE;

  @Override
  public MovementInteractorImpl get() {
    return new MovementInteractorImpl();
  }

  public static Factory<MovementInteractorImpl> create() {
    return INSTANCE;
  }
}
