/*
 * Dagger factory kept as one enum constant; every get() call creates a new
 * CollectionInteractorImpl with its no-argument constructor.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum CollectionInteractorImpl_Factory implements Factory<CollectionInteractorImpl> {
  INSTANCE;

  @Override
  public CollectionInteractorImpl get() {
    return new CollectionInteractorImpl();
  }

  public static Factory<CollectionInteractorImpl> create() {
    return INSTANCE;
  }
}
