/*
 * Dagger scope annotation for application-wide bindings. It keeps one instance per component that
 * declares it.
 */
package cc.norvaria.di.scope.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApp {
}
