/*
 * Debug logging helpers. flog writes timestamped lines to a daily file under ComConstants.SD_LOG
 * named fLog- plus the yyyy-MM-dd date plus .log, and fLogException expands an exception into one
 * such line per stack frame. clrLog and getLog rebuild those daily names from the calendar to
 * delete or collect files. Timing relies on static fields shared by every caller.
 */
package com.fennonia.sugarcoach.utils.sql;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileLog {
	/**
	 * Formats the per-line timestamp; file names use a separate day-only format.
	 */
	public static SimpleDateFormat fmtLogTime = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
	public static boolean isDebug = true;
	
	/**
	 * A start call must come before the matching end call; overlapping timings overwrite each
	 * other's start.
	 */
	static long startTime;
	static long endTime;
	
	
	public static boolean isDebug() {
		return isDebug;
	}
	/**
	 * 日志调试打印程序运行时间,便于调试效率
	 * @param isStart 是否设置为程序开始计时点
	 * @param isEnd	 是否设置为程序结束计时点
	 * @param strtag 输入的TAG信息便于识别日志分类
	 */
	public static void fLogDebugTime(Boolean isStart, Boolean isEnd, String strtag){
		// If both flags are true, only the start time is recorded.
		if(isStart){
			startTime = System.currentTimeMillis();
		}
		else if (isEnd) {
			endTime = System.currentTimeMillis();
			// For example, a start at 1000 ms and an end at 1250 ms logs the tag followed by the
			// elapsed-time label and 250.
			fLogDebug(strtag+"所花时间:"+ (endTime - startTime));
		}
	}
	
	/**
	 * 当前日期
	 * @return
	 */
	public static String fnmDate()
	{
		SimpleDateFormat formatter    =   new    SimpleDateFormat("yyyy-MM-dd");
		Date curDate =  new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}
	
	/**
	 * 调试日志输出 TAG永远是flogDebug
	 * @param strVal
	 */
	public static void fLogDebug(String strVal){
		if (isDebug()) {
			Log.d("flogDebug", strVal);		
		}		
	}
	
	/**
	 * 异常捕获日志输出
	 * @param ex
	 */
	public static void fLogException(Exception ex) {
		// Each frame goes through a separate flog call, so each gets its own timestamped line.
		flog(ex.toString());
	    StackTraceElement[] elements = ex.getStackTrace();  
	    if (elements != null)  
	    {  
	        int count = elements.length;  
	        for (int i = 0;i < count; i++)  
	        {  
	            flog("ClassName" + elements[i].getClassName() +       
	            		"FileName" + elements[i].getFileName() +  
	            		"LineNumber" + elements[i].getLineNumber() + 
	            		"MethodName" + elements[i].getMethodName()	            		
	            		);  
	        }  
	    }
	}
	
	public static void flog(String logstr) {
		Log.d("fLogException", logstr);
		// The name uses the current date, so entries move to a new file when the day changes.
		String filname = ComConstants.SD_LOG+ File.separator+"fLog-"+fnmDate()+".log";
		
		File logfile = new File(ComConstants.SD_LOG);
		
		if(!logfile.exists())
		{
			logfile.mkdirs();
		}
		// Append mode keeps the entries already written that day. The writer is closed even when a
		// write fails.
		try (FileWriter  fw = new FileWriter (filname,true)) {
			Date curDate =  new Date(System.currentTimeMillis());	
			String savetxt = fmtLogTime.format(curDate);			
			// Strings shorter than 2 characters, including empty ones, write a blank separator
			// with no timestamp.
			if (logstr.length()<2)
			{
				fw.write("\r\n\r\n");
				fw.flush();				
			}
			else {				
				fw.write(savetxt);
				fw.write("##");
				fw.write(logstr);	
				fw.write("\r\n");
				fw.flush();
			}			
		} catch(Exception e){
			// Write failures are only reported to logcat, never to the caller.
			Log.e("ActMap2 Err=", e.toString());
		}
	}
	
	
	public static void fLogException(String logstr) {		
		flog(logstr);
	}
	
	/**
	 * 清除num_day天前的日志
	 * @param num_day 要清除的天数
	 * @return 返回成功清除的个数
	 */
	public static int clrLog(int num_day)
	{
		int cnt_deled = 0;		
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cld = null;
		// For example, num_day 7 makes the loop run i from -7 to -16, deleting files 7 to 16 days
		// old; older files are left alone.
		int cntd = num_day*-1;
		String  log_sp = "";
		
		// 动态计算需要删除的日记日期并删除
		for (int i=cntd; i>cntd-10; i--)
		{
			cld = Calendar.getInstance();
			cld.add(Calendar.DATE, i);
			String sDays = dft.format(cld.getTime());
			log_sp = ComConstants.SD_LOG + File.separator+"fLog-"+sDays+".log";
			Log.i("del logfile", log_sp);
			if(new File(log_sp).delete())
			{
				// Counts only files that were actually deleted.
				cnt_deled++;
			}
		}
		return cnt_deled;
	}

	/**
	 * 取num_day天内产生的日志
	 * @param num_day 返回的天数
	 * @return 各天的日志文件
	 */
	public static File[] getLog(int num_day)
	{
		// num_day 0 yields an empty array, and a negative value makes this allocation throw
		// NegativeArraySizeException.
		File[] res = new File[num_day];
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cld = null;
		int cntd = 0;
		String  log_sp = "";
		
		// 按日期计算每天的日志文件
		for (int i=cntd; i<num_day; i++)
		{
			cld = Calendar.getInstance();
			// For example, num_day 3 gives today, yesterday and the day before; the File objects
			// may point to files that do not exist.
			cld.add(Calendar.DATE, -i);
			String sDays = dft.format(cld.getTime());
			log_sp = ComConstants.SD_LOG + File.separator+"fLog-"+sDays+".log";
			Log.i("del logfile", log_sp);
			res[i] = new File(log_sp);
		}
		return res;
	}
	
}
