/*
 * Persisted notice-list row, marked as a table by annotation with xid as the primary key. type and
 * creatTime have setters but no getters here, while xid, sate, avatar and name have both.
 */
package com.fennonia.sugarcoach.table;

import com.fennonia.sugarcoach.utils.sql.AnnotationColumns;
import com.fennonia.sugarcoach.utils.sql.AnnotationTables;

import java.io.Serializable;

/**
 * One conversation of the notice list; sate is 0 while unread and 1 once read.
 */
@AnnotationTables
public class MessageWrapperTable implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * As the primary key, xid allows only one row per conversation.
	 */
	@AnnotationColumns(isPrimary = true)
	private Integer xid;

	@AnnotationColumns
	private Integer type;

	/**
	 * A primitive int, so a new row starts at 0, the unread state, until setSate(1) is called.
	 */
	@AnnotationColumns
	private int sate;

	@AnnotationColumns
	private String creatTime;

	@AnnotationColumns
	private String avatar;

	@AnnotationColumns
	private String name;

	public Integer getXid() {
		return xid;
	}

	public void setXid(Integer xid) {
		this.xid = xid;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public int getSate() {
		return sate;
	}

	public void setSate(int sate) {
		this.sate = sate;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
