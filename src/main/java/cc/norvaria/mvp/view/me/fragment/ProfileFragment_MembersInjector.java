/*
 * Fills the two @Inject fields of a ProfileFragment, meApi and profilePresenter, from the
 * providers given at construction. injectMembers sets both fields, and each static helper sets one
 * field. Every call asks the provider again for the value it assigns.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<MeApi> meApiProvider;

  private final Provider<ProfilePresenterImpl> profilePresenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<MeApi> meApiProvider,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider gets through
    // and fails later at get() in injectMembers.
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<MeApi> meApiProvider,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    return new ProfileFragment_MembersInjector(meApiProvider, profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.meApi = meApiProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectMeApi(
      ProfileFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }

  public static void injectProfilePresenter(
      ProfileFragment instance, Provider<ProfilePresenterImpl> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }
}
