/*
 * Describes one stored attachment row: the class carries @AnnotationTables, each field with
 * @AnnotationColumns is marked as a column, and _id is the single field marked primary. The object
 * is a plain Serializable bean whose getters and setters read and write the fields directly, so it
 * can be passed between components as one value. toString presents the attachment by its file
 * name.
 */
package com.fennonia.sugarcoach.table;

import com.fennonia.sugarcoach.utils.sql.AnnotationColumns;
import com.fennonia.sugarcoach.utils.sql.AnnotationTables;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@AnnotationTables
public class T_Attachment implements Serializable {
	/**
	 * Fixed at 1 so serialized attachments still deserialize after compatible field changes;
	 * changing it makes earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Public and static, so every instance and caller shares a single key-to-name map.
	 */
	public static Map<String, String> oneKeytoName = new HashMap<String, String>();
	/**
	 * A nullable column; unlike FileSize, which starts at 0, it starts as null.
	 */
	@AnnotationColumns
	private Integer _mobileState;
	/**
	 * The only field marked isPrimary, which makes _id the row key for the table mapping.
	 */
	@AnnotationColumns(isPrimary = true)
	private Long _id;

	/**
	 * 附件 ID
	 */
	@AnnotationColumns
	private Long Attachment_ID;

	/**
	 * 附件文件大小
	 */
	@AnnotationColumns
	private Integer FileSize = 0;

	/**
	 * 文件名
	 */
	@AnnotationColumns
	private String FileName;

	/**
	 * 文件扩展名
	 */
	@AnnotationColumns
	private String FileExtension;

	/**
	 * 文件路径，存放文件的物理路径
	 */
	@AnnotationColumns
	private String FilePath;

	/**
	 * 显示在客户端的名字
	 */
	@AnnotationColumns
	private String DisplayName;

	/**
	 * 数据文件类型
	 */
	@AnnotationColumns
	private String ContentType;

	/**
	 * 文件内容（字符串）
	 */
	@AnnotationColumns
	private String FileData;

	/**
	 * 对应实体的类型
	 */
	@AnnotationColumns
	private String OwnerEntityType;

	/**
	 * 对应实体的ID
	 */
	@AnnotationColumns
	private Integer OwnerObjectId;

	/**
	 * 创建时间
	 */
	@AnnotationColumns
	private String CreateTime;

	/**
	 * 当前文件排序
	 */
	@AnnotationColumns
	private Integer CurrentPosition;

	/**
	 * 本地文件路径
	 */
	@AnnotationColumns
	private String MobileFilePath;

	/**
	 * 文件描述
	 */
	@AnnotationColumns
	private String FileDesc;

	/**
	 * 当前记录状态
	 */
	@AnnotationColumns
	private Integer State;

	/**
	 * 表版本号
	 */
	@AnnotationColumns
	private Integer TableVersion;

	/**
	 * 操作人
	 */
	@AnnotationColumns
	private String AttachmentOperator;

	public Integer get_mobileState() {
		return _mobileState;
	}

	/**
	 * The parameter drops the underscore, so only this field is named _mobileState here.
	 */
	public void set_mobileState(Integer mobileState) {
		this._mobileState = mobileState;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public Long getAttachment_ID() {
		return Attachment_ID;
	}

	/**
	 * Field and parameter differ only in the case of the first letter, so the bare name on the
	 * left is the field, not the parameter.
	 */
	public void setAttachment_ID(Long attachment_ID) {
		Attachment_ID = attachment_ID;
	}

	public Integer getFileSize() {
		return FileSize;
	}

	/**
	 * Accepts null, which replaces the default of 0 that a new instance starts with.
	 */
	public void setFileSize(Integer fileSize) {
		FileSize = fileSize;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getFileExtension() {
		return FileExtension;
	}

	public void setFileExtension(String fileExtension) {
		FileExtension = fileExtension;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getDisplayName() {
		return DisplayName;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public String getContentType() {
		return ContentType;
	}

	public void setContentType(String contentType) {
		ContentType = contentType;
	}

	public String getFileData() {
		return FileData;
	}

	public void setFileData(String fileData) {
		FileData = fileData;
	}

	public String getOwnerEntityType() {
		return OwnerEntityType;
	}

	public void setOwnerEntityType(String ownerEntityType) {
		OwnerEntityType = ownerEntityType;
	}

	/**
	 * Held as an Integer, while Attachment_ID and _id are Long.
	 */
	public Integer getOwnerObjectId() {
		return OwnerObjectId;
	}

	public void setOwnerObjectId(Integer ownerObjectId) {
		OwnerObjectId = ownerObjectId;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	/**
	 * Stored as a plain String, so no date format is checked here.
	 */
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public Integer getCurrentPosition() {
		return CurrentPosition;
	}

	public void setCurrentPosition(Integer currentPosition) {
		CurrentPosition = currentPosition;
	}

	public String getMobileFilePath() {
		return MobileFilePath;
	}

	public void setMobileFilePath(String mobileFilePath) {
		MobileFilePath = mobileFilePath;
	}

	public String getFileDesc() {
		return FileDesc;
	}

	public void setFileDesc(String fileDesc) {
		FileDesc = fileDesc;
	}

	public Integer getState() {
		return State;
	}

	public void setState(Integer state) {
		State = state;
	}

	public Integer getTableVersion() {
		return TableVersion;
	}

	public void setTableVersion(Integer tableVersion) {
		TableVersion = tableVersion;
	}

	public String getAttachmentOperator() {
		return AttachmentOperator;
	}

	public void setAttachmentOperator(String attachmentOperator) {
		AttachmentOperator = attachmentOperator;
	}

	@Override
	public String toString() {
		// Shows the attachment by its file name; FileName must be set first, because toString is
		// called on it directly.
		return this.FileName.toString();
	}
}
