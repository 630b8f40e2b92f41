/*
 * Supplies AnalyzeApiService to the Dagger graph by having the graph's Retrofit build a proxy for
 * that interface.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.di.scope.base.ForActivity;
import cc.norvaria.net.service.AnalyzeApiService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * This module for AnalyzeApi
 */
@ForActivity
@Module
public class AnalyzeApiModule {
    /**
     * Scoped with ForActivity, so a component of that scope reuses one service instance.
     */
    @ForActivity
    @Provides
    public AnalyzeApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(AnalyzeApiService.class);
    }
}
