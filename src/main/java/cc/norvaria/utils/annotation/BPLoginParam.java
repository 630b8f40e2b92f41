/*
 * Annotation kept at runtime that labels a method parameter with a string name, empty by default.
 */
package cc.norvaria.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登陆参数的 Param
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BPLoginParam {
    String value() default "";
}
