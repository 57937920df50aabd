package com.fennonia.sugarcoach.utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtils implements Serializable {

    /**
     * Uses the default locale and time zone.
     */
    public static String now() {
        Date d = new Date();
        String f = "yyyy-MM-dd HH:mm:ss";
        return format2(d, f);
    }

    public static String format2(Date d, String format) {
        // A new formatter is built for every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(d);
    }

    /**
     * n is a 1-based month; any value outside 1..12 falls to the default and returns 30.
     */
    public static int daysInMonth(int year, int n) {
        boolean leap = year % 4 == 0;
        switch (n) {
            case 2:
                return leap ? 29 : 28;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            default:
                return 30;
        }
    }

    /**
     * i is a 0-based month: 0 gives "01", 11 gives "12".
     */
    public static String formatMonth(int i) {
        return String.valueOf(i + 1 < 10 ? ("0" + (i + 1)) : (i + 1));
    }

    /**
     * Takes date[begin, end) and splits it after two chars: "0315" gives "03月15日". Throws if the
     * slice is out of range or shorter than 2 chars.
     */
    public static String formatDate(String date, int begin, int end) {
        String ret = null;
        if (date != null) {
            String sub = date.substring(begin, end);
            ret = substring(sub, 0, 2) + "月" + substring(sub, 2, sub.length()) + "日";
        }
        return ret;
    }

    /**
     * Same split with a colon: "0930" gives "09:30".
     */
    public static String formatTime(String time, int begin, int end) {
        String ret = null;
        if (time != null) {
            String sub = time.substring(begin, end);
            ret = substring(sub, 0, 2) + ":" + substring(sub, 2, sub.length());
        }
        return ret;
    }

    public static String substring(String str, int begin, int end) {
        return str != null ? str.substring(begin, end) : null;
    }

    /**
     * Keeps chars 0-2 and everything from index 7: "12345678901" gives "123****8901". Non-empty
     * input shorter than 7 chars throws.
     */
    public static String maskPhone(String phoneNumber) {
        if (phoneNumber == null || "".equals(phoneNumber)) return phoneNumber;
        String s1 = DateFormatUtils.substring(phoneNumber, 0, 3);
        String s2 = DateFormatUtils.substring(phoneNumber, 7, phoneNumber.length());
        phoneNumber = s1 + "****" + s2;
        return phoneNumber;
    }

}
