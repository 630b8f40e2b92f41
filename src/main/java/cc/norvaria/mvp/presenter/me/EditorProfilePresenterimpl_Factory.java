/*
 * Dagger factory that builds an EditorProfilePresenterimpl: each get() takes an interactor from
 * the provider, passes it to the presenter's constructor, then runs the members injector on the
 * new object before returning it.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.EditorProfileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditorProfilePresenterimpl_Factory implements Factory<EditorProfilePresenterimpl> {
  private final MembersInjector<EditorProfilePresenterimpl> editorProfilePresenterimplMembersInjector;

  private final Provider<EditorProfileInteractorImpl> editorProfileInteractorProvider;

  public EditorProfilePresenterimpl_Factory(
      MembersInjector<EditorProfilePresenterimpl> editorProfilePresenterimplMembersInjector,
      Provider<EditorProfileInteractorImpl> editorProfileInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled, so in a normal run a null
    // argument is stored as is.
    assert editorProfilePresenterimplMembersInjector != null;
    this.editorProfilePresenterimplMembersInjector = editorProfilePresenterimplMembersInjector;
    assert editorProfileInteractorProvider != null;
    this.editorProfileInteractorProvider = editorProfileInteractorProvider;
  }

  @Override
  public EditorProfilePresenterimpl get() {
    // injectMembers returns the instance it was given after field and method injection, so
    // constructor injection always happens first.
    return MembersInjectors.injectMembers(
        editorProfilePresenterimplMembersInjector,
        new EditorProfilePresenterimpl(editorProfileInteractorProvider.get()));
  }

  public static Factory<EditorProfilePresenterimpl> create(
      MembersInjector<EditorProfilePresenterimpl> editorProfilePresenterimplMembersInjector,
      Provider<EditorProfileInteractorImpl> editorProfileInteractorProvider) {
    return new EditorProfilePresenterimpl_Factory(
        editorProfilePresenterimplMembersInjector, editorProfileInteractorProvider);
  }
}
