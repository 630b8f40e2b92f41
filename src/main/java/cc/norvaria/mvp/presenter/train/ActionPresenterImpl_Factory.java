/*
 * Creates ActionPresenterImpl objects for dependency injection. get() obtains an
 * ActionInteractorImpl from its provider, constructs the presenter with it, then runs the members
 * injector on that instance before returning it. create is a static shorthand for the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.ActionInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActionPresenterImpl_Factory implements Factory<ActionPresenterImpl> {
  private final MembersInjector<ActionPresenterImpl> actionPresenterImplMembersInjector;

  /**
   * Queried on each get(), so every presenter is built with whatever instance the provider yields
   * at that moment.
   */
  private final Provider<ActionInteractorImpl> actionInteractorProvider;

  public ActionPresenterImpl_Factory(
      MembersInjector<ActionPresenterImpl> actionPresenterImplMembersInjector,
      Provider<ActionInteractorImpl> actionInteractorProvider) {
    assert actionPresenterImplMembersInjector != null;
    this.actionPresenterImplMembersInjector = actionPresenterImplMembersInjector;
    assert actionInteractorProvider != null;
    this.actionInteractorProvider = actionInteractorProvider;
  }

  @Override
  public ActionPresenterImpl get() {
    return MembersInjectors.injectMembers(
        actionPresenterImplMembersInjector,
        new ActionPresenterImpl(actionInteractorProvider.get()));
  }

  public static Factory<ActionPresenterImpl> create(
      MembersInjector<ActionPresenterImpl> actionPresenterImplMembersInjector,
      Provider<ActionInteractorImpl> actionInteractorProvider) {
    return new ActionPresenterImpl_Factory(
        actionPresenterImplMembersInjector, actionInteractorProvider);
  }
}
