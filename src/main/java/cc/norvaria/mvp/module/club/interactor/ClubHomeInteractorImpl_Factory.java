/*
 * Dagger factory for ClubHomeInteractorImpl, backed by one enum constant. get returns a new
 * instance on each call.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubHomeInteractorImpl_Factory implements Factory<ClubHomeInteractorImpl> {
  INSTANCE;

  @Override
  public ClubHomeInteractorImpl get() {
    return new ClubHomeInteractorImpl();
  }

  public static Factory<ClubHomeInteractorImpl> create() {
    return INSTANCE;
  }
}
