/*
 * Dagger factory for HistoryBodyDataPresenterimpl: because the constructor takes no arguments,
 * get() creates a fresh instance on each call and only runs the members injector on it.
 */
package cc.norvaria.mvp.presenter.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HistoryBodyDataPresenterimpl_Factory implements Factory<HistoryBodyDataPresenterimpl> {
  private final MembersInjector<HistoryBodyDataPresenterimpl> historyBodyDataPresenterimplMembersInjector;

  public HistoryBodyDataPresenterimpl_Factory(
      MembersInjector<HistoryBodyDataPresenterimpl> historyBodyDataPresenterimplMembersInjector) {
    // Checked only when assertions are enabled at runtime.
    assert historyBodyDataPresenterimplMembersInjector != null;
    this.historyBodyDataPresenterimplMembersInjector = historyBodyDataPresenterimplMembersInjector;
  }

  @Override
  public HistoryBodyDataPresenterimpl get() {
    // injectMembers returns the same object it was given, after injection.
    return MembersInjectors.injectMembers(
        historyBodyDataPresenterimplMembersInjector, new HistoryBodyDataPresenterimpl());
  }

  public static Factory<HistoryBodyDataPresenterimpl> create(
      MembersInjector<HistoryBodyDataPresenterimpl> historyBodyDataPresenterimplMembersInjector) {
    return new HistoryBodyDataPresenterimpl_Factory(historyBodyDataPresenterimplMembersInjector);
  }
}
