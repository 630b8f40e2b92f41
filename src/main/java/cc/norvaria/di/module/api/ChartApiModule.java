/*
 * A Dagger module annotated ForFragment that declares no bindings.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.di.scope.base.ForFragment;

import dagger.Module;

@ForFragment
@Module
public class ChartApiModule {
}
