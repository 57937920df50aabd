/*
 * Runtime-retained class annotation giving a table name, empty by default, and an
 * isCallSelfPrimary flag that can be read through reflection.
 */
package com.fennonia.sugarcoach.utils.sql;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AnnotationTables {
	String name() default "";

	boolean isCallSelfPrimary() default false;
}
