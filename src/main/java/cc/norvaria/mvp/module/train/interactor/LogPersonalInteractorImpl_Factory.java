/*
 * Dagger factory kept as a single enum constant; each get() returns a fresh
 * LogPersonalInteractorImpl.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum LogPersonalInteractorImpl_Factory implements Factory<LogPersonalInteractorImpl> {
  INSTANCE;

  @Override
  public LogPersonalInteractorImpl get() {
    return new LogPersonalInteractorImpl();
  }

  public static Factory<LogPersonalInteractorImpl> create() {
    return INSTANCE;
  }
}
