/*
 * Dagger factory implemented as an enum singleton, building a separate InformationInteractorImpl
 * on every get() call.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum InformationInteractorImpl_Factory implements Factory<InformationInteractorImpl> {
  INSTANCE;

  @Override
  public InformationInteractorImpl get() {
    return new InformationInteractorImpl();
  }

  public static Factory<InformationInteractorImpl> create() {
    return INSTANCE;
  }
}
