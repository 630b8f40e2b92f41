/*
 * Fills ChartDataActivity's presenter field from a Provider, either through injectMembers or
 * through the static injectPresenter. Each injection takes a new get() from the provider, and
 * whether that yields a shared instance depends on the provider.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartDataActivity_MembersInjector
    implements MembersInjector<ChartDataActivity> {
  private final Provider<ChartPresenterImpl> presenterProvider;

  public ChartDataActivity_MembersInjector(
      Provider<ChartPresenterImpl> presenterProvider) {
    // This assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChartDataActivity> create(
      Provider<ChartPresenterImpl> presenterProvider) {
    return new ChartDataActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChartDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChartDataActivity instance,
      Provider<ChartPresenterImpl> presenterProvider) {
    // Unlike injectMembers, this does not check instance for null; a null instance throws
    // NullPointerException on the assignment.
    instance.presenter = presenterProvider.get();
  }
}
