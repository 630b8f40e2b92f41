/*
 * Dagger factory for ForgotPWInteractorImpl. Its single enum constant hands out a new instance on
 * every get call.
 */
package cc.norvaria.mvp.module.login.interactor;

import dagger.internal.Factory;

public enum ForgotPWInteractorImpl_Factory implements Factory<ForgotPWInteractorImpl> {
  INSTANCE;

  @Override
  public ForgotPWInteractorImpl get() {
    return new ForgotPWInteractorImpl();
  }

  public static Factory<ForgotPWInteractorImpl> create() {
    return INSTANCE;
  }
}
