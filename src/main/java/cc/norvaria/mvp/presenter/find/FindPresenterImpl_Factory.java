/*
 * Builds FindPresenterImpl for Dagger by constructing a new presenter around the interactor the
 * provider supplies and then injecting its members, once for each get() call.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.interactor.FindInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPresenterImpl_Factory implements Factory<FindPresenterImpl> {
  private final MembersInjector<FindPresenterImpl> findPresenterImplMembersInjector;

  private final Provider<FindInteractorImpl> findInteractorProvider;

  public FindPresenterImpl_Factory(
      MembersInjector<FindPresenterImpl> findPresenterImplMembersInjector,
      Provider<FindInteractorImpl> findInteractorProvider) {
    // Checked only when JVM assertions are enabled.
    assert findPresenterImplMembersInjector != null;
    this.findPresenterImplMembersInjector = findPresenterImplMembersInjector;
    assert findInteractorProvider != null;
    this.findInteractorProvider = findInteractorProvider;
  }

  @Override
  public FindPresenterImpl get() {
    // Injecting members requires the instance the constructor has just created.
    return MembersInjectors.injectMembers(
        findPresenterImplMembersInjector,
        new FindPresenterImpl(findInteractorProvider.get()));
  }

  public static Factory<FindPresenterImpl> create(
      MembersInjector<FindPresenterImpl> findPresenterImplMembersInjector,
      Provider<FindInteractorImpl> findInteractorProvider) {
    return new FindPresenterImpl_Factory(findPresenterImplMembersInjector, findInteractorProvider);
  }
}
