/*
 * Fills the body data activity's two injected fields from providers. create wraps the two
 * providers. injectMembers rejects a null activity, then takes one value from each provider and
 * assigns the presenter and the API. The static inject methods each set a single field, with no
 * null check on the instance.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectingBodyDataActivity_MembersInjector implements MembersInjector<PerfectingBodyDataActivity> {
  private final Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider;
  private final Provider<MeApi> meApiProvider;

  public PerfectingBodyDataActivity_MembersInjector(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider, Provider<MeApi> meApiProvider) {  
    // Java assertions run only when enabled, so with them off a null provider is stored and fails
    // later when get is called.
    assert editorProfilePresenterProvider != null;
    this.editorProfilePresenterProvider = editorProfilePresenterProvider;  
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<PerfectingBodyDataActivity> create(Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider, Provider<MeApi> meApiProvider) {  
      return new PerfectingBodyDataActivity_MembersInjector(editorProfilePresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(PerfectingBodyDataActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    // Each injection takes a fresh get from the provider, so injecting the same activity twice may
    // replace the instances already assigned.
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();  
    instance.meApi = meApiProvider.get();  
  }

  public static void injectEditorProfilePresenter(PerfectingBodyDataActivity instance, Provider<EditorProfilePresenterimpl> editorProfilePresenterProvider) {  
    instance.editorProfilePresenter = editorProfilePresenterProvider.get();  
  }

  public static void injectMeApi(PerfectingBodyDataActivity instance, Provider<MeApi> meApiProvider) {  
    instance.meApi = meApiProvider.get();  
  }
}
