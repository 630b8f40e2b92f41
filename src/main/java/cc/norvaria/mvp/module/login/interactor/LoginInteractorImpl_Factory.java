/*
 * Dagger factory for LoginInteractorImpl. Its single enum constant builds a new instance on each
 * get call.
 */
package cc.norvaria.mvp.module.login.interactor;

import dagger.internal.Factory;

public enum LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
  INSTANCE;

  @Override
  public LoginInteractorImpl get() {
    return new LoginInteractorImpl();
  }

  public static Factory<LoginInteractorImpl> create() {
    return INSTANCE;
  }
}
