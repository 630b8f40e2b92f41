/*
 * Fills the fragment's presenter and MeApi fields from the two providers given at construction.
 * injectMembers sets both fields in one call, while the static methods each set a single field
 * from a provider passed in. Each assignment stores whatever that provider's get returns at that
 * moment.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.HistoryBodyDataPresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyDataHistoryFragment_MembersInjector
    implements MembersInjector<BodyDataHistoryFragment> {
  private final Provider<HistoryBodyDataPresenterimpl> historyBodyDataPresenterProvider;

  private final Provider<MeApi> meApiProvider;

  public BodyDataHistoryFragment_MembersInjector(
      Provider<HistoryBodyDataPresenterimpl> historyBodyDataPresenterProvider,
      Provider<MeApi> meApiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called on it.
    assert historyBodyDataPresenterProvider != null;
    this.historyBodyDataPresenterProvider = historyBodyDataPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<BodyDataHistoryFragment> create(
      Provider<HistoryBodyDataPresenterimpl> historyBodyDataPresenterProvider,
      Provider<MeApi> meApiProvider) {
    return new BodyDataHistoryFragment_MembersInjector(
        historyBodyDataPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(BodyDataHistoryFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyBodyDataPresenter = historyBodyDataPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  public static void injectHistoryBodyDataPresenter(
      BodyDataHistoryFragment instance,
      Provider<HistoryBodyDataPresenterimpl> historyBodyDataPresenterProvider) {
    instance.historyBodyDataPresenter = historyBodyDataPresenterProvider.get();
  }

  public static void injectMeApi(BodyDataHistoryFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
