/*
 * Dagger factory that builds an UpLoadFilePresenterIml. Each get call takes an
 * UpLoadFileInteractorImpl from the provider, creates a new presenter with it, and runs the
 * members injector on that presenter before returning it.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.mvp.module.login.interactor.UpLoadFileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpLoadFilePresenterIml_Factory implements Factory<UpLoadFilePresenterIml> {
  private final MembersInjector<UpLoadFilePresenterIml> upLoadFilePresenterImlMembersInjector;

  private final Provider<UpLoadFileInteractorImpl> uploadInteractorProvider;

  public UpLoadFilePresenterIml_Factory(
      MembersInjector<UpLoadFilePresenterIml> upLoadFilePresenterImlMembersInjector,
      Provider<UpLoadFileInteractorImpl> uploadInteractorProvider) {
    // Both asserts take effect only when assertions are enabled; without them a null injector or
    // provider is stored and fails at the first get.
    assert upLoadFilePresenterImlMembersInjector != null;
    this.upLoadFilePresenterImlMembersInjector = upLoadFilePresenterImlMembersInjector;
    assert uploadInteractorProvider != null;
    this.uploadInteractorProvider = uploadInteractorProvider;
  }

  @Override
  public UpLoadFilePresenterIml get() {
    // The constructor runs before member injection, so fields injected by the members injector are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        upLoadFilePresenterImlMembersInjector,
        new UpLoadFilePresenterIml(uploadInteractorProvider.get()));
  }

  public static Factory<UpLoadFilePresenterIml> create(
      MembersInjector<UpLoadFilePresenterIml> upLoadFilePresenterImlMembersInjector,
      Provider<UpLoadFileInteractorImpl> uploadInteractorProvider) {
    return new UpLoadFilePresenterIml_Factory(upLoadFilePresenterImlMembersInjector, uploadInteractorProvider);
  }
}
