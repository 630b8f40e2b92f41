/*
 * A single-instance Dagger factory whose get call builds a new CampHistoryInteractorImpl through
 * its no-argument constructor each time.
 */
package cc.norvaria.mvp.module.find.interactor;

import dagger.internal.Factory;

public enum CampHistoryInteractorImpl_Factory implements Factory<CampHistoryInteractorImpl> {
  INSTANCE;

  @Override
  public CampHistoryInteractorImpl get() {
    return new CampHistoryInteractorImpl();
  }

  public static Factory<CampHistoryInteractorImpl> create() {
    return INSTANCE;
  }
}
