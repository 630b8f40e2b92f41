/*
 * Dagger members injector that fills the recovery activity's @Inject AssessApiService field from a
 * Provider, whose scope decides whether each call yields a new service.
 */
package cc.norvaria.mvp.view.assess.activity;

import cc.norvaria.net.service.AssessApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessRecoveryActivity_MembersInjector implements MembersInjector<AssessRecoveryActivity> {
  private final Provider<AssessApiService> assessApiServiceProvider;

  public AssessRecoveryActivity_MembersInjector(Provider<AssessApiService> assessApiServiceProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // the first get().
    assert assessApiServiceProvider != null;
    this.assessApiServiceProvider = assessApiServiceProvider;
  }

  public static MembersInjector<AssessRecoveryActivity> create(Provider<AssessApiService> assessApiServiceProvider) {
    return new AssessRecoveryActivity_MembersInjector(assessApiServiceProvider);
  }

  @Override
  public void injectMembers(AssessRecoveryActivity instance) {
    // A null activity is rejected with a message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assessApiService = assessApiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does no null check on the instance.
   */
  public static void injectAssessApiService(AssessRecoveryActivity instance, Provider<AssessApiService> assessApiServiceProvider) {
    instance.assessApiService = assessApiServiceProvider.get();
  }
}
