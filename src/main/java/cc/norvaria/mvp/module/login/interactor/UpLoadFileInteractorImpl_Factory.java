/*
 * Dagger factory for UpLoadFileInteractorImpl. Its single enum constant creates a new instance on
 * each get call.
 */
package cc.norvaria.mvp.module.login.interactor;

import dagger.internal.Factory;

public enum UpLoadFileInteractorImpl_Factory implements Factory<UpLoadFileInteractorImpl> {
  INSTANCE;

  @Override
  public UpLoadFileInteractorImpl get() {
    return new UpLoadFileInteractorImpl();
  }

  public static Factory<UpLoadFileInteractorImpl> create() {
    return INSTANCE;
  }
}
