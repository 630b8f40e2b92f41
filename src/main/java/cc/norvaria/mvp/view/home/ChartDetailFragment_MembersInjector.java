/*
 * Puts a ChartPresenterImpl from a Provider into ChartDetailFragment's presenter field. It does
 * this either through injectMembers on an instance made by create, or through the static
 * injectPresenter helper.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartDetailFragment_MembersInjector implements MembersInjector<ChartDetailFragment> {
  private final Provider<ChartPresenterImpl> presenterProvider;

  public ChartDetailFragment_MembersInjector(Provider<ChartPresenterImpl> presenterProvider) {
    // A Java assert is checked only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartDetailFragment> create(Provider<ChartPresenterImpl> presenterProvider) {  
      return new ChartDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChartDetailFragment instance, Provider<ChartPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
