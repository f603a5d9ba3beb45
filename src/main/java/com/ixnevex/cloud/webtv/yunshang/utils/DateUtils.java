/*
 * Parses server time strings and turns them into relative labels, clock-style durations and
 * shorter date forms. The formatting methods return empty or unparseable input unchanged rather
 * than failing.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Strings longer than 10 characters are parsed with date and time, the rest as a date
            // only, so a ten-character date string parses as midnight of that day.
            return new SimpleDateFormat(time.length() > 10 ? PATTERN : "yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 转换为“刚刚”“N分钟前”“N小时前”“N天前”，一周以前显示日期
     */
    public static String mTranslateDate(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        // Whole minutes elapsed, truncated; a time in the future gives a negative value and so
        // shows 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Hours and days are floor divisions, so 150 minutes shows 2小时前.
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 课程时长（秒）转为 mm:ss，满一小时为 H:mm:ss
     */
    public static String EduDurationFormat(long seconds) {
        if (seconds >= 3600) {
            // 3725 seconds gives 1:02:05, while 125 seconds gives 02:05.
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 服务时长（秒）转为小时数，保留一位小数，如 5400 为 "1.5"，7200 为 "2"
     */
    public static String PracticeServiceTimeFormat(long seconds) {
        // Rounds to tenths of an hour, 360 s each: 5400 s gives 15 tenths, printed 1.5, and 7200 s
        // gives 20, printed 2.
        long tenths = Math.round(seconds / 360.0d);
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10;
    }

    public static String practiceServiceFormat(String time) {
        return reformat(time, "yyyy.MM.dd");
    }

    public static String practiceSignFormat(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }
}
