/*
 * Supplies HistoryPresenterImpl instances for dependency injection. Each get() asks
 * interactorProvider for a HistoryInteractorImpl, constructs the presenter with it, runs the
 * members injector on that presenter and returns it. The static create() just calls the
 * constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.HistoryInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenterImpl_Factory implements Factory<HistoryPresenterImpl> {
  private final MembersInjector<HistoryPresenterImpl> historyPresenterImplMembersInjector;

  private final Provider<HistoryInteractorImpl> interactorProvider;

  public HistoryPresenterImpl_Factory(
      MembersInjector<HistoryPresenterImpl> historyPresenterImplMembersInjector,
      Provider<HistoryInteractorImpl> interactorProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null is
    // stored and fails later in get().
    assert historyPresenterImplMembersInjector != null;
    this.historyPresenterImplMembersInjector = historyPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryPresenterImpl get() {
    // Field and method injection happen only after the constructor has run.
    return MembersInjectors.injectMembers(
        historyPresenterImplMembersInjector, new HistoryPresenterImpl(interactorProvider.get()));
  }

  public static Factory<HistoryPresenterImpl> create(
      MembersInjector<HistoryPresenterImpl> historyPresenterImplMembersInjector,
      Provider<HistoryInteractorImpl> interactorProvider) {
    return new HistoryPresenterImpl_Factory(historyPresenterImplMembersInjector, interactorProvider);
  }
}
