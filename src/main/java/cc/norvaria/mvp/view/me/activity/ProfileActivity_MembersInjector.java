/*
 * Dagger injector for ProfileActivity. It holds one Provider per injected field, and injectMembers
 * sets meApi and then profilePresenter from a fresh get() on each. create builds an injector from
 * the two providers, and the static inject methods each set one field. Null providers are rejected
 * only when assertions are enabled, while a null activity always throws NullPointerException.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<MeApi> meApiProvider;
  private final Provider<ProfilePresenterImpl> profilePresenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<MeApi> meApiProvider,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<MeApi> meApiProvider,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(meApiProvider, profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity shares an instance depends on the
    // provider's scope.
    instance.meApi = meApiProvider.get();
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectMeApi(ProfileActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }

  public static void injectProfilePresenter(
      ProfileActivity instance, Provider<ProfilePresenterImpl> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }
}
