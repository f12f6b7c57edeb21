/*
 * Formats dates and times as display strings. Most methods build a fresh SimpleDateFormat per
 * call, so no formatter instance is shared between callers, and return null or "--" when
 * formatting or parsing throws. formatByPeriod chooses a label layout from a frequency code from 0
 * to 6 and relies on twoDigits for zero padding.
 */
package app.util3;

import android.text.TextUtils;

import app.json.StringConcat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static String[] weekdays = new String[] {"天", "一", "二", "三", "四", "五","六" };

    public static String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String CHINESE_DATETIME_PATTERN = "yyyy年MM月dd日 HH:mm:ss";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String CHINESE_DATE_PATTERN = "MM月dd日";
    public static String COMPACT_DATE_PATTERN = "yyyyMMdd";
    private static SimpleDateFormat datetimeFormatter = new SimpleDateFormat(DATETIME_PATTERN);
    private static SimpleDateFormat chineseDatetimeFormatter = new SimpleDateFormat(CHINESE_DATETIME_PATTERN);
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_PATTERN);
    private static SimpleDateFormat chineseDateFormatter = new SimpleDateFormat(CHINESE_DATE_PATTERN);
    private static SimpleDateFormat compact = new SimpleDateFormat(COMPACT_DATE_PATTERN);
    /**
     * One minute in milliseconds: 1000 * 60 = 60000.
     */
    public static int ONE_MINUTE_MILLIS = 1000 * 60;

    /**
     * Formats epoch milliseconds as "yyyy/MM/dd" in the default time zone; returns null if
     * formatting throws.
     */
    public static String formatSlashDate(long milliSeconds) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(new Date(milliSeconds));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same layout as formatSlashDate, applied to the current time.
     */
    public static String getCurrentSlashDate() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Current local time in the "yyyy-MM-dd HH:mm:ss" layout; unlike its neighbours it has no
     * catch.
     */
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Current time as a 14-digit "yyyyMMddHHmmss" string; returns null if formatting throws.
     */
    public static String getCompactTimestamp() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            return sdf.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops the seconds from a "yyyy-MM-dd HH:mm:ss" string, so an input ending "14:07:59" comes
     * back ending "14:07"; null, empty or unparsable input gives "--".
     */
    public static String formatToMinutes(String pTimestamp) {
        if (TextUtils.isEmpty(pTimestamp)) {
            return "--";
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(pTimestamp);
            return sdf2.format(date);
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Builds a period label from freq: 0 hour, 1 month-day hour, 2 padded date, 3 week, 4 month, 5
     * quarter, 6 year; any other code gives "".
     */
    public static String formatByPeriod(int freq, Calendar calendar) {
        // Works on a clone so setting the first weekday does not change the caller's calendar.
        Calendar calInstance = (Calendar) calendar.clone();
        // Monday as the first weekday decides where week boundaries fall for WEEK_OF_YEAR in case
        // 3.
        calInstance.setFirstDayOfWeek(Calendar.MONDAY);

        switch (freq) {
            case 0:
                // Hour is not padded, so hour 9 gives "9:00".
                return calInstance.get(Calendar.HOUR_OF_DAY) + ":00";
            case 1:
                return (calInstance.get(Calendar.MONTH) + 1) + "-" + calInstance.get(Calendar.DAY_OF_MONTH) + " "
                    + calInstance.get(Calendar.HOUR_OF_DAY) + ":00";
            case 2:
                return calInstance.get(Calendar.YEAR) + "-" + twoDigits(calInstance.get(Calendar.MONTH) + 1) + "-"
                    + twoDigits(calInstance.get(Calendar.DAY_OF_MONTH));
            case 3:
                // Late-December days counted as week 1 of the next year are labelled as the week
                // after this year's last one, e.g. a maximum of 52 gives "第53周" instead of "第01周".
                if (calInstance.get(Calendar.WEEK_OF_YEAR) == 1 && calInstance.get(Calendar.DAY_OF_YEAR) > 350) {
                    return calInstance.get(Calendar.YEAR) + "年 第"
                        + twoDigits((calInstance.getActualMaximum(Calendar.WEEK_OF_YEAR) + 1)) + "周";
                } else {
                    return calInstance.get(Calendar.YEAR) + "年 第" + twoDigits(calInstance.get(Calendar.WEEK_OF_YEAR))
                        + "周";
                }
            case 4:
                return calInstance.get(Calendar.YEAR) + "年 第"
                    + twoDigits(calInstance.get(Calendar.MONTH) + 1) + "月";
            case 5:
                // MONTH is zero-based, so month index 7 gives 7 / 3 + 1 = quarter 3.
                return calInstance.get(Calendar.YEAR) + "年 第" + (calInstance.get(Calendar.MONTH) / 3 + 1) + "季度";
            case 6:
                return calInstance.get(Calendar.YEAR) + "年";
            default:
                return "";
        }
    }

    /**
     * Values above 9 are returned unchanged; smaller ones go through StringConcat.concatStringInt
     * with a "0" prefix argument, giving "07" for 7.
     */
    public static String twoDigits(int n) {
        return n > 9 ? String.valueOf(n) : StringConcat.concatStringInt("0", n);
    }


}
