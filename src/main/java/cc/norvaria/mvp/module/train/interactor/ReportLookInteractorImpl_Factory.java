/*
 * Dagger factory as a single-constant enum: create() hands back INSTANCE, and get() builds a new
 * ReportLookInteractorImpl.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum ReportLookInteractorImpl_Factory implements Factory<ReportLookInteractorImpl> {
  INSTANCE;

  @Override
  public ReportLookInteractorImpl get() {
    return new ReportLookInteractorImpl();
  }

  public static Factory<ReportLookInteractorImpl> create() {
    return INSTANCE;
  }
}
