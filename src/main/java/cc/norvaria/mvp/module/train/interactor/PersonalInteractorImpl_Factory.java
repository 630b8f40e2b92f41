/*
 * Singleton enum factory for Dagger; get() returns a new PersonalInteractorImpl on every call,
 * never a cached one.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum PersonalInteractorImpl_Factory implements Factory<PersonalInteractorImpl> {
  INSTANCE;

  @Override
  public PersonalInteractorImpl get() {
    return new PersonalInteractorImpl();
  }

  public static Factory<PersonalInteractorImpl> create() {
    return INSTANCE;
  }
}
