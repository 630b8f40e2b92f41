/*
 * Enum with one constant serving as the factory: get() constructs a new ModifyMobileInteractorImpl
 * per call, and create() returns the constant.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum ModifyMobileInteractorImpl_Factory implements Factory<ModifyMobileInteractorImpl> {
  INSTANCE;

  @Override
  public ModifyMobileInteractorImpl get() {
    return new ModifyMobileInteractorImpl();
  }

  public static Factory<ModifyMobileInteractorImpl> create() {
    return INSTANCE;
  }
}
