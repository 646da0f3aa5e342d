/*
 * Holds the detail-building steps shared by the driver and passenger trip mappers. buildTripInfo
 * is the entry point. It builds the route, then fills price and discount fields through five hooks
 * that each subclass implements, and then adds dates and verification flags read directly from the
 * record.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.model.TripDetails;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;
import belvario.carpool.ride.share.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

abstract class TripMapperBase<T> {
    private final DateFormatter dateFormatFactory = new DateFormatter();

    private TripDetails buildBase(TripRecord trip, TripRoute routeTag) {
        TripDetails tripInfo = new TripDetails(routeTag);
        tripInfo.setSeatsBooked(trip.getSeatsBooked());
        tripInfo.setSeatsAvailable(trip.getSettings().getSeatCount());
        // Hook outputs are stored by position: price text goes to driverName, discount price text
        // to vehicleName, hasDiscount to upcoming, discount text to note, and online payment to
        // cancelled.
        tripInfo.setDriverName(getPriceText(trip));
        tripInfo.setVehicleName(getDiscountPriceText(trip));
        tripInfo.setUpcoming(hasDiscount(trip));
        tripInfo.setNote(getDiscountText(trip));
        // Unlike the hooks, this flag always reads the counter offer's discount, whichever
        // subclass runs.
        tripInfo.setReviewed(trip.getCounterOffer().getDiscount().amount() != 0);
        tripInfo.setCancelled(hasOnlinePayment(trip));

        return tripInfo;
    }

    private TripRoute buildRouteInfo(TripRecord trip, boolean includeInterStops) {
        TripRoute tripRoute = new TripRoute(
                trip.getCurrentStop().getDisplayName(),
                trip.getLastStop().getDisplayName());

        tripRoute.setFirstStop(trip.getCurrentIndex() == 0);
        // The last-stop flag needs lastIndex to equal the final position of the stops list, e.g.
        // index 4 of 5 stops.
        tripRoute.setLastStop(trip.getLastIndex() == trip.getStops().size() - 1);

        // The indexes must differ by at least 2 for a stop to lie between them, e.g. 1 and 4 give
        // true, 1 and 2 give false.
        boolean hasIntermediateStops = trip.getLastIndex() - trip.getCurrentIndex() > 1;
        tripRoute.setHasIntermediateStops(hasIntermediateStops);

        if (includeInterStops) {
            if (hasIntermediateStops) {
                // Stops strictly between the current and the last index
                List<String> stops = new ArrayList<>();
                // The sublist end is exclusive, so current index 1 and last index 4 give stops 2
                // and 3. The list is left unset when the caller skips intermediate stops or none
                // exist.
                for (TripPoint stop : trip.getStops().subList(trip.getCurrentIndex() + 1, trip.getLastIndex())) {
                    stops.add(stop.getLocation().name());
                }
                tripRoute.setIntermediateStops(stops);
            }
        }

        return tripRoute;
    }

    TripDetails buildTripInfo(TripRecord trip, boolean includeInterStops) {
        TripDetails tripInfo = buildBase(trip, buildRouteInfo(trip, includeInterStops));

        // The start date uses the full month name, while the request date below uses the short
        // month name; both formatted strings go into the address fields.
        String fromDate = dateFormatFactory.getDateFormat("MMMM dd").format(trip.getStartTime());
        tripInfo.setStartTime(trip.getStartTime());
        tripInfo.setOriginAddress(fromDate);

        String toDate = dateFormatFactory.getDateFormat("MMM dd").format(trip.getRequestedAt());
        tripInfo.setEndTime(trip.getRequestedAt());
        tripInfo.setDestinationAddress(toDate);

        tripInfo.setInstantBooking(trip.getSettings().isShareLocation());

        // The back document status decides the licence flag, and the front status decides the
        // passport flag.
        tripInfo.setLicenceVerified(trip.getProfile().getDocumentStatus().getBackStatus() == DocumentStatus.VERIFIED);
        tripInfo.setPassportVerified(trip.getProfile().getDocumentStatus().getFrontStatus() == DocumentStatus.VERIFIED);
        tripInfo.setSocialVerified(trip.getProfile().hasVerifiedUser());

        return tripInfo;
    }

    /**
     * buildBase calls the hooks in this order: price text, discount price text, discount flag,
     * discount text, online payment.
     */
    abstract String getPriceText(TripRecord tripRecord);

    protected abstract String getDiscountText(TripRecord tripRecord);

    protected abstract boolean hasDiscount(TripRecord tripRecord);

    protected abstract boolean hasOnlinePayment(TripRecord tripRecord);

    abstract String getDiscountPriceText(TripRecord tripRecord);
}
