/*
 * Supplies MeApi for injection as a proxy built by the graph's Retrofit.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.MeApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MeApiModule {
    @Provides
    public MeApi provideMeService(Retrofit retrofit) {
        return retrofit.create(MeApi.class);
    }
}
