/*
 * Dagger factory that builds an AboutPresenterimpl. Each get call takes an AboutInteractorImpl
 * from the provider, creates a new presenter with it, and runs the members injector on it before
 * returning it.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.AboutInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenterimpl_Factory implements Factory<AboutPresenterimpl> {
  private final MembersInjector<AboutPresenterimpl> aboutPresenterimplMembersInjector;

  private final Provider<AboutInteractorImpl> aboutInteractorProvider;

  public AboutPresenterimpl_Factory(
      MembersInjector<AboutPresenterimpl> aboutPresenterimplMembersInjector,
      Provider<AboutInteractorImpl> aboutInteractorProvider) {
    // Checked only when assertions are enabled; with them off, a null argument is kept and fails
    // later inside get.
    assert aboutPresenterimplMembersInjector != null;
    this.aboutPresenterimplMembersInjector = aboutPresenterimplMembersInjector;
    assert aboutInteractorProvider != null;
    this.aboutInteractorProvider = aboutInteractorProvider;
  }

  @Override
  public AboutPresenterimpl get() {
    // The presenter is constructed first and member-injected second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        aboutPresenterimplMembersInjector, new AboutPresenterimpl(aboutInteractorProvider.get()));
  }

  public static Factory<AboutPresenterimpl> create(
      MembersInjector<AboutPresenterimpl> aboutPresenterimplMembersInjector,
      Provider<AboutInteractorImpl> aboutInteractorProvider) {
    return new AboutPresenterimpl_Factory(
        aboutPresenterimplMembersInjector, aboutInteractorProvider);
  }
}
