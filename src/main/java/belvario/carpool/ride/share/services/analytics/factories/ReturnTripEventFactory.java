/*
 * Builds events for the return trip dialog, whose base name comes from a string resource: a search
 * event that buckets the day gap between two times, and two calendar events.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.concurrent.TimeUnit;

public class ReturnTripEventFactory extends AnalyticsFactory {
    public ReturnTripEventFactory(ResourceProvider provider) {
        super(provider.getString(R.string.return_trip_dialog));
    }
    public AnalyticsEvent dateDiffAction(final long mainTripTime, final long targetTime) {
        final EventBuilder builder = newBuilder("Search_Action");
        // Truncates toward zero to whole days, and is positive when the main trip is later. Values
        // from -15 to 15 are logged as the number: 36 hours later gives "1". A main trip 20 days
        // earlier gives -20, which is logged as litle.
        final long dateDiff = TimeUnit.DAYS.convert(mainTripTime - targetTime, TimeUnit.MILLISECONDS);
        if (dateDiff < -15) {
            builder.put("date_diff", "litle");
        } else  if (dateDiff > 15) {
            builder.put("date_diff", "big");
        } else {
            builder.put("date_diff", String.valueOf(dateDiff));
        }
        return builder.build();
    }
    public AnalyticsEvent calendarOpenAction() {
        return newBuilder("CalendarOpen_Action").build();
    }
    public AnalyticsEvent calendarDateAction() {
        return newBuilder("CalendarDate_Action").build();
    }
}
