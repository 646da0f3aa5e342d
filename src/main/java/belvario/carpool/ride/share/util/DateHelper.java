/*
 * Calendar comparisons and conversions on epoch milliseconds, all in the device's default time
 * zone. The millisecond helpers wrap each value in a Calendar and defer to the Calendar-based
 * checks, so a day boundary is local midnight.
 */
package belvario.carpool.ride.share.util;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DateHelper {

    public static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Two instants one minute either side of local midnight differ in DAY_OF_YEAR and so count as
     * different days, though only two minutes apart.
     */
    public boolean isSameDayMillis(long millis1, long millis2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(millis1);
        calendar2.setTimeInMillis(millis2);
        return isSameDay(calendar1, calendar2);
    }

    public Calendar getYesterday(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DATE, -1);
        return c;
    }

    public boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isSameMonth(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public boolean isSameYear(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * Truncates toward zero: 90,000 ms gives 1.
     */
    public long toMinutes(long moment) {
        return TimeUnit.MILLISECONDS.toMinutes(moment);
    }

    public boolean isToday(long moment) {
        return isSameDayMillis(moment, Calendar.getInstance().getTimeInMillis());
    }

    public boolean isInFuture(long moment) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(moment);
        return c.after(Calendar.getInstance());
    }
}
