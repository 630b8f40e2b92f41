/*
 * A single-instance Dagger factory whose get call builds a fresh CampDetailsInteractorImpl through
 * its no-argument constructor each time.
 */
package cc.norvaria.mvp.module.find.interactor;

import dagger.internal.Factory;

public enum CampDetailsInteractorImpl_Factory implements Factory<CampDetailsInteractorImpl> {
  INSTANCE;

  @Override
  public CampDetailsInteractorImpl get() {
    return new CampDetailsInteractorImpl();
  }

  public static Factory<CampDetailsInteractorImpl> create() {
    return INSTANCE;
  }
}
