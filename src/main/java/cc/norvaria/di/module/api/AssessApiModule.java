/*
 * Binds AssessApiService for injection by turning the graph's Retrofit into a proxy for that
 * interface.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.di.scope.base.ForActivity;
import cc.norvaria.net.service.AssessApiService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@ForActivity
@Module
public class AssessApiModule {
    /**
     * The method has no scope annotation, so each request runs create again.
     */
    @Provides
    public AssessApiService provideOutDoorService(Retrofit retrofit) {
        return retrofit.create(AssessApiService.class);
    }

}
