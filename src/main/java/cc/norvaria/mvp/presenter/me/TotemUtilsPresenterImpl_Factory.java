/*
 * Supplies TotemUtilsPresenterImpl instances. get() creates a presenter with its no-argument
 * constructor, applies the stored members injector, and returns the injected object. create()
 * wraps the injector in a new factory. No instance is cached, so every get() returns a separate
 * presenter, and the null check on the injector is an assert.
 */
package cc.norvaria.mvp.presenter.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TotemUtilsPresenterImpl_Factory implements Factory<TotemUtilsPresenterImpl> {
  private final MembersInjector<TotemUtilsPresenterImpl> totemUtilsPresenterImplMembersInjector;

  public TotemUtilsPresenterImpl_Factory(
      MembersInjector<TotemUtilsPresenterImpl> totemUtilsPresenterImplMembersInjector) {
    assert totemUtilsPresenterImplMembersInjector != null;
    this.totemUtilsPresenterImplMembersInjector = totemUtilsPresenterImplMembersInjector;
  }

  @Override
  public TotemUtilsPresenterImpl get() {
    return MembersInjectors.injectMembers(
        totemUtilsPresenterImplMembersInjector, new TotemUtilsPresenterImpl());
  }

  public static Factory<TotemUtilsPresenterImpl> create(
      MembersInjector<TotemUtilsPresenterImpl> totemUtilsPresenterImplMembersInjector) {
    return new TotemUtilsPresenterImpl_Factory(totemUtilsPresenterImplMembersInjector);
  }
}
