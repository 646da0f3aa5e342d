/*
 * Turns a booking warning level into the driver's message text and text colour. WARNING and ALERT
 * each fill their own two-argument template with a pluralised passenger phrase and a pluralised
 * pronoun. BLOCK goes through the shared one-argument helper in WarningFormatter instead.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class DriverWarningFormatter extends WarningFormatter {
    public DriverWarningFormatter(ResourceProvider services) {
        super(services);
    }

    /**
     * Both plurals choose their form from count, but only the passenger phrase also gets count as
     * a format argument, so only it can show the number. The template receives the passenger
     * phrase first and the pronoun second.
     */
    private String buildMessage(int templateRes, int count) {
        String passengerName = getServices().getQuantityString(R.plurals.passengers_waits, count, count);
        String buttonName = getServices().getQuantityString(R.plurals.him_them, count);
        return getServices().getString(templateRes, passengerName, buttonName);
    }

    private String redWarning(int count) {
        return buildMessage(R.string.trip_book_requests_driver_warning_red, count);
    }

    private String yellowWarning(int count) {
        return buildMessage(R.string.trip_book_requests_driver_warning_yellow, count);
    }

    private String stoppedWarning(int count) {
        return getQuantityText(R.string.trip_book_requests_driver_warning_stopped,
                R.plurals.passengers_waits, count);
    }

    public String getMessage(TripBookWarning bookWarning, int passengers) {
        switch (bookWarning) {
            case WARNING:
                return yellowWarning(passengers);
            case ALERT:
                return redWarning(passengers);
            case BLOCK:
                return stoppedWarning(passengers);
        }
        // Reached only for levels other than the three cased above, which get no message text.
        return "";
    }

    /**
     * ALERT and BLOCK share the red colour, while WARNING and any unlisted level both get black.
     */
    public int getColor(TripBookWarning bookWarning) {
        switch (bookWarning) {
            case WARNING:
                return getServices().getColor(android.R.color.black);
            case ALERT:
            case BLOCK:
                return getServices().getColor(R.color.contrast_red);
        }
        return getServices().getColor(android.R.color.black);
    }
}
