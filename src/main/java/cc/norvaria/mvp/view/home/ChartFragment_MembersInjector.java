/*
 * Supplies ChartFragment's presenter field from a Provider; ChartFragment.createPresenter later
 * copies that value into mPresenter and binds the fragment to it.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<ChartPresenterImpl> presenterProvider;

  public ChartFragment_MembersInjector(Provider<ChartPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartFragment> create(Provider<ChartPresenterImpl> presenterProvider) {  
      return new ChartFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

  /**
   * Skips the null check and sets only this one field, asking the provider again on each call.
   */
  public static void injectPresenter(ChartFragment instance, Provider<ChartPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
