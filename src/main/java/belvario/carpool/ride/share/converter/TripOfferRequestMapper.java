/*
 * Turns a domain TripOffer into a TripOfferRequest model. It copies the offer's scalar values and
 * flags and sets price and currency together. It converts the route Duration into a TimeInterval,
 * each stop into a LocationRequest, the end time into an ISO string, and the pricing config into
 * nested payment-option requests. Timestamps are formatted by one IsoDateParser and meet points by
 * one MeetPointMapper, both created in the constructor. mapList throws
 * UnsupportedOperationException, so only single offers convert.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.BankCardBind;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.trip.request.MeetPointMapper;
import belvario.carpool.ride.share.trip.request.TimeInterval;
import belvario.carpool.ride.share.trip.request.TripOfferRequest;
import belvario.carpool.ride.share.trip.request.TripOfferRequest.LocationRequest;
import belvario.carpool.ride.share.trip.request.TripOfferRequest.PaymentOptionsRequest;
import belvario.carpool.ride.share.trip.request.TripOfferRequest.PaymentOptionsRequest.CreditCardRequest;
import belvario.carpool.ride.share.trip.request.TripOfferRequest.PaymentOptionsRequest.DiscountRequest;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

public class TripOfferRequestMapper implements Mapper {

    private final IsoDateParser timeConverter;
    private final MeetPointMapper extraMapper;

    public TripOfferRequestMapper() {
        this.timeConverter = new IsoDateParser();
        this.extraMapper = new MeetPointMapper();
    }

    /**
     * One LocationRequest per stop, same order. Price, currency and meet point stay unset on
     * stops that lack them.
     */
    private List<LocationRequest> toSegments(List<TripPoint> waypoints) {
        List<LocationRequest> createWaypoints = new ArrayList<>();
        for (TripPoint waypoint : waypoints) {
            LocationRequest createWaypoint = new LocationRequest();
            // Each stop must carry a Location; a stop without one throws NullPointerException here
            // and on the map-provider line.
            createWaypoint.setId(waypoint.getLocation().getId());
            // The epoch timestamp is turned back into the ISO text form that IsoDateParser also
            // reads.
            createWaypoint.setTime(timeConverter.formatIso(waypoint.getTimestamp()));
            Price price = waypoint.getPrice();
            if (price != null) {
                createWaypoint.setPrice(price.getAmount());
                createWaypoint.setCurrency(price.getCurrency());
            }
            if (waypoint.getMeetPoint() != null) {
                createWaypoint.setMeetPoint(extraMapper.toMeetPoint(waypoint.getMeetPoint()));
            }
            // Always set, even when the provider is unknown, in which case it becomes the empty
            // string.
            createWaypoint.setMapProvider(mapProviderName(waypoint.getLocation().getMapProvider()));
            createWaypoints.add(createWaypoint);
        }
        return createWaypoints;
    }

    private TimeInterval toContact(Duration value) {
        TimeInterval contact = new TimeInterval();
        // The Duration's milliseconds value becomes the interval number, paired with the unit the
        // Duration reports.
        contact.setNumber(value.milliseconds());
        contact.setUnit(value.unit());
        return contact;
    }

    /**
     * This is the reverse of PlaceMapper's parsing: GOOGLE gives "google" and YANDEX gives
     * "yandex". UNKNOWN or null gives an empty string, so "yandex" survives a read-and-write round
     * trip but an unrecognized provider is sent back as "".
     */
    private String mapProviderName(Location.MapProvider mapProvider) {
        if (Location.MapProvider.GOOGLE.equals(mapProvider)) {
            return "google";
        }
        if (Location.MapProvider.YANDEX.equals(mapProvider)) {
            return "yandex";
        }
        return "";
    }

    @Override
    public Object mapOne(Object from) {
        return toTripOfferRequest((TripOffer) from);
    }

    public TripOfferRequest toTripOfferRequest(TripOffer from) {
        TripOfferRequest content = new TripOfferRequest();
        // The baggage value is sent only when a baggage type is set; otherwise the request field
        // keeps its default.
        if (from.baggageType() != null) {
            content.setBaggageType(from.baggageType().getValue());
        }
        content.setAutoConfirmation(from.verified());
        content.setAllowChildren(from.instantBook());
        content.setSeats(from.seats());
        content.setAllowAnimals(from.pets());
        content.setAllowSmokers(from.luggage());
        content.setTwoOnBackseat(from.smoking());
        // Price and currency are set together, and only when a base price exists.
        if (from.basePrice() != null) {
            content.setPrice(from.basePrice().getAmount());
            content.setCurrency(from.basePrice().getCurrency());
        }
        // The route is optional; with no route, the distance stays unset.
        if (from.route() != null) {
            content.setDistance(toContact(from.route()));
        }
        content.setCar(from.deadline());
        content.setDescription(from.note());
        // Stops are converted only when the list is non-null, and an empty list gives an empty
        // locations list.
        if (from.stops() != null) {
            content.setLocations(toSegments(from.stops()));
        }
        // Only a positive end time is sent; for example, 0 leaves the return time unset.
        if (from.endTime() > 0) {
            content.setReturnTime(timeConverter.formatIso(from.endTime()));
        }
        CardBindingConfig paymentOptions = from.pricing();
        // The payment block is built only when pricing config exists, and it then always contains
        // both a credit-card part and a discount part.
        if (paymentOptions != null) {
            PaymentOptionsRequest paymentOptionsRequest = new PaymentOptionsRequest();
            CreditCardRequest creditCardRequest = new CreditCardRequest();
            creditCardRequest.setEnabled(paymentOptions.isEnabled());
            // The card is compared by identity with the shared BankCardBind.EMPTY constant, and
            // the bind id is sent only for any other card object.
            if (paymentOptions.getCard() != BankCardBind.EMPTY) {
                creditCardRequest.setBindId(paymentOptions.getCard().getId());
            }
            paymentOptionsRequest.setCreditCard(creditCardRequest);
            DiscountRequest discountsRequest = new DiscountRequest();
            // The discount percent is taken from the config's amount.
            discountsRequest.setPercent(paymentOptions.getAmount());
            paymentOptionsRequest.setDiscounts(discountsRequest);
            content.setPaymentOptions(paymentOptionsRequest);
        }
        // The setter is called only for true, so a false value leaves the request default
        // untouched.
        if (from.cancelled()) content.setModifyReturnTrip(from.cancelled());
        content.setSoft(from.completed());
        return content;
    }

    @Override
    public List mapList(List from) {
        // Always throws, so lists of offers cannot be mapped through this mapper.
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }
}
