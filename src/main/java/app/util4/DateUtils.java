package app.util4;

import android.text.TextUtils;

import com.rk.android.library.entity.LifeTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the app. Joined with {@link app.util3.DateUtils}, whose patterns and formatters
 * are reached under this name too. Dates are "yyyy-MM-dd", date-times "yyyy-MM-dd HH:mm:ss",
 * months "yyyy-MM".
 */
public class DateUtils extends app.util3.DateUtils {

    public static final String MONTH_PATTERN = "yyyy-MM";
    public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    // ---------------------------------------------------------------- now

    /** Today, "yyyy-MM-dd". */
    public static String today() {
        return format(new Date(), DATE_PATTERN);
    }

    public static String todayDate() {
        return today();
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String currentDateTimeNow() {
        return format(new Date(), DATETIME_PATTERN);
    }

    public static String nowDateTimeText() {
        return currentDateTimeNow();
    }

    public static String getNowTime() {
        return currentDateTimeNow();
    }

    /** Now to the minute, "yyyy-MM-dd HH:mm". */
    public static String currentMinute() {
        return format(new Date(), MINUTE_PATTERN);
    }

    /** The start of the previous hour, "yyyy-MM-dd HH:00". */
    public static String previousHour() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, -1);
        return format(c.getTime(), "yyyy-MM-dd HH:00");
    }

    public static String currentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** The current month number without padding ("3"). */
    public static String currentMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** "yyyy-MM". */
    public static String currentYearMonth() {
        return format(new Date(), MONTH_PATTERN);
    }

    // ---------------------------------------------------------------- months

    private static String shiftMonth(String yearMonth, int months) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(parse(yearMonth, MONTH_PATTERN));
        } catch (Exception e) {
            // not a month: count from the current month
        }
        c.add(Calendar.MONTH, months);
        return format(c.getTime(), MONTH_PATTERN);
    }

    /** The month before a "yyyy-MM" month. */
    public static String previousMonth(String yearMonth) {
        return shiftMonth(yearMonth, -1);
    }

    /** The time in milliseconds as the comment lists show it, "yyyy-MM-dd HH:mm:ss". */
    public static String previousMonth(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** The month after a "yyyy-MM" month. */
    public static String nextMonth(String yearMonth) {
        return shiftMonth(yearMonth, 1);
    }

    public static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---------------------------------------------------------------- two digits

    public static String toTwoDigits(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    public static String toTwoDigitString(int n) {
        return toTwoDigits(n);
    }

    /**
     * With a date pattern as second argument: the first argument (a time or milliseconds) in that
     * pattern. Otherwise: the first argument followed by the second padded to two digits (a year
     * and a month give "yyyyMM").
     */
    public static String appendPadded(String value, String second) {
        if (second != null && second.contains("yyyy")) {
            if (TextUtils.isEmpty(value)) return "";
            try {
                return format(new Date(Long.parseLong(value)), second);
            } catch (NumberFormatException e) {
                String text = value.replace('T', ' ').replace('/', '-');
                return text.length() >= second.length() ? text.substring(0, second.length()) : text;
            }
        }
        String head = value == null ? "" : value;
        if (TextUtils.isEmpty(second)) return head;
        try {
            return head + toTwoDigits(Integer.parseInt(second.trim()));
        } catch (NumberFormatException e) {
            return head + second;
        }
    }

    public static String appendPadded(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    // ---------------------------------------------------------------- formatting

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(long millis) {
        return format(new Date(millis), DATETIME_PATTERN);
    }

    /** Milliseconds as the hour of day, "HH:mm". */
    public static String formatTime(long millis) {
        return format(new Date(millis), "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" (or a longer text) cut to "yyyy-MM-dd HH:mm". */
    public static String toMinuteString(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        String text = dateTime.replace('T', ' ');
        return text.length() > 16 ? text.substring(0, 16) : text;
    }

    /** The date part of a date-time text. */
    public static String toDateOnly(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** The hour of a "yyyy-MM-dd HH:mm:ss" time, "HH"; other text as given. */
    public static String extractHour(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        try {
            return format(parse(dateTime, DATETIME_PATTERN), "HH");
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /** "yyyy-MM-ddTHH:mm:ss…" (ISO) to "yyyy-MM-dd HH:mm:ss". */
    public static String fromIsoDateTime(String iso) {
        if (TextUtils.isEmpty(iso)) return "";
        String text = iso.replace('T', ' ');
        return text.length() > 19 ? text.substring(0, 19) : text;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" to "yyyy-MM-ddTHH:mm:ss" (ISO). */
    public static String toIsoDateTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        String text = dateTime.trim();
        if (text.length() == 16) text = text + ":00";
        return text.replace(' ', 'T');
    }

    /** Day ("dd") and month ("M月") of a time in milliseconds. */
    public static LifeTime toLifeTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new LifeTime(toTwoDigits(c.get(Calendar.DAY_OF_MONTH)), (c.get(Calendar.MONTH) + 1) + "月");
    }

    // ---------------------------------------------------------------- parsing and comparing

    /** "yyyy-MM-dd" to milliseconds; 0 when it is not a date. */
    public static long parseDateMillis(String date) {
        return parseMillis(date, DATE_PATTERN);
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when it is not a date-time. */
    public static long parseDateTimeMillis(String dateTime) {
        return parseMillis(dateTime, DATETIME_PATTERN);
    }

    public static long parseMillis(String text, String pattern) {
        if (TextUtils.isEmpty(text)) return 0L;
        try {
            return parse(text, pattern).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Compares two "yyyy-MM-dd" dates: negative, 0 or positive as the first is before, on or after. */
    public static int compareDates(String first, String second) {
        return Long.compare(parseDateMillis(first), parseDateMillis(second));
    }

    public static Date copyDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }
}
