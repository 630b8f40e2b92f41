/*
 * Single-constant enum acting as the Dagger factory; get() creates a new HistoryInteractorImpl
 * each time.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum HistoryInteractorImpl_Factory implements Factory<HistoryInteractorImpl> {
  INSTANCE;

  @Override
  public HistoryInteractorImpl get() {
    return new HistoryInteractorImpl();
  }

  public static Factory<HistoryInteractorImpl> create() {
    return INSTANCE;
  }
}
