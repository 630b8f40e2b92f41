/*
 * Exposes a Service as a Context to Dagger, qualified as "Service" and scoped with @ForService.
 * The Service is fixed when the module is constructed.
 */
package cc.norvaria.di.module.base;

import android.app.Service;
import android.content.Context;

import cc.norvaria.di.scope.base.ContextLife;
import cc.norvaria.di.scope.base.ForService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    private Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    /**
     * The Service itself is the Context here, so its lifetime bounds any object that keeps this
     * reference.
     */
    @ForService
    @ContextLife("Service")
    @Provides
    public Context provideServiceContext() {
        return service;
    }
}
