/*
 * Lazily created single instance that formats dates as weekday-year-month-day and writes a short
 * label onto a radio button.
 */
package com.fennonia.sugarcoach.ui.home;

import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateHelper {
    //单实例
    private static DateHelper instance=null;

    //开始时间
    private Date startDate=null;

    //结束时间
    private Date endDate=null;

    //选中的时间
    private Date selectedDate=null;

    //今天时间（为构造实例时候的时间）
    private Date today=new Date();

    //日历实例
    private Calendar calendar=null;

    //记录高亮时间
    private int[] highlight=null;

    //将构造方法设为私有，不允许外部类构造实例
    private  DateHelper() {
        this.calendar=Calendar.getInstance();
    }

    /**
     * 获取实例
     **/
    public static DateHelper getInstance(){
        // Created on the first call; later calls return that same object.
        if(instance==null){
            instance=new DateHelper();
        }
        return instance;
    } // getInstance

    public String[] splitDate(Date date){
        String dateString = formatDate(date);
        return  dateString.split("-");
    }



    public  String formatDate(Date date) {  //将传入date格式化为 星期-年-月-日
        // EE is the short weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EE-yyyy-MM-dd");
        return sdf.format(date);
    } // formatDate

    public void setButtonText(RadioButton button, String[] dateText) {
        // Uses parts 0, 2 and 3 of splitDate's result (weekday, month, day); the year in part 1 is
        // left out.
        button.setText(dateText[0] + dateText[2]+"月"+dateText[3]+"日" );
    }
}
