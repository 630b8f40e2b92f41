/*
 * Dagger Factory for ReportLookPresenterImpl. Each get() builds a new presenter from the
 * interactor that lInteractorProvider returns, then applies the members injector before handing it
 * back. create is a static shortcut for the constructor, which only stores both dependencies.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.ReportLookInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportLookPresenterImpl_Factory implements Factory<ReportLookPresenterImpl> {
  private final MembersInjector<ReportLookPresenterImpl> reportLookPresenterImplMembersInjector;

  private final Provider<ReportLookInteractorImpl> lInteractorProvider;

  public ReportLookPresenterImpl_Factory(
      MembersInjector<ReportLookPresenterImpl> reportLookPresenterImplMembersInjector,
      Provider<ReportLookInteractorImpl> lInteractorProvider) {
    // These checks apply only when the JVM runs with assertions enabled. Otherwise null arguments
    // are stored unchecked.
    assert reportLookPresenterImplMembersInjector != null;
    this.reportLookPresenterImplMembersInjector = reportLookPresenterImplMembersInjector;
    assert lInteractorProvider != null;
    this.lInteractorProvider = lInteractorProvider;
  }

  @Override
  public ReportLookPresenterImpl get() {
    return MembersInjectors.injectMembers(
        reportLookPresenterImplMembersInjector,
        new ReportLookPresenterImpl(lInteractorProvider.get()));
  }

  public static Factory<ReportLookPresenterImpl> create(
      MembersInjector<ReportLookPresenterImpl> reportLookPresenterImplMembersInjector,
      Provider<ReportLookInteractorImpl> lInteractorProvider) {
    return new ReportLookPresenterImpl_Factory(
        reportLookPresenterImplMembersInjector, lInteractorProvider);
  }
}
