/*
 * Enum-singleton Dagger factory; each get() constructs a fresh PersonalTrainDetailsInteractorImpl,
 * which needs no dependencies, and create() always returns the same INSTANCE.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum PersonalTrainDetailsInteractorImpl_Factory
    implements Factory<PersonalTrainDetailsInteractorImpl> {
  INSTANCE;

  @Override
  public PersonalTrainDetailsInteractorImpl get() {
    return new PersonalTrainDetailsInteractorImpl();
  }

  public static Factory<PersonalTrainDetailsInteractorImpl> create() {
    return INSTANCE;
  }
}
