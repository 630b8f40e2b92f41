/*
 * Declares the outdoor dependency graph under the ForOutdoor scope, with Retrofit from
 * BaseApiComponent and the service binding from OutDoorApiModule. DaggerOutDoorComponent
 * implements it and is created through its Builder, which requires the BaseApiComponent.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.OutDoorApiModule;
import cc.norvaria.di.scope.ForOutdoor;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorStartLineActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorTeamActivity;
import cc.norvaria.utils.outdoor.UploadOutdoorDataHelper;

import dagger.Component;

import retrofit2.Retrofit;

@ForOutdoor
@Component(dependencies = BaseApiComponent.class, modules = OutDoorApiModule.class)
public interface OutDoorComponent {
    Retrofit getRetrofit();

    void inject(OutdoorTeamActivity outdoorTeamActivity);
    void inject(OutdoorCreateTeamActivity outdoorCreateTeamActivity);
    void inject(OutdoorStartLineActivity outdoorStartLineActivity);
    void inject(OutdoorSportingActivity outdoorSportingActivity);
    /**
     * The upload helper receives its outdoor service only through this call, so it has none until
     * this method runs.
     */
    void inject(UploadOutdoorDataHelper outdoorDataHelper);
    /**
     * The implementation injects nothing, so this call leaves the report activity unchanged.
     */
    void inject(OutdoorSportsReportActivity outdoorSportsReportActivity);
    void inject(OutdoorSportVoiceActivity outdoorSportVoiceActivity);
    void inject(OutdoorGuidFragment outdoorFragment);
}
