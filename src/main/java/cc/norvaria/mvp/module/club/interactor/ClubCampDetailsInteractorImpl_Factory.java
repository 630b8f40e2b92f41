/*
 * Hands ClubCampDetailsInteractorImpl to Dagger through one enum constant. get builds a new
 * instance on every call, so no interactor is shared between injections.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubCampDetailsInteractorImpl_Factory implements Factory<ClubCampDetailsInteractorImpl> {
  INSTANCE;

  @Override
  public ClubCampDetailsInteractorImpl get() {
    return new ClubCampDetailsInteractorImpl();
  }

  public static Factory<ClubCampDetailsInteractorImpl> create() {
    return INSTANCE;
  }
}
