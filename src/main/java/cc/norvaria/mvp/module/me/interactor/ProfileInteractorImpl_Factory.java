/*
 * Enum singleton factory: create() returns its constant, whose get() constructs a new
 * ProfileInteractorImpl each time.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  INSTANCE;

  @Override
  public ProfileInteractorImpl get() {
    return new ProfileInteractorImpl();
  }

  public static Factory<ProfileInteractorImpl> create() {
    return INSTANCE;
  }
}
