/*
 * Supplies ClubInteractorImpl to Dagger. The enum constant is the sole factory, and get creates a
 * new instance on each call.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubInteractorImpl_Factory implements Factory<ClubInteractorImpl> {
  INSTANCE;

  @Override
  public ClubInteractorImpl get() {
    return new ClubInteractorImpl();
  }

  public static Factory<ClubInteractorImpl> create() {
    return INSTANCE;
  }
}
