package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

	/**
	 * 计算两天的时间差
	 */
	public static int daysBetween(int from, int to) {
		long f = toMillis(from);
		long t = toMillis(to);
		return (int) Math.round((t - f) / 86400000.0);
	}


	public static int today() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decrypt("", "")));
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return year * 10000 + month * 100 + day;
	}

	public static String formatMillis(long time) {
		Date d = new Date();
		DateFormat f = new SimpleDateFormat(StringDecoder.decrypt("", ""), Locale.ENGLISH);
		d.setTime(time);
		return f.format(d);
	}

	public static long toMillis(int date) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, date / 10000);
		cal.set(Calendar.MONTH, (date % 10000) / 100 - 1);
		cal.set(Calendar.DAY_OF_MONTH, date % 100);
		return cal.getTimeInMillis();
	}

	public static boolean isSameDay(long from, long to) {
		return DateUtils2.formatMillis(from).equals(DateUtils2.formatMillis(to));
	}

}
