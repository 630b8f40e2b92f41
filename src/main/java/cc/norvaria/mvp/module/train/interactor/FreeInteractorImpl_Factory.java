/*
 * Dagger factory held as one enum constant; each get() call constructs a fresh FreeInteractorImpl.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum FreeInteractorImpl_Factory implements Factory<FreeInteractorImpl> {
  INSTANCE;

  @Override
  public FreeInteractorImpl get() {
    return new FreeInteractorImpl();
  }

  public static Factory<FreeInteractorImpl> create() {
    return INSTANCE;
  }
}
