/*
 * Assigns an AssessApiService taken from the stored Provider to the assessApiService field of an
 * AssessmentHbActivity. Construction only keeps the provider, and every injection calls get() on
 * it once.
 */
package cc.norvaria.mvp.view.assess.activity;

import cc.norvaria.net.service.AssessApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentHbActivity_MembersInjector implements MembersInjector<AssessmentHbActivity> {
  private final Provider<AssessApiService> assessApiServiceProvider;

  public AssessmentHbActivity_MembersInjector(
      Provider<AssessApiService> assessApiServiceProvider) {
    // This check is skipped unless the JVM has assertions enabled, in which case a null provider
    // is kept and fails only when get() is called.
    assert assessApiServiceProvider != null;
    this.assessApiServiceProvider = assessApiServiceProvider;
  }

  public static MembersInjector<AssessmentHbActivity> create(
      Provider<AssessApiService> assessApiServiceProvider) {
    return new AssessmentHbActivity_MembersInjector(assessApiServiceProvider);
  }

  @Override
  public void injectMembers(AssessmentHbActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assessApiService = assessApiServiceProvider.get();
  }

  public static void injectAssessApiService(
      AssessmentHbActivity instance, Provider<AssessApiService> assessApiServiceProvider) {
    // With no null check here, passing a null instance ends in a NullPointerException.
    instance.assessApiService = assessApiServiceProvider.get();
  }
}
