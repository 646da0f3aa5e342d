/*
 * Maps a booking warning level to the passenger's message text, text colour and button background
 * drawable. All three messages use the same plural resource through
 * WarningFormatter.getQuantityText and differ only in their template. WARNING maps to orange and
 * the yellow background, and ALERT and BLOCK share red. Levels outside these three fall back to an
 * empty message, the primary colour and the plain background.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class PassengerWarningFormatter extends WarningFormatter {

    public PassengerWarningFormatter(ResourceProvider services) {
        super(services);
    }

    /**
     * passengers both selects the plural form and fills it, so for 3 the template receives the
     * form chosen for 3, formatted with 3.
     */
    private String stoppedMessage(int passengers) {
        return getQuantityText(R.string.trip_book_requests_passenger_warning_stopped,
                R.plurals.passengers_still_waits, passengers);
    }

    private String redMessage(int passengers) {
        return getQuantityText(R.string.trip_book_requests_passenger_warning_red,
                R.plurals.passengers_still_waits, passengers);
    }

    private String yellowMessage(int passengers) {
        return getQuantityText(R.string.trip_book_requests_passenger_warning_yellow,
                R.plurals.passengers_still_waits, passengers);
    }

    public String getMessage(TripBookWarning bookWarning, int passengers) {
        switch (bookWarning) {
            case WARNING:
                return yellowMessage(passengers);
            case ALERT:
                return redMessage(passengers);
            case BLOCK:
                return stoppedMessage(passengers);
        }
        // Reached only for levels not cased above, which get no message text.
        return "";
    }

    public int getColor(TripBookWarning bookWarning) {
        switch (bookWarning) {
            case WARNING:
                return getServices().getColor(R.color.contrast_orange);
            case ALERT:
            case BLOCK:
                return getServices().getColor(R.color.contrast_red);
        }
        return getServices().getColor(R.color.colorPrimary);
    }

    /**
     * Returns a drawable resource id, not a loaded Drawable, and the plain background id is the
     * result for any level not listed.
     */
    public int getBackgroundRes(TripBookWarning bookWarning) {
        switch (bookWarning) {
            case WARNING:
                return R.drawable.search_button_yellow_background;
            case ALERT:
            case BLOCK:
                return R.drawable.search_button_red_background;
        }
        return R.drawable.search_button_background;
    }
}
