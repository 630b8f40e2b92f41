/*
 * Supplies OutDoorApiService by having the injected Retrofit build a proxy for that interface.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.di.scope.base.ForActivity;
import cc.norvaria.net.service.OutDoorApiService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@ForActivity
@Module
public class OutDoorApiModule {
    /**
     * Unlike the class, this method has no ForActivity annotation, so every request calls create.
     */
    @Provides
    public OutDoorApiService provideOutDoorService(Retrofit retrofit) {
        return retrofit.create(OutDoorApiService.class);
    }
}
