/*
 * Builds CampHistoryPresenterImpl for Dagger. Each get() call requests an interactor, constructs a
 * new presenter with it and then applies member injection, so no instance is cached here.
 */
package cc.norvaria.mvp.presenter.find;

import cc.norvaria.mvp.module.find.interactor.CampHistoryInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CampHistoryPresenterImpl_Factory
    implements Factory<CampHistoryPresenterImpl> {
  private final MembersInjector<CampHistoryPresenterImpl>
      campHistoryPresenterImplMembersInjector;

  private final Provider<CampHistoryInteractorImpl> historyInteractorProvider;

  public CampHistoryPresenterImpl_Factory(
      MembersInjector<CampHistoryPresenterImpl> campHistoryPresenterImplMembersInjector,
      Provider<CampHistoryInteractorImpl> historyInteractorProvider) {
    // Checked only when JVM assertions are enabled; a null otherwise surfaces in get().
    assert campHistoryPresenterImplMembersInjector != null;
    this.campHistoryPresenterImplMembersInjector = campHistoryPresenterImplMembersInjector;
    assert historyInteractorProvider != null;
    this.historyInteractorProvider = historyInteractorProvider;
  }

  @Override
  public CampHistoryPresenterImpl get() {
    // Member injection must follow construction, since it fills fields on an instance that already
    // exists.
    return MembersInjectors.injectMembers(
        campHistoryPresenterImplMembersInjector,
        new CampHistoryPresenterImpl(historyInteractorProvider.get()));
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static Factory<CampHistoryPresenterImpl> create(
      MembersInjector<CampHistoryPresenterImpl> campHistoryPresenterImplMembersInjector,
      Provider<CampHistoryInteractorImpl> historyInteractorProvider) {
    return new CampHistoryPresenterImpl_Factory(
        campHistoryPresenterImplMembersInjector, historyInteractorProvider);
  }
}
