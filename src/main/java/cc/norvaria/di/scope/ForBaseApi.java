package cc.norvaria.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * baseApi的scope
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ForBaseApi {
}
