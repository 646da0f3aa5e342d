/*
 * Converts a trip record in which the user is a passenger into a PassengerTrip. The driver card
 * comes from ProfileViewMapper, and the shared details come from buildTripInfo without
 * intermediate stops. The pricing hooks choose between the booking's own options and the counter
 * offer through selectOption. Most price texts are multiplied by, or prefixed with, the booking's
 * passenger count.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOptions;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerTrip;
import belvario.carpool.ride.share.ui.mytrips.model.TripDetails;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripInfoTags;

public class PassengerTripMapper extends TripMapperBase<PassengerTrip> {
    private final PriceFormatter priceFormatter = new PriceFormatter();

    private final ProfileViewMapper profileMapper;
    /**
     * Built once per mapper and reused for every record, so each record's settings are turned into
     * tags with tag display switched on.
     */
    private final TripInfoTags tripInfoOptions = TripInfoTags.builder()
            .setShowTags(true)
            .build();

    public PassengerTripMapper(ProfileViewMapper mapper) {
        profileMapper = mapper;
    }

    /**
     * Upcoming trips show the base price of the selected options' discount. Other trips show the
     * trip price.
     */
    private Price selectPrice(TripRecord tripRecord, TripDetails details) {
        // details.isUpcoming was set from hasDiscount in buildBase, so the base price is chosen
        // exactly when the selected options carry a non-zero discount.
        if (details.isUpcoming()) {
            return selectOption(tripRecord).getDiscount().basePrice();
        }
        return tripRecord.getPrice();
    }

    private TripOptions selectOption(TripRecord tripRecord) {
        if (hasOption(tripRecord)) {
            return tripRecord.getStatusInfo().getOptions();
        }
        return tripRecord.getCounterOffer();
    }

    private boolean hasOption(TripRecord tripRecord) {
        // This is a reference check against the DEFAULT instance, so any other options object
        // counts as a real option, even one holding the same values.
        return tripRecord.getStatusInfo().getOptions() != TripOptions.DEFAULT;
    }

    @Override
    String getPriceText(TripRecord tripRecord) {
        // For a booking with 3 passengers this gives "3 × " followed by the price text.
        return priceFormatter.formatPriceForBooking(tripRecord, tripRecord.getPrice());
    }

    @Override
    protected String getDiscountText(TripRecord tripRecord) {
        // This choice is based on a non-zero discount amount rather than on selectOption's DEFAULT
        // check. Options with a zero discount therefore fall back to the counter offer here.
        TripOptions options = tripRecord.getStatusInfo().getOptions().getDiscount().amount() != 0
                ? tripRecord.getStatusInfo().getOptions()
                : tripRecord.getCounterOffer();
        Price price = options.getDiscount().fee();
        // The fee is multiplied by the passenger count, e.g. a fee of 100 for 2 passengers is
        // shown as a total of 200.
        return priceFormatter.formatPrice(tripRecord, price);
    }

    @Override
    protected boolean hasDiscount(TripRecord tripRecord) {
        return selectOption(tripRecord).getDiscount().amount() != 0;
    }

    @Override
    protected boolean hasOnlinePayment(TripRecord tripRecord) {
        return selectOption(tripRecord).isRoundTrip();
    }

    @Override
    String getDiscountPriceText(TripRecord tripRecord) {
        TripOptions options = selectOption(tripRecord);
        Price price = options.getDiscount().basePrice();
        return priceFormatter.formatPriceForBooking(tripRecord, price);
    }


    public PassengerTrip toPassengerTrip(TripRecord record) {
        DriverInfo profile = profileMapper.toProfile(record);
        // The details must be built before selectPrice runs on the note line, because selectPrice
        // reads their upcoming flag.
        TripDetails details = buildTripInfo(record, false);
        PassengerTrip passengerTrip = new PassengerTrip(
                record.getDuration(), record.getCurrentLocation().getId(),
                record.getLastLocation().getId(),
                record.getStartTime(),
                record.isStarted(),
                profile,
                details,
                record.getStatusInfo().getStatus(),
                tripInfoOptions.tagsFor(record.getSettings()),
                record);

        // The note holds the total for all passengers, e.g. a price of 250 with 2 passengers shows
        // 500.
        passengerTrip.setNote(priceFormatter.formatPrice(record, selectPrice(record, details)));
        passengerTrip.setCount(record.getStatusInfo().getPassengerCount());
        passengerTrip.setPhoneNumbers(record.getProfile().getPhoneNumbers());
        return passengerTrip;
    }
}
