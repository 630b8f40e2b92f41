/*
 * Fills AssessHeartActivity.assessApiService from a Provider. create wraps the provider in a new
 * injector. injectMembers rejects a null activity and assigns the result of provider.get(). The
 * static injectAssessApiService makes the same assignment without the null check.
 */
package cc.norvaria.mvp.view.assess.activity;

import cc.norvaria.net.service.AssessApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessHeartActivity_MembersInjector implements MembersInjector<AssessHeartActivity> {
  private final Provider<AssessApiService> assessApiServiceProvider;

  public AssessHeartActivity_MembersInjector(Provider<AssessApiService> assessApiServiceProvider) {
    // Checked only when the JVM runs with assertions enabled. Otherwise a null provider fails
    // later, in injectMembers.
    assert assessApiServiceProvider != null;
    this.assessApiServiceProvider = assessApiServiceProvider;
  }

  public static MembersInjector<AssessHeartActivity> create(
      Provider<AssessApiService> assessApiServiceProvider) {
    return new AssessHeartActivity_MembersInjector(assessApiServiceProvider);
  }

  @Override
  public void injectMembers(AssessHeartActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called on every injection. Whether it returns a shared instance depends on
    // how the provider is bound.
    instance.assessApiService = assessApiServiceProvider.get();
  }

  public static void injectAssessApiService(
      AssessHeartActivity instance, Provider<AssessApiService> assessApiServiceProvider) {
    instance.assessApiService = assessApiServiceProvider.get();
  }
}
