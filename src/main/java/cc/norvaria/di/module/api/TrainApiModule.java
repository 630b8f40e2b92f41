/*
 * Supplies TrainService for injection as a proxy created by the graph's Retrofit.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.TrainService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class TrainApiModule {
    @Provides
    public TrainService provideTrainService(Retrofit retrofit) {
        return retrofit.create(TrainService.class);
    }
}
