/*
 * Formats timestamps with the device locale and the user's 12/24-hour setting; formatDateTime
 * joins formatDate and formatTime with a comma, while formatPattern applies a raw pattern with
 * English rules.
 */
package belvario.carpool.ride.share.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public DateFormat getTimeFormat(Context context) {
        return android.text.format.DateFormat.getTimeFormat(context);
    }

    public String formatDateTime(Context context, String pattern, long time) {
        return String.format("%1$s, %2$s", formatDate(pattern, time), formatTime(context, time));
    }

    public String formatTime(Context context, long time) {
        return getTimeFormat(context).format(time);
    }

    String formatPattern(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    public String formatDate(String pattern, long time) {
        return getDateFormat(pattern).format(time);
    }

    public DateFormat getDateFormat(String pattern) {
        // getBestDateTimePattern adapts the skeleton to the default locale's field order; a new
        // SimpleDateFormat is built on each call.
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Locale.getDefault());
    }
}
