/*
 * A single-instance Dagger factory whose get call returns a new FindInteractorImpl each time.
 */
package cc.norvaria.mvp.module.find.interactor;

import dagger.internal.Factory;

public enum FindInteractorImpl_Factory implements Factory<FindInteractorImpl> {
  INSTANCE;

  @Override
  public FindInteractorImpl get() {
    return new FindInteractorImpl();
  }

  public static Factory<FindInteractorImpl> create() {
    return INSTANCE;
  }
}
