/*
 * Dagger factory for NotificationPresenterImpl: with a no-argument constructor, every get() makes
 * a new instance, which the members injector fills before it is returned.
 */
package cc.norvaria.mvp.presenter.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationPresenterImpl_Factory implements Factory<NotificationPresenterImpl> {
  private final MembersInjector<NotificationPresenterImpl> notificationPresenterImplMembersInjector;

  public NotificationPresenterImpl_Factory(
      MembersInjector<NotificationPresenterImpl> notificationPresenterImplMembersInjector) {
    // Effective only when assertions are enabled.
    assert notificationPresenterImplMembersInjector != null;
    this.notificationPresenterImplMembersInjector = notificationPresenterImplMembersInjector;
  }

  @Override
  public NotificationPresenterImpl get() {
    return MembersInjectors.injectMembers(
        notificationPresenterImplMembersInjector, new NotificationPresenterImpl());
  }

  /**
   * Static creator matching the constructor's single argument.
   */
  public static Factory<NotificationPresenterImpl> create(
      MembersInjector<NotificationPresenterImpl> notificationPresenterImplMembersInjector) {
    return new NotificationPresenterImpl_Factory(notificationPresenterImplMembersInjector);
  }
}
