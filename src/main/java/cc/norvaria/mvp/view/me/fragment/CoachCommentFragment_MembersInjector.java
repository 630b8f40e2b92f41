/*
 * Dagger MembersInjector that sets a CoachCommentFragment's meApi and presenter fields, calling
 * each Provider's get() at the moment of injection. injectMembers rejects a null fragment with a
 * NullPointerException. The static injectMeApi and injectPresenter methods each set one field and
 * do no null check on the instance.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.NotificationPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachCommentFragment_MembersInjector implements MembersInjector<CoachCommentFragment> {
  private final Provider<MeApi> meApiProvider;
  private final Provider<NotificationPresenterImpl> presenterProvider;

  public CoachCommentFragment_MembersInjector(Provider<MeApi> meApiProvider, Provider<NotificationPresenterImpl> presenterProvider) {  
    // These asserts are checked only when assertions are enabled. Otherwise a null provider goes
    // unnoticed until injectMembers calls get() on it.
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachCommentFragment> create(Provider<MeApi> meApiProvider, Provider<NotificationPresenterImpl> presenterProvider) {  
      return new CoachCommentFragment_MembersInjector(meApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CoachCommentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.meApi = meApiProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectMeApi(CoachCommentFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }

  public static void injectPresenter(CoachCommentFragment instance, Provider<NotificationPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
