/*
 * Fills the three injected fields of EditorProfileActivity: the profile presenter, the MeApi
 * service and the file-upload presenter. Each value comes from its own Dagger provider. The
 * providers are fixed at construction through the constructor or create(). injectMembers then sets
 * all three fields in one pass, while the static helpers set one field each and do not check the
 * instance for null.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.login.UpLoadFilePresenterIml;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorProfileActivity_MembersInjector implements MembersInjector<EditorProfileActivity> {
  /**
   * Source of the editorProfilePresenter field.
   */
  private final Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider;

  /**
   * Source of the meApi field.
   */
  private final Provider<MeApi> meApiProvider;

  /**
   * Source of the upLoadFilePresenterIml field.
   */
  private final Provider<UpLoadFilePresenterIml> upLoadFilePresenterImlProvider;

  public EditorProfileActivity_MembersInjector(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider, Provider<MeApi> meApiProvider, Provider<UpLoadFilePresenterIml> upLoadFilePresenterImlProvider) {  
    // These asserts only fire with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside injectMembers.
    assert editorProfilePresenterProvider != null;
    this.editorProfilePresenterProvider = editorProfilePresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert upLoadFilePresenterImlProvider != null;
    this.upLoadFilePresenterImlProvider = upLoadFilePresenterImlProvider;
  }

  public static MembersInjector<EditorProfileActivity> create(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider, Provider<MeApi> meApiProvider, Provider<UpLoadFilePresenterIml> upLoadFilePresenterImlProvider) {  
      return new EditorProfileActivity_MembersInjector(editorProfilePresenterProvider, meApiProvider, upLoadFilePresenterImlProvider);
  }

  @Override
  public void injectMembers(EditorProfileActivity instance) {  
    // Rejects a null activity before any provider is called, so no provider work is done for a bad
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are set in this order, each from a separate get() call; a provider that
    // throws leaves the later fields unset.
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();
    instance.meApi = meApiProvider.get();
    instance.upLoadFilePresenterIml = upLoadFilePresenterImlProvider.get();
  }

  /**
   * Sets only this field and calls get() on the given provider, not the stored one.
   */
  public static void injectEditorProfilePresenter(EditorProfileActivity instance, Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider) {  
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();
  }

  public static void injectMeApi(EditorProfileActivity instance, Provider<MeApi> meApiProvider) {  
    instance.meApi = meApiProvider.get();
  }

  public static void injectUpLoadFilePresenterIml(EditorProfileActivity instance, Provider<UpLoadFilePresenterIml> upLoadFilePresenterImlProvider) {  
    instance.upLoadFilePresenterIml = upLoadFilePresenterImlProvider.get();
  }
}
