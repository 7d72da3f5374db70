/*
 * Converts between Date values and display strings for server times, chat and message lists, and
 * file names. Most methods go through toDate, which accepts a seconds timestamp or one of the two
 * server patterns and returns null for anything else; the string methods turn that null into an
 * empty result. A new SimpleDateFormat is created for every call, so no formatter is shared
 * between threads.
 */
package com.zeus.core.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description:日期格式化与解析，服务器时间格式为yyyy-MM-dd HH:mm:ss
 */
public class DateHelper {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String STAMP_PATTERN = "yyyyMMdd_HHmmss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * 聊天中两条消息相隔超过此时间才再次显示时间
     */
    private static final long CHAT_TIME_GAP = 5 * MINUTE;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getFullTime(long millis) {
        return format(new Date(millis), FULL_PATTERN);
    }

    /**
     * Returns null both when the text does not fit the pattern and when date or pattern is null,
     * since the NullPointerException is caught as well.
     */
    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 服务器时间转Date：纯数字按秒级时间戳，否则按yyyy-MM-dd HH:mm:ss或yyyy-MM-dd
     */
    public static Date toDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        if (TextUtils.isDigitsOnly(date)) {
            // Digits are read as seconds, so "60" becomes 60000 ms.
            return new Date(Long.parseLong(date) * 1000L);
        }
        Date result = parseDate(date, FULL_PATTERN);
        // The full pattern is tried first. Text with only the day part fails it and is parsed
        // again with yyyy-MM-dd.
        return result != null ? result : parseDate(date, DAY_PATTERN);
    }

    public static String toDateString(Date date) {
        return date == null ? "" : format(date, DAY_PATTERN);
    }

    public static String toChineseDate(Date date) {
        return date == null ? "" : format(date, "yyyy年MM月dd日");
    }

    public static String toChineseDate(String date) {
        return toChineseDate(toDate(date));
    }

    public static String getYear(String date) {
        Date d = toDate(date);
        return d == null ? "" : format(d, "yyyy");
    }

    public static String getDay(String date) {
        Date d = toDate(date);
        return d == null ? "" : format(d, "dd");
    }

    /**
     * 消息列表的日期
     */
    public static String getMessageDate(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * 相对时间：刚刚、x分钟前、x小时前、x天前，一周以上显示日期
     */
    public static String getFormatTime(String date) {
        Date d = toDate(date);
        if (d == null) {
            return "";
        }
        // Integer division truncates: 90 minutes gives 1小时前 and 6.9 days gives 6天前. A time in the
        // future gives a negative diff and shows 刚刚.
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return format(d, DAY_PATTERN);
    }

    /**
     * 聊天时间：今天只显示时分，昨天显示“昨天 时分”，更早显示月日时分
     */
    public static String getChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Days are compared only within the same calendar year; a time from any other year gets
        // the full date.
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            // A difference of 0 is today and 1 is yesterday. Anything else, including a later day
            // this year, shows month and day.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return format(time.getTime(), "HH:mm");
            } else if (days == 1) {
                return "昨天 " + format(time.getTime(), "HH:mm");
            }
            return format(time.getTime(), "MM-dd HH:mm");
        }
        return format(time.getTime(), "yyyy-MM-dd HH:mm");
    }

    public static String getChatTime(String date) {
        Date d = toDate(date);
        return d == null ? "" : getChatTime(d.getTime());
    }

    /**
     * 两个时间相隔是否超过聊天显示时间的间隔
     */
    public static boolean isLongTimeDifference(String lastTime, String time) {
        Date last = toDate(lastTime);
        Date current = toDate(time);
        if (last == null || current == null) {
            // A time that cannot be read counts as a long gap, so the time gets shown.
            return true;
        }
        // The order of the two times does not matter. Times exactly five minutes apart do not
        // count as a long gap.
        return Math.abs(current.getTime() - last.getTime()) > CHAT_TIME_GAP;
    }

    /**
     * 以当前时间生成文件名：前缀 + 时间 + 后缀，pattern为空时用yyyyMMdd_HHmmss
     */
    public static String getTimeStamp(String prefix, String pattern, String suffix) {
        String time = format(new Date(), TextUtils.isEmpty(pattern) ? STAMP_PATTERN : pattern);
        // A null prefix or suffix is left out.
        return (prefix == null ? "" : prefix) + time + (suffix == null ? "" : suffix);
    }
}
