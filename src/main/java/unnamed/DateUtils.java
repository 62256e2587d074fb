package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Days as codes yyyyMMdd (20240131) in local time, the form the step records keep as their period key, and the
 * times around them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The day code of a Calendar's date. */
    public static long toDayIndex(Calendar calendar) {
        // For example, 31 January 2024 is 2024 * 10000 + 1 * 100 + 31 = 20240131. Calendar months
        // start at 0, so 1 is added.
        return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** The day code of a time in milliseconds. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return toDayIndex(calendar);
    }

    /** Milliseconds since the local midnight of a time: the key of a walk session within its day. */
    public static int toDateCode(long millis) {
        // For example, 09:30 local time gives 34200000. A day's milliseconds always fit in an int.
        return (int) (millis - getCalendar(startOfDay(millis)).getTimeInMillis());
    }

    /** Today's day code. */
    public static long today() {
        return startOfDay(System.currentTimeMillis());
    }

    /** Midnight at the start of a day code. */
    public static Calendar getCalendar(long dayCode) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so the result is local midnight of that day.
        calendar.clear();
        // 20240131 splits into 2024, 0 (month minus 1) and 31.
        calendar.set((int) (dayCode / 10000), (int) (dayCode / 100 % 100) - 1, (int) (dayCode % 100));
        return calendar;
    }

    /** Midnight that ends the given number of days from the start of a day code. */
    public static long getEndTime(long dayCode, int days) {
        Calendar calendar = getCalendar(dayCode);
        // Calendar arithmetic keeps local midnight across daylight-saving changes and month ends.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** Days from one day code to another (negative when the second lies before the first). */
    public static int daysBetween(long fromDayCode, long toDayCode) {
        long from = getCalendar(fromDayCode).getTimeInMillis();
        long to = getCalendar(toDayCode).getTimeInMillis();
        // Rounding absorbs days of 23 or 25 hours. For example, 20240131 to 20240201 gives 1.
        return (int) Math.round((to - from) / 86400000.0);
    }

    /** The hour of the day (0-23) a time falls in: the day's slot. */
    public static int getDayNum(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** The time of the next midnight. */
    public static long nextDayMillis() {
        return getEndTime(today(), 1);
    }

    /** True when a day code lies before the first day or after today. */
    public static boolean isOutOfRange(Context context, long firstDayCode, long dayCode) {
        // Both bounds are inclusive. The context is not used.
        return dayCode < firstDayCode || dayCode > today();
    }

    public static DateFormat getTimeFormat(Context context) {
        return android.text.format.DateFormat.getTimeFormat(context);
    }
}
