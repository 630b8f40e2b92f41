/*
 * Lets Dagger obtain ClubCoachInteractorImpl through a single enum constant. Each get call returns
 * a new instance.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubCoachInteractorImpl_Factory implements Factory<ClubCoachInteractorImpl> {
  INSTANCE;

  @Override
  public ClubCoachInteractorImpl get() {
    return new ClubCoachInteractorImpl();
  }

  public static Factory<ClubCoachInteractorImpl> create() {
    return INSTANCE;
  }
}
