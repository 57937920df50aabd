/*
 * File and database constants; SD_DIRS and SD_LOG are computed once from DirsUtil when the class
 * loads.
 */
package com.fennonia.sugarcoach.utils.sql;

public class ComConstants {
	public static final String IP_FILE_NAME = "ip_postal.txt";
	public static final String DBNAME = "qxt.db";
	public static final int		DataBaseVersion	= 1;  //数据库版本
	public static final String SD_DIRS = DirsUtil.getSD_DIRS();
	public static final String SD_LOG = SD_DIRS + "/Log";
}
