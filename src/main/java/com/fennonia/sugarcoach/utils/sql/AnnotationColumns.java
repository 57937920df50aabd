/*
 * Runtime-retained field annotation that describes a field's column: its name, type, primary-key
 * and not-null flags, plus enumType and isMain.
 */
package com.fennonia.sugarcoach.utils.sql;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD })
public @interface AnnotationColumns {
	/**
	 * 字段名、若为空则用变量名
	 */
	String name() default "";
	/**
	 * 字段类型如datatime，varchar
	 */
	String type() default "";
	/**
	 * 主键为True
	 */
	boolean isPrimary() default false;
	/**
	 * 非空为True，默认False
	 */
	boolean notNull() default false;

	// This default is independent of notNull(), so the two values can differ unless both are set.
	FieldTypeEnum enumType() default FieldTypeEnum.NOTNULL;

	boolean isMain() default false;
}
