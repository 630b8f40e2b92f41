package cc.norvaria.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 初次评估case scope
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ForAssess {
}
