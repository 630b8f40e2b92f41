/*
 * Provides the same TrainService binding as TrainApiModule. Dagger rejects duplicate bindings, so
 * the two cannot be installed in one component.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.TrainService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class TrainApiModule2 {
    @Provides
    public TrainService provideTrainService(Retrofit retrofit) {
        return retrofit.create(TrainService.class);
    }
}
