/*
 * Supplies ChartInteractorImpl to Dagger through one enum constant; create returns that constant,
 * and get builds a new instance on every call.
 */
package cc.norvaria.mvp.module.analyze.interactor.impl;

import dagger.internal.Factory;

public enum ChartInteractorImpl_Factory implements Factory<ChartInteractorImpl> {
  INSTANCE;

  @Override
  public ChartInteractorImpl get() {
    return new ChartInteractorImpl();
  }

  public static Factory<ChartInteractorImpl> create() {
    return INSTANCE;
  }
}
