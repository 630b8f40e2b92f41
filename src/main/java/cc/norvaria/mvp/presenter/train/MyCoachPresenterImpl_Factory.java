/*
 * Dagger factory that builds MyCoachPresenterImpl. Each get() creates a new instance with the
 * no-argument constructor and then runs the members injector on it, so every request receives its
 * own presenter. The injector is checked for null by an assert, which runs only when assertions
 * are enabled.
 */
package cc.norvaria.mvp.presenter.train;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCoachPresenterImpl_Factory implements Factory<MyCoachPresenterImpl> {
  private final MembersInjector<MyCoachPresenterImpl> myCoachPresenterImplMembersInjector;

  public MyCoachPresenterImpl_Factory(
      MembersInjector<MyCoachPresenterImpl> myCoachPresenterImplMembersInjector) {
    assert myCoachPresenterImplMembersInjector != null;
    this.myCoachPresenterImplMembersInjector = myCoachPresenterImplMembersInjector;
  }

  @Override
  public MyCoachPresenterImpl get() {
    return MembersInjectors.injectMembers(
        myCoachPresenterImplMembersInjector, new MyCoachPresenterImpl());
  }

  public static Factory<MyCoachPresenterImpl> create(
      MembersInjector<MyCoachPresenterImpl> myCoachPresenterImplMembersInjector) {
    return new MyCoachPresenterImpl_Factory(myCoachPresenterImplMembersInjector);
  }
}
