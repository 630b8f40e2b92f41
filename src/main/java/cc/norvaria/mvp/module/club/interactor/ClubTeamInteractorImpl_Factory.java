/*
 * Provides ClubTeamInteractorImpl through the single INSTANCE constant. get returns a newly
 * constructed interactor each time.
 */
package cc.norvaria.mvp.module.club.interactor;

import dagger.internal.Factory;

public enum ClubTeamInteractorImpl_Factory implements Factory<ClubTeamInteractorImpl> {
  INSTANCE;

  @Override
  public ClubTeamInteractorImpl get() {
    return new ClubTeamInteractorImpl();
  }

  public static Factory<ClubTeamInteractorImpl> create() {
    return INSTANCE;
  }
}
