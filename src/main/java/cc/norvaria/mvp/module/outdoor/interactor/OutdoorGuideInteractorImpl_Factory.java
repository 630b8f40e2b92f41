/*
 * Dagger factory as a single-element enum: create returns the shared INSTANCE, and each get call
 * builds a new OutdoorGuideInteractorImpl.
 */
package cc.norvaria.mvp.module.outdoor.interactor;

import dagger.internal.Factory;

/**
 * This class is code generated.
 *
 * @see dagger.internal.codegen.ComponentProcessor
 */
public enum OutdoorGuideInteractorImpl_Factory implements Factory<OutdoorGuideInteractorImpl> {

  INSTANCE;

  @Override
  public OutdoorGuideInteractorImpl get() {
    return new OutdoorGuideInteractorImpl();
  }

  public static Factory<OutdoorGuideInteractorImpl> create() {
    return INSTANCE;
  }
}
