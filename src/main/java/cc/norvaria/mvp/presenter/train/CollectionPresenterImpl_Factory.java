/*
 * Produces a CollectionPresenterImpl on each get(): the interactor is taken from its provider and
 * used to construct the presenter. The members injector is then run on the new instance before it
 * is returned. Each call therefore returns a fresh presenter.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.CollectionInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectionPresenterImpl_Factory implements Factory<CollectionPresenterImpl> {
  private final MembersInjector<CollectionPresenterImpl> collectionPresenterImplMembersInjector;
  private final Provider<CollectionInteractorImpl> interactorProvider;

  public CollectionPresenterImpl_Factory(
      MembersInjector<CollectionPresenterImpl> collectionPresenterImplMembersInjector,
      Provider<CollectionInteractorImpl> interactorProvider) {
    // These asserts check arguments only when JVM assertions are enabled.
    assert collectionPresenterImplMembersInjector != null;
    this.collectionPresenterImplMembersInjector = collectionPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CollectionPresenterImpl get() {
    // The order matters: construction with the interactor comes first, then member injection runs
    // on that same instance, which MembersInjectors.injectMembers returns.
    return MembersInjectors.injectMembers(
        collectionPresenterImplMembersInjector,
        new CollectionPresenterImpl(interactorProvider.get()));
  }

  /**
   * A static entry point equivalent to calling the constructor.
   */
  public static Factory<CollectionPresenterImpl> create(
      MembersInjector<CollectionPresenterImpl> collectionPresenterImplMembersInjector,
      Provider<CollectionInteractorImpl> interactorProvider) {
    return new CollectionPresenterImpl_Factory(collectionPresenterImplMembersInjector, interactorProvider);
  }
}
