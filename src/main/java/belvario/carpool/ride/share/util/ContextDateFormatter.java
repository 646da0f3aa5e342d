/*
 * Wraps DateFormatter with a fixed Context so callers can format times without passing one; date
 * formatting needs no context and is delegated unchanged. The context is held for this object's
 * lifetime.
 */
package belvario.carpool.ride.share.util;

import android.content.Context;

public class ContextDateFormatter {

    private final Context context;
    private final DateFormatter dateFormatter;

    public ContextDateFormatter(Context context, DateFormatter dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    public String formatDate(String pattern, long time) {
        return dateFormatter.formatDate(pattern, time);
    }

    public String formatTime(long time) {
        return dateFormatter.formatTime(context, time);
    }
}
