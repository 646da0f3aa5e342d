/*
 * Converts trip records into TripViewModel list rows, one record at a time. Each row takes picker
 * state from the record's current and last stops and departure and arrival times looked up by stop
 * index. Driver info comes from a ProfileViewMapper that is built once per mapper with a
 * TripLabelFormatter. toTripViewModels applies toTripViewModel to each record in order.
 */
package belvario.carpool.ride.share.ui.trips.mapper;

import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.widgets.PickerState;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class TripViewModelMapper {
    private final ProfileViewMapper tripRouteMapper;

    public TripViewModelMapper() {
        tripRouteMapper = new ProfileViewMapper(new TripLabelFormatter());
    }

    /**
     * Title and hint show the current and last stop names. Single-select is set when the trip
     * starts at the first stop, and multi-select when it ends at the final stop. With 4 stops,
     * indices 0 and 3 set both flags, while indices 1 and 2 set neither.
     */
    private PickerState createRouteViewParams(TripRecord tripRecord) {
        return PickerState.newBuilder()
                .setTitle(tripRecord.getCurrentStop().getDisplayName())
                .setHint(tripRecord.getLastStop().getDisplayName())
                .setSingleSelect(tripRecord.getCurrentIndex() == 0)
                .setMultiSelect(tripRecord.getLastIndex() == (tripRecord.getStops().size() - 1))
                .build();
    }

    /**
     * Returns the timestamp of the stop at the current index. When the index is at or past the end
     * of the stop list it returns Long.MIN_VALUE instead, for example index 3 with 3 stops.
     */
    private long getDepartureTime(TripRecord tripRecord) {
        if (tripRecord.getCurrentIndex() < tripRecord.getStops().size()) {
            return tripRecord.getStops().get(tripRecord.getCurrentIndex()).getTimestamp();
        }
        return Long.MIN_VALUE;
    }

    /**
     * Same lookup as getDepartureTime, keyed by the last index, with the same Long.MIN_VALUE
     * fallback.
     */
    private long getArrivalTime(TripRecord tripRecord) {
        if (tripRecord.getLastIndex() < tripRecord.getStops().size()) {
            return tripRecord.getStops().get(tripRecord.getLastIndex()).getTimestamp();
        }
        return Long.MIN_VALUE;
    }

    /**
     * Output order and size match the input, and an empty input gives a new empty list.
     */
    public List<TripViewModel> toTripViewModels(List<TripRecord> tripRecords) {
        List<TripViewModel> tripViewModels = new ArrayList<>();
        for (TripRecord tripRecord : tripRecords) {
            tripViewModels.add(toTripViewModel(tripRecord));
        }
        return tripViewModels;
    }

    public TripViewModel toTripViewModel(TripRecord tripRecord) {
        // Arguments match TripViewModel's constructor by position. So getDuration() fills tripId,
        // which isSameItem uses as row identity, getSeatsBooked() fills seatsAvailable,
        // getCounterOffer() fills paymentOptions and isReviewed() fills isUnoptimal.
        return new TripViewModel(tripRecord.getDuration(), createRouteViewParams(tripRecord),
                tripRecord.getCurrentLocation(), tripRecord.getLastLocation(),
                getDepartureTime(tripRecord), getArrivalTime(tripRecord), tripRecord.getSeatsBooked(),
                tripRouteMapper.toProfile(tripRecord), tripRecord.getProfile().getDocumentStatus(),
                tripRecord.getSettings(), tripRecord.getCounterOffer(), tripRecord.getPrice(),
                tripRecord.isReviewed());
    }
}
