/*
 * Table row keyed by TableName that holds an Integer Version; neither field has an accessor in
 * this class.
 */
package com.fennonia.sugarcoach.table;

import com.fennonia.sugarcoach.utils.sql.AnnotationColumns;
import com.fennonia.sugarcoach.utils.sql.AnnotationTables;

/**
 * The schema version of each table.
 */
@AnnotationTables
public class TableVersion {
	@AnnotationColumns(isPrimary = true)
	private String TableName;

	@AnnotationColumns
	private Integer Version;
}
