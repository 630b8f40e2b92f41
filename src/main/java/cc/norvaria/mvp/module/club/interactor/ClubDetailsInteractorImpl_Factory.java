/*
 * Provides ClubDetailsInteractorImpl to Dagger through the INSTANCE constant, constructing a new
 * object on every get.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubDetailsInteractorImpl_Factory implements Factory<ClubDetailsInteractorImpl> {
  INSTANCE;

  @Override
  public ClubDetailsInteractorImpl get() {
    return new ClubDetailsInteractorImpl();
  }

  public static Factory<ClubDetailsInteractorImpl> create() {
    return INSTANCE;
  }
}
