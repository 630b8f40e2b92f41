/*
 * Single-constant enum factory whose get() builds a new AboutInteractorImpl on every call;
 * create() returns that constant.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum AboutInteractorImpl_Factory implements Factory<AboutInteractorImpl> {
  INSTANCE;

  @Override
  public AboutInteractorImpl get() {
    return new AboutInteractorImpl();
  }

  public static Factory<AboutInteractorImpl> create() {
    return INSTANCE;
  }
}
