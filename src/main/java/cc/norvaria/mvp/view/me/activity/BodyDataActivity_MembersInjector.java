/*
 * Fills a BodyDataActivity's injected presenter and MeApi fields from Dagger providers. The
 * constructor or create stores one provider per field, and injectMembers rejects a null activity,
 * then reads both providers in that order. The static inject methods each set one field from a
 * provider passed in on that call. The assert null checks run only when Java assertions are
 * enabled.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.BodyDataPresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyDataActivity_MembersInjector implements MembersInjector<BodyDataActivity> {
  private final Provider<BodyDataPresenterimpl> bodyDataPresenterProvider;

  private final Provider<MeApi> meApiProvider;

  public BodyDataActivity_MembersInjector(Provider<BodyDataPresenterimpl> bodyDataPresenterProvider, Provider<MeApi> meApiProvider) {  
    assert bodyDataPresenterProvider != null;
    this.bodyDataPresenterProvider = bodyDataPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<BodyDataActivity> create(Provider<BodyDataPresenterimpl> bodyDataPresenterProvider, Provider<MeApi> meApiProvider) {  
      return new BodyDataActivity_MembersInjector(bodyDataPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(BodyDataActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bodyDataPresenter = bodyDataPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  public static void injectBodyDataPresenter(BodyDataActivity instance, Provider<BodyDataPresenterimpl> bodyDataPresenterProvider) {
    instance.bodyDataPresenter = bodyDataPresenterProvider.get();
  }

  public static void injectMeApi(BodyDataActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
