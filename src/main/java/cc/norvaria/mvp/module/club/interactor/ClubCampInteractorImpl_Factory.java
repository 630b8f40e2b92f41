/*
 * Enum-singleton Dagger factory. create always returns INSTANCE, while get constructs a fresh
 * ClubCampInteractorImpl each time.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubCampInteractorImpl_Factory implements Factory<ClubCampInteractorImpl> {
  INSTANCE;

  @Override
  public ClubCampInteractorImpl get() {
    return new ClubCampInteractorImpl();
  }

  public static Factory<ClubCampInteractorImpl> create() {
    return INSTANCE;
  }
}
