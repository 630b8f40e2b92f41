/*
 * Enum-backed Dagger factory for ClubNewInteractorImpl. Every get call builds a separate instance.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubNewInteractorImpl_Factory implements Factory<ClubNewInteractorImpl> {
  INSTANCE;

  @Override
  public ClubNewInteractorImpl get() {
    return new ClubNewInteractorImpl();
  }

  public static Factory<ClubNewInteractorImpl> create() {
    return INSTANCE;
  }
}
