/*
 * Supplies EquipmentService for injection by having the graph's Retrofit create a proxy for it.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.EquipmentService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class EquipmentModule {
    @Provides
    public EquipmentService provideEquipmentService(Retrofit retrofit) {
        return retrofit.create(EquipmentService.class);
    }
}
