package com.fennonia.sugarcoach.utils.sql;

/**
 * Column constraint kinds for AnnotationColumns.enumType.
 */
public enum FieldTypeEnum {
	NOTNULL
}
