/*
 * Persisted message row, marked as a table by annotation, with each field marked as a column and
 * _id as the primary key. Only text and time have getters, and the class has no setters.
 */
package com.fennonia.sugarcoach.table;

import com.fennonia.sugarcoach.utils.sql.AnnotationColumns;
import com.fennonia.sugarcoach.utils.sql.AnnotationTables;

import java.io.Serializable;

/**
 * One message of the conversation xid; time is yyyyMMddHHmm.
 */
@AnnotationTables
public class MessageTable implements Serializable {
	private static final long serialVersionUID = 1L;

	@AnnotationColumns(isPrimary = true)
	private Long _id;

	@AnnotationColumns
	private Integer xid;

	@AnnotationColumns
	private String text;

	@AnnotationColumns
	private String time;

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}
}
