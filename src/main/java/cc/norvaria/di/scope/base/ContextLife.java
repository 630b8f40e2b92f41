/*
 * Dagger qualifier that tells apart Context bindings by the string value given, such as
 * "Activity", "Application" or "Service".
 */
package cc.norvaria.di.scope.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 注解Context
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    /**
     * When no value is written, the key is "Application". Two injection points match only when
     * their strings are equal.
     */
    String value() default "Application";
}
