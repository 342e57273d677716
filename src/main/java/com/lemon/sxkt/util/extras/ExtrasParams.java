/*
 * Marks an activity field to be filled from an intent extra; value names the extra, and the field
 * name is used when value is empty.
 */
package com.lemon.sxkt.util.extras;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数注解
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExtrasParams {
    String value() default "";
}
