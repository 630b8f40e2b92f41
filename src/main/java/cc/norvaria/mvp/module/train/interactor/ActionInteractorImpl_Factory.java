/*
 * Enum-singleton Dagger factory whose get() returns a freshly constructed ActionInteractorImpl on
 * every call.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum ActionInteractorImpl_Factory implements Factory<ActionInteractorImpl> {
  INSTANCE;

  @Override
  public ActionInteractorImpl get() {
    return new ActionInteractorImpl();
  }

  public static Factory<ActionInteractorImpl> create() {
    return INSTANCE;
  }
}
