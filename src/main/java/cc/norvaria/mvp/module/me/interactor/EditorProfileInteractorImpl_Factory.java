/*
 * Enum singleton factory for EditorProfileInteractorImpl: create() hands out the sole constant,
 * and each get() call constructs a new instance.
 */
package cc.norvaria.mvp.module.me.interactor;

import dagger.internal.Factory;

  public enum EditorProfileInteractorImpl_Factory implements Factory<EditorProfileInteractorImpl> {
  INSTANCE;

  @Override
  public EditorProfileInteractorImpl get() {
    return new EditorProfileInteractorImpl();
  }

  public static Factory<EditorProfileInteractorImpl> create() {
    return INSTANCE;
  }
}
