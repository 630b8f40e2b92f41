/*
 * Sets the activity's assessApiService from a Provider, either through injectMembers on an
 * instance or through the static injectAssessApiService.
 */
package cc.norvaria.mvp.view.assess.activity;

import cc.norvaria.net.service.AssessApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentHbRecoderActivity_MembersInjector implements MembersInjector<AssessmentHbRecoderActivity> {
  private final Provider<AssessApiService> assessApiServiceProvider;

  public AssessmentHbRecoderActivity_MembersInjector(Provider<AssessApiService> assessApiServiceProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert assessApiServiceProvider != null;
    this.assessApiServiceProvider = assessApiServiceProvider;
  }

  public static MembersInjector<AssessmentHbRecoderActivity> create(Provider<AssessApiService> assessApiServiceProvider) {  
      return new AssessmentHbRecoderActivity_MembersInjector(assessApiServiceProvider);
  }

  @Override
  public void injectMembers(AssessmentHbRecoderActivity instance) {  
    if (instance == null) {
      // injectMembers rejects a null activity here, whereas injectAssessApiService does no such
      // check.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assessApiService = assessApiServiceProvider.get();
  }
  
  public static void injectAssessApiService(
      AssessmentHbRecoderActivity instance, 
      Provider<AssessApiService> assessApiServiceProvider) {  
    instance.assessApiService = assessApiServiceProvider.get();
  }
}
