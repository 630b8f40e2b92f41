/*
 * Dagger member injector for PerfectingInfoDataActivity. injectMembers, or the static
 * injectEditorProfilePresenter, sets the activity's editorProfilePresenter field by calling get()
 * on a provider on each injection.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectingInfoDataActivity_MembersInjector implements MembersInjector<PerfectingInfoDataActivity> {
  private final Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider;

  /**
   * The assert is checked only when Java assertions are enabled.
   */
  public PerfectingInfoDataActivity_MembersInjector(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider) {  assert editorProfilePresenterProvider != null;
    this.editorProfilePresenterProvider = editorProfilePresenterProvider;
  }

  public static MembersInjector<PerfectingInfoDataActivity> create(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider) {
      return new PerfectingInfoDataActivity_MembersInjector(editorProfilePresenterProvider);
  }

  @Override
  public void injectMembers(PerfectingInfoDataActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectEditorProfilePresenter(PerfectingInfoDataActivity instance, Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider) {
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();
  }
}
