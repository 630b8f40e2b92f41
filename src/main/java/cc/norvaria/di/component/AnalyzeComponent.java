/*
 * Activity-scoped Dagger component that builds the analysis API service from the Retrofit exposed
 * by BaseApiComponent and opens the chart subcomponent through plus.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AnalyzeApiModule;
import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.di.scope.base.ForActivity;
import cc.norvaria.net.service.AnalyzeApiService;

import dagger.Component;

@ForActivity
@Component(modules = AnalyzeApiModule.class, dependencies = {BaseApiComponent.class})
public interface AnalyzeComponent {


    AnalyzeApiService getApiService();

    ChartComponent plus(ChartApiModule baseModule);
}
