/*
 * Enum singleton implementing Factory: create() returns the only constant and get() builds a fresh
 * ModifyPasswordInteractorImpl on each call.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum ModifyPasswordInteractorImpl_Factory implements Factory<ModifyPasswordInteractorImpl> {
  INSTANCE;

  @Override
  public ModifyPasswordInteractorImpl get() {
    return new ModifyPasswordInteractorImpl();
  }

  public static Factory<ModifyPasswordInteractorImpl> create() {
    return INSTANCE;
  }
}
