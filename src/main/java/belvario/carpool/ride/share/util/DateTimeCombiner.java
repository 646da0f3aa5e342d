/*
 * Merges the calendar day of one timestamp with the time of day of another into a single
 * epoch-millisecond value in the default time zone.
 */
package belvario.carpool.ride.share.util;

import java.util.Calendar;

public class DateTimeCombiner {

    public long combine(long date, long time) {
        Calendar calendarDate = Calendar.getInstance();
        Calendar calendarTime = Calendar.getInstance();
        calendarDate.setTimeInMillis(date);
        calendarTime.setTimeInMillis(time);

        Calendar combined = Calendar.getInstance();
        combined.set(Calendar.YEAR, calendarDate.get(Calendar.YEAR));
        combined.set(Calendar.MONTH, calendarDate.get(Calendar.MONTH));
        combined.set(Calendar.DAY_OF_MONTH, calendarDate.get(Calendar.DAY_OF_MONTH));

        // Hours, minutes and seconds come from time and milliseconds are zeroed: a date at 09:00
        // and a time of 18:45:10.500 give 18:45:10.000 on the date's day.
        combined.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
        combined.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
        combined.set(Calendar.SECOND, calendarTime.get(Calendar.SECOND));
        combined.set(Calendar.MILLISECOND, 0);
        combined.set(Calendar.ZONE_OFFSET, calendarTime.get(Calendar.ZONE_OFFSET));

        return combined.getTimeInMillis();
    }

}
