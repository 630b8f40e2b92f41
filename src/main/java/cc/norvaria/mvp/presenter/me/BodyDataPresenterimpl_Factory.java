/*
 * Dagger factory for BodyDataPresenterimpl, which has no constructor dependencies: each get call
 * builds a new presenter with the no-argument constructor and runs the members injector on it
 * before returning it.
 */
package cc.norvaria.mvp.presenter.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BodyDataPresenterimpl_Factory implements Factory<BodyDataPresenterimpl> {
  private final MembersInjector<BodyDataPresenterimpl> bodyDataPresenterimplMembersInjector;

  public BodyDataPresenterimpl_Factory(
      MembersInjector<BodyDataPresenterimpl> bodyDataPresenterimplMembersInjector) {
    // Checked only when assertions are enabled.
    assert bodyDataPresenterimplMembersInjector != null;
    this.bodyDataPresenterimplMembersInjector = bodyDataPresenterimplMembersInjector;
  }

  @Override
  public BodyDataPresenterimpl get() {
    return MembersInjectors.injectMembers(
        bodyDataPresenterimplMembersInjector, new BodyDataPresenterimpl());
  }

  public static Factory<BodyDataPresenterimpl> create(
      MembersInjector<BodyDataPresenterimpl> bodyDataPresenterimplMembersInjector) {
    return new BodyDataPresenterimpl_Factory(bodyDataPresenterimplMembersInjector);
  }
}
