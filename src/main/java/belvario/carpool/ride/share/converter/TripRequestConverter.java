/*
 * Converts Trip network records into TripRequest domain objects. Both endpoints become Locations
 * whose time strings are parsed to long timestamps, and the passenger becomes a Profile. Status
 * and ride offer come from their own mappers, and the price is chosen from the raw or plain price.
 * mapList applies the same conversion to each element in order.
 */
package belvario.carpool.ride.share.converter;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.mapper.LocationMapper;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.model.Trip;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

/** Converts trip requests to the domain model. */
public class TripRequestConverter implements Mapper {

    /**
     * This mapper builds the ride offer from the trip's payment options together with the price
     * already chosen in toTripRequest.
     */
    private final RideOfferMapper paymentCalculator = new RideOfferMapper();
    private final LocationMapper locationConverter = new LocationMapper();
    private final ProfileMapper profileConverter = new ProfileMapper();
    private final PriceConverter priceConverter = new PriceConverter();
    private final TripRequestStatusMapper statusConverter = new TripRequestStatusMapper();
    private final IsoDateParser timestampParser = new IsoDateParser();

    @Override
    public Object mapOne(Object value) {
        return toTripRequest((Trip) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        for (Trip value: (List<Trip>) values) {
            result.add(toTripRequest(value));
        }
        return result;
    }

    public TripRequest toTripRequest(Trip data) {
        Location source = locationConverter.toLocation(data.getFromLocation());
        Location destination = locationConverter.toLocation(data.getToLocation());
        // Both endpoint locations must be non-null because getTime is called on them directly.
        // Only an empty or null time string is tolerated, and it becomes 0.
        long timeSource = parseTimestamp(data.getFromLocation().getTime());
        long timeDestination = parseTimestamp(data.getToLocation().getTime());
        Profile passenger = profileConverter.toProfile(data.getPassenger());
        // The request id and the trip id are both read as long values and later go to setId and
        // setVersion.
        long requestNumber = data.getId();
        long tripNumber = data.getTripId();
        int passengersCount = data.getSeats();

        // Price.ZERO is the fallback when neither price is present. The raw price takes priority:
        // if both are set, only rawPrice is converted; if only price is set, price is used.
        Price price = Price.ZERO;
        if (data.getRawPrice() != null) {
            price = priceConverter.toPrice(data.getRawPrice());
        } else if (data.getPrice() != null) {
            price = priceConverter.toPrice(data.getPrice());
        }

        TripRequest.Status status = statusConverter.toRequestStatus(data.getStatus());

        return TripRequest.builder()
                .setId(requestNumber)
                .setVersion(tripNumber)
                .setProfile(passenger)
                .setOrigin(source)
                .setDestination(destination)
                .setMinTime(timeSource)
                .setMaxTime(timeDestination)
                .setSeats(passengersCount)
                .setStatus(status)
                .setPrice(price)
                .setOffer(paymentCalculator.toRideOffer(data.getPaymentOptions(), price))
                .build();
    }

    private long parseTimestamp(String dateTime) {
        // TextUtils.isEmpty treats null and "" alike, so either one returns 0L without reaching
        // the parser.
        if (TextUtils.isEmpty(dateTime)) {
            return 0L;
        } else {
            return timestampParser.parseIsoDateTime(dateTime);
        }
    }
}
