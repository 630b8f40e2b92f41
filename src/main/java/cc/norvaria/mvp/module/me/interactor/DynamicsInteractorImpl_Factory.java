/*
 * Enum singleton factory: create() returns its one constant and get() returns a fresh
 * DynamicsInteractorImpl each time.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum DynamicsInteractorImpl_Factory implements Factory<DynamicsInteractorImpl> {
  INSTANCE;

  @Override
  public DynamicsInteractorImpl get() {
    return new DynamicsInteractorImpl();
  }

  public static Factory<DynamicsInteractorImpl> create() {
    return INSTANCE;
  }
}
