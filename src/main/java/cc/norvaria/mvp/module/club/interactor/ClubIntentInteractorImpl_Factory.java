/*
 * Factory for ClubIntentInteractorImpl. INSTANCE is the only factory object, and get creates a
 * fresh interactor each time.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubIntentInteractorImpl_Factory implements Factory<ClubIntentInteractorImpl> {
  INSTANCE;

  @Override
  public ClubIntentInteractorImpl get() {
    return new ClubIntentInteractorImpl();
  }

  public static Factory<ClubIntentInteractorImpl> create() {
    return INSTANCE;
  }
}
