/*
 * Static date and text helpers: formatting with SimpleDateFormat patterns, month lengths and
 * labels, slicing fixed-position date and time strings into display form, and masking a phone
 * number.
 */
package com.fennonia.sugarcoach.utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtils implements Serializable {

    public static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(Date date, String format) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * month is 1-based; any value outside 1..12 falls to the default and returns 30.
     */
    public static int daysInMonth(int year, int month) {
        // A year divisible by 4 gives 29 for February, and any other year gives 28.
        boolean leap = year % 4 == 0;
        switch (month) {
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
     * month is 0-based: 0 gives "01", 11 gives "12".
     */
    public static String formatMonth(int month) {
        return String.valueOf(month + 1 < 10 ? ("0" + (month + 1)) : (month + 1));
    }

    /**
     * Takes date[begin, end) and prints its first two characters, then 月, then the rest, then 日,
     * so a slice "abcd" gives "ab月cd日". A null date gives null, and a slice shorter than two
     * characters throws StringIndexOutOfBoundsException.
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
     * Same slicing with a colon between the parts: a slice "1230" gives "12:30".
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
     * Keeps the first three characters and everything from index 7, replacing the four between
     * with asterisks: "abcdefghijk" gives "abc****hijk". Null and empty are returned unchanged,
     * and input shorter than 7 characters throws.
     */
    public static String maskPhone(String phoneNumber) {
        if (phoneNumber == null || "".equals(phoneNumber)) return phoneNumber;
        String head = DateFormatUtils.substring(phoneNumber, 0, 3);
        String tail = DateFormatUtils.substring(phoneNumber, 7, phoneNumber.length());
        phoneNumber = head + "****" + tail;
        return phoneNumber;
    }

}
