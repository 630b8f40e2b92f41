/*
 * Dagger Factory for ChartPresenterImpl: get() builds a new presenter around an interactor taken
 * from the provider, then runs the members injector on it and returns it. The static create method
 * gives the same result as calling the constructor with the same two arguments.
 */
package cc.norvaria.mvp.presenter.analyze.impl;

import cc.norvaria.mvp.module.analyze.interactor.impl.ChartInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChartPresenterImpl_Factory implements Factory<ChartPresenterImpl> {
  private final MembersInjector<ChartPresenterImpl> chartPresenterImplMembersInjector;

  private final Provider<ChartInteractorImpl> chartInteractorProvider;

  public ChartPresenterImpl_Factory(
      MembersInjector<ChartPresenterImpl> chartPresenterImplMembersInjector,
      Provider<ChartInteractorImpl> chartInteractorProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // argument is stored unchecked.
    assert chartPresenterImplMembersInjector != null;
    this.chartPresenterImplMembersInjector = chartPresenterImplMembersInjector;
    assert chartInteractorProvider != null;
    this.chartInteractorProvider = chartInteractorProvider;
  }

  @Override
  public ChartPresenterImpl get() {
    // Each call builds a fresh presenter, and constructor injection happens before member
    // injection, so injected members are set on an already built presenter.
    return MembersInjectors.injectMembers(
        chartPresenterImplMembersInjector,
        new ChartPresenterImpl(chartInteractorProvider.get()));
  }

  public static Factory<ChartPresenterImpl> create(
      MembersInjector<ChartPresenterImpl> chartPresenterImplMembersInjector,
      Provider<ChartInteractorImpl> chartInteractorProvider) {
    return new ChartPresenterImpl_Factory(chartPresenterImplMembersInjector, chartInteractorProvider);
  }
}
