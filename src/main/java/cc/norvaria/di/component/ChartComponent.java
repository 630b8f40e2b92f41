/*
 * Dagger subcomponent, created through AnalyzeComponent.plus, that gives the chart fragments and
 * the chart data activity a ChartPresenterImpl and reuses the parent's scoped AnalyzeApiService.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.di.scope.base.ForFragment;
import cc.norvaria.mvp.view.home.ChartDetailFragment;
import cc.norvaria.mvp.view.home.ChartFragment;
import cc.norvaria.mvp.view.me.activity.ChartDataActivity;
import cc.norvaria.net.service.AnalyzeApiService;

import dagger.Subcomponent;

@ForFragment
@Subcomponent(modules = ChartApiModule.class)
public interface ChartComponent {

    AnalyzeApiService getApiService();

    void inject(ChartFragment fragment);

    void inject(ChartDetailFragment fragment);

    void inject(ChartDataActivity activity);



}
