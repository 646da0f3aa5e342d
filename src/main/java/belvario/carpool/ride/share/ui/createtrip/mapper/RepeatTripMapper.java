/*
 * Builds a Trip view model that repeats an existing TripRecord at a given departure time. It also
 * turns that time into the note text using the injected ContextDateFormatter.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.createtrip.model.Trip;
import belvario.carpool.ride.share.util.ContextDateFormatter;

public class RepeatTripMapper {
    private final ContextDateFormatter formatter;

    public RepeatTripMapper(ContextDateFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * The luggage flag is true only when the record has more than two stops, so three stops give
     * true and two give false. The note is formatted from the same date that becomes the departure
     * time, and the smoking flag is notificationsOn as passed in.
     */
    public Trip toRepeatTripViewModel(TripRecord record, long date, boolean notificationsOn) {
        return Trip.builder()
                .setPickup(record.getCurrentLocation())
                .setDropoff(record.getLastLocation())
                .setPrice(record.getPrice())
                .setSeats(record.getSettings().getSeatCount())
                .setLuggageAllowed(record.getStops().size() > 2)
                .setDepartureTime(date)
                .setNote(formatDate(date))
                .setSmokingAllowed(notificationsOn)
                .setOption(record.getCounterOffer())
                .setMusicAllowed(record.isArchived())
                .build();
    }

    /**
     * Output is the "dd MMMM" date, a comma and a space, then the formatted time. Returning an
     * empty string for the unset marker keeps the note non-null, which the Trip builder requires.
     */
    public String formatDate(long startTime) {
        // Long.MIN_VALUE marks an unset date
        if (startTime == Long.MIN_VALUE) {
            return "";
        }
        StringBuilder note = new StringBuilder();
        note.append(formatter.formatDate("dd MMMM", startTime))
                .append(", ")
                .append(formatter.formatTime(startTime));
        return note.toString();
    }
}
