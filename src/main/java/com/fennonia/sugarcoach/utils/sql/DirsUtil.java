/*
 * Builds app storage paths. It uses external storage plus COMMOMDIR when external storage is
 * mounted and the app's internal files directory otherwise. Every getter first refreshes the
 * shared hasSd flag, so the choice follows the mount state at call time. The photos, case,
 * downloads and camera getters also create the directory before returning it.
 */
package com.fennonia.sugarcoach.utils.sql;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DirsUtil {
	
	/**
	 * Set at class load but overwritten by every getter, so it holds the result of the most recent
	 * check.
	 */
	public static Boolean hasSd = Environment.getExternalStorageState().
            equals(Environment.MEDIA_MOUNTED);
	public static String COMMOMDIR = "/Cloudy/sixmillion";
	public static String AppFileDir = "/data/data/com.fennonia.sugarcoach/files";
	/**
	 * Captured once at class load and reused by all getters.
	 */
	public static String SDFileDir = Environment.getExternalStorageDirectory()
            .toString();
	/**
	 * Creates nothing. When mounted it returns the external root plus /Cloudy/sixmillion;
	 * otherwise it returns the files directory alone.
	 */
	public static String getSD_DIRS(){
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir)
			.append(COMMOMDIR);
		}else{
			// Unlike the photos, case, downloads and log fallbacks, this one has no COMMOMDIR
			// segment.
			sb.append(AppFileDir);
		}
		return sb.toString();
	}
	/**
	 * Returns a file path rather than a directory, and creates no folders on either branch.
	 */
	public static String getSD_FILEPATH_IP(){
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir)
			.append(COMMOMDIR)
			.append("/")
			.append(ComConstants.IP_FILE_NAME);
		}else{
			sb.append(AppFileDir)
			.append("/")
			.append(ComConstants.IP_FILE_NAME);
		}
		Log.d("SD_FILEPATH_IP", "-->"+sb);
		return sb.toString();
	}
	public static String getSD_PHOTOS(){//存放压缩图片的文件夹
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir)
			.append(COMMOMDIR)
			.append("/")
			.append("photos");
		}else{
			sb.append(AppFileDir)
			.append(COMMOMDIR)
			.append("/")
			.append("photos");
		}
		// The result of mkdirs is ignored, so the path is returned even if creation fails.
		File file = new File(sb.toString());
		if(!file.exists()){
			file.mkdirs();
		}
		Log.d("SD_PHOTOS", "-->"+sb);
		return sb.toString();
	}
	
	/**
	 * For example, CaseId "42" gives a path ending in /Cloudy/sixmillion/case_42; a null id
	 * appends the text "null".
	 */
	public static String getSD_CASE(String CaseId){
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir).append(COMMOMDIR).append("/").append("case_").append(CaseId);
		}else{
			sb.append(AppFileDir).append(COMMOMDIR).append("/").append("case_").append(CaseId);
		}
		File file = new File(sb.toString());
		if(!file.exists()){
			file.mkdirs();
		}
		Log.d("SD_CASEID", "-->"+sb);
		return sb.toString();
	}
	public static String getSD_DOWNLOADS(){//存放下载的文件夹
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir)
			.append(COMMOMDIR)
			.append("/")
			.append("downloads/");
		}else{
			sb.append(AppFileDir)
			.append(COMMOMDIR)
			.append("/")
			.append("downloads/");
		}
		File file = new File(sb.toString());
		if(!file.exists()){
			file.mkdirs();
		}
		return sb.toString();
	}
	public static String getSD_DOWNLOADSPhoto(){//相机照片文件夹
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		// The camera folder sits at the storage root, not under COMMOMDIR.
		if(hasSd){
			sb.append(SDFileDir)
			.append("/DCIM/Camera");
		}else{
			sb.append(AppFileDir).append("/DCIM/Camera");
		}
		File file = new File(sb.toString());
		if(!file.exists()){
			file.mkdirs();
		}
		return sb.toString();
	}
	/**
	 * Recomputed on each call, unlike ComConstants.SD_LOG, which is fixed at class load; this
	 * getter creates no directory.
	 */
	public static String getSD_LOG(){//存放FileLog的文件夹
		StringBuilder sb =new StringBuilder();
		hasSd = Environment.getExternalStorageState().
	            equals(Environment.MEDIA_MOUNTED);
		if(hasSd){
			sb.append(SDFileDir)
			.append(COMMOMDIR)
			.append("/Log");
		}else{
			sb.append(AppFileDir)
			.append(COMMOMDIR)
			.append("/Log");
		}
		Log.d("SD_LOG", "-->"+sb);
		return sb.toString();
	}
}
