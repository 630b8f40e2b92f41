/*
 * Dagger component for the assessment screens that depends on BaseApiComponent and
 * AssessApiModule. Each inject overload hands one assessment activity the AssessApiService built
 * from the base Retrofit.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AssessApiModule;
import cc.norvaria.di.scope.ForAssess;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRecoveryActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRestingActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunFourActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbRecoderActivity;

import dagger.Component;

import retrofit2.Retrofit;

@ForAssess
@Component(modules = AssessApiModule.class, dependencies = {BaseApiComponent.class})
public interface AssessComponent {

    // Passes the base component's Retrofit through; the implementation asks BaseApiComponent for
    // it on every call and keeps no copy.
    Retrofit getRetrofit();

    // The activity must call the overload for its own type before using the injected service; Java
    // picks the overload by the argument's static type.
    void inject(AssessHeartActivity activity);

    void inject(AssessmentHbActivity activity);

    void inject(AssessmentHbRecoderActivity activity);

    void inject(AssessRecoveryActivity activity);

    void inject(AssessRunActivity activity);

    void inject(AssessRunFourActivity activity);

    void inject(AssessRestingActivity activity);

}
