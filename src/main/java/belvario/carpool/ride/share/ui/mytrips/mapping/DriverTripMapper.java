/*
 * Converts a trip record in which the user is the driver into a DriverTrip for the trips list.
 * toDriverTrip takes shared details from TripMapperBase.buildTripInfo, which includes intermediate
 * stops, and adds one PassengerItem per request. The overridden hooks read discount and round-trip
 * data from the record's counter offer. They show the trip price unscaled by the passenger count.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.mytrips.model.DriverTrip;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.mytrips.model.TripDetails;
import belvario.carpool.ride.share.ui.mytrips.model.TripRoute;

import java.util.ArrayList;
import java.util.List;

class DriverTripMapper extends TripMapperBase<DriverTrip> {
    private final PriceFormatter priceFormatter = new PriceFormatter();

    /**
     * Items are appended with accepted requests first and then those from getRequests, so accepted
     * passengers come first; no de-duplication is done between the two lists.
     */
    private List<PassengerItem> toRequestItems(TripRecord trip) {
        List<PassengerItem> items = new ArrayList<>();
        for (TripRequest tripRequest : trip.getAcceptedRequests()) {
            items.add(toRequestItem(tripRequest));
        }

        for (TripRequest tripRequest : trip.getRequests()) {
            items.add(toRequestItem(tripRequest));
        }
        return items;
    }

    private PassengerItem toRequestItem(TripRequest tripRequest) {
        TripRoute routeTag = new TripRoute(
                tripRequest.getOrigin().name(),
                tripRequest.getDestination().name());

        Profile profile = tripRequest.getProfile();
        PassengerItem item = new PassengerItem(
                profile.getUserId(),
                routeTag,
                profile.name(),
                profile.getDisplayName());

        item.setRating(profile.getRating());
        item.setTripCount(profile.getTripCount());
        item.setAge(profile.getAge());
        item.setSeats(tripRequest.getSeats());
        // Prices by seat count, e.g. 2 seats gives "2 × " followed by the price text, 1 seat gives
        // the price text alone, and a null or Price.ZERO price gives an empty string.
        item.setPrice(priceFormatter.formatPriceWithCount(tripRequest.getEffectivePrice(), tripRequest.getSeats()));
        item.setGender(profile.getGender());
        item.setStatus(tripRequest.getStatus());
        item.setVersion(tripRequest.getVersion());
        item.setPhoneNumbers(profile.getPhoneNumbers());
        item.setReviewStatus(profile.getReviewStatus());
        // Both document flags are fixed to false here, whatever the profile holds.
        item.setPassportVerified(false);
        item.setDriverLicenceVerified(false);
        // The online-payment flag is taken from the offer's round-trip flag, and the upcoming flag
        // is true whenever the offer's discount amount is non-zero.
        item.setHasOnlinePayment(tripRequest.getOffer().isRoundTrip());
        item.setUpcoming(tripRequest.getOffer().getDiscount().amount() != 0);
        LocalizedText strings = profile.getStrings();
        // The avatar is the first localized text, or null when the profile has no strings.
        item.setAvatarUrl(strings != null ? strings.firstText() : null);
        return item;
    }

    @Override
    String getPriceText(TripRecord tripRecord) {
        // Uses the raw price text without multiplying by the passenger count, unlike the passenger
        // mapper.
        return tripRecord.getPrice().toString();
    }

    @Override
    protected String getDiscountText(TripRecord tripRecord) {
        // A whole-number amount loses its decimals, e.g. 10.0 gives "10%", while 12.5 gives
        // "12.5%".
        return priceFormatter.formatPercent(tripRecord.getCounterOffer().getDiscount().amount());
    }

    @Override
    protected boolean hasDiscount(TripRecord tripRecord) {
        return tripRecord.getCounterOffer().getDiscount().amount() != 0;
    }

    @Override
    protected boolean hasOnlinePayment(TripRecord tripRecord) {
        return tripRecord.getCounterOffer().isRoundTrip();
    }

    @Override
    String getDiscountPriceText(TripRecord tripRecord) {
        return tripRecord.getCounterOffer().getDiscount().basePrice().toString();
    }


    public DriverTrip toDriverTrip(TripRecord trip) {
        TripDetails details = buildTripInfo(trip, true);
        List<PassengerItem> items = toRequestItems(trip);
        DriverTrip result = new DriverTrip(
                trip.getDuration(), trip.getCurrentLocation().getId(),
                trip.getLastLocation().getId(), trip.getStartTime(),
                trip.isStarted(), items, details);
        // A fare exists only when the amount is strictly positive and a currency is set, so a zero
        // or negative amount gives false.
        result.setHasFare(trip.getPrice().getAmount() > 0 && trip.getPrice().getCurrency() != null);
        return result;
    }
}
