/*
 * Assembles a TripRecord from a TripDto by handing each nested part to a mapper held in a field:
 * points to PlaceMapper, the car to CarMapper, prices to PriceConverter, comments, viewers and
 * appeals to their own mappers, and role, relation and payment options to RoleMapper,
 * TripRequestStatusMapper and RideOfferMapper. The first and last active stops decide the record's
 * start and end timestamps and its index range. Optional DTO fields are null-checked so the
 * builder keeps its defaults. mapOne and mapList both end in toTripDetails.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.cars.api.mapper.CarMapper;
import belvario.carpool.ride.share.domain.BookingState;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.PaymentStatus;
import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.mapper.response.RoleMapper;
import belvario.carpool.ride.share.model.Quantity;
import belvario.carpool.ride.share.model.RideSummary;
import belvario.carpool.ride.share.model.StatusResponse;
import belvario.carpool.ride.share.model.Trip;
import belvario.carpool.ride.share.model.TripDto;
import belvario.carpool.ride.share.util.StringUtils;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TripDetailsMapper implements Mapper {
    private final PlaceMapper waypointMapper = new PlaceMapper();
    private final CarMapper carMapper = new CarMapper();
    private final TripRequestConverter tripRequestMapper = new TripRequestConverter();
    private final PriceConverter priceConverter = new PriceConverter();
    private final TripRequestStatusMapper statusMapper = new TripRequestStatusMapper();
    private final TripCommentMapper commentMapper = new TripCommentMapper();
    private final RatingMapper ratingMapper = new RatingMapper();
    private final TripSummaryMapper summaryMapper = new TripSummaryMapper();
    private final RoleMapper roleMapper = new RoleMapper();
    private final RideOfferMapper rideOfferMapper = new RideOfferMapper();

    /**
     * Scans from the front and returns the index of the first point whose isActive is true, or -1
     * for an empty list or one with no active point; the activity pattern [false, true, true,
     * false] gives 1.
     */
    private int findFirstSelected(List<TripPoint> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isActive()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mirrors findFirstSelected but scans from the back, so [false, true, true, false] gives 2; an
     * empty list or one with no active point gives -1.
     */
    private int findLastSelected(List<TripPoint> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isActive()) {
                return i;
            }
        }
        return -1;
    }

    private Duration toSeatInfo(Quantity src) {
        return Duration.of((int) src.getNumber(), src.getUnit());
    }

    /**
     * Only the status is derived from the response; the amount is always Price.ZERO.
     */
    private PaymentSummary toPayment(StatusResponse src) {
        return PaymentSummary.of(toPaymentStatus(src), Price.ZERO);
    }

    private RideSearchParams toPaymentMethod(VehicleProfile src) {
        return this.carMapper.toSearchParams(src);
    }

    /**
     * Reuses the trip price already converted in toTripDetails, so the offer built by
     * RideOfferMapper works from the same Price as the record's estimate.
     */
    private BookingState toVehicle(RideSummary src, Price price) {
        return BookingState.builder()
            .setId(src.getId())
            .setStatus(this.statusMapper.toRequestStatus(src.getStatus()))
            .setPassengerCount(src.getSeats())
            .setOptions(this.rideOfferMapper.toRideOffer(src.getPaymentOptions(), price))
            .build();
    }

    // Splits the trip's requests by status
    private void toTripRequests(TripRecord.Builder builder, TripDto src) {
        List<TripRequest> approved = new ArrayList<>();
        List<TripRequest> pending = new ArrayList<>();
        List<TripRequest> declined = new ArrayList<>();

        // Each status string is compared case-insensitively with the enum names, so "approved" and
        // "APPROVED" both match. A null status, or one matching none of the three names, is
        // dropped, and a request is converted through TripRequestConverter only after it matches.
        for (Trip tripRequest : src.getRequests()) {
            if (TripRequest.Status.APPROVED.toString().equalsIgnoreCase(tripRequest.getStatus())) {
                approved.add(this.tripRequestMapper.toTripRequest(tripRequest));
            }
            if (TripRequest.Status.DECLINED.toString().equalsIgnoreCase(tripRequest.getStatus())) {
                pending.add(this.tripRequestMapper.toTripRequest(tripRequest));
            }
            if (TripRequest.Status.PENDING.toString().equalsIgnoreCase(tripRequest.getStatus())) {
                declined.add(this.tripRequestMapper.toTripRequest(tripRequest));
            }
        }

        builder.setRequests(approved);
        builder.setPendingRequests(pending);
        builder.setAcceptedRequests(declined);
    }

    /**
     * Only "PROCESSING" in any letter case gives PROCESSING; a null response, a null or empty
     * status, or any other text gives NONE. Locale.ENGLISH keeps the upper-casing independent of
     * the device locale.
     */
    private PaymentStatus toPaymentStatus(StatusResponse status) {
        if (status == null) {
            return PaymentStatus.NONE;
        }
        String statusText = status.getStatus();
        if (StringUtils.isNullOrEmpty(statusText) || !"PROCESSING".equals(statusText.toUpperCase(Locale.ENGLISH))) {
            return PaymentStatus.NONE;
        }
        return PaymentStatus.PROCESSING;
    }

    private TripSettings toTripSettings(TripDto src) {
        TripSettings.TripSettingsBuilder builder = TripSettings.builder();
        // The null checks let an absent field keep the builder's default instead of passing or
        // unboxing null.
        if (src.getAutoConfirmation() != null) {
            builder.setPetsAllowed(src.getAutoConfirmation());
        }
        if (src.getSeatsAvailable() != null) {
            builder.setSeatCount(src.getSeatsTotal());
        }
        if (src.getTwoOnBackseat() != null) {
            builder.setSmokingAllowed(src.getTwoOnBackseat());
        }
        if (src.getSmoking() != null) {
            builder.setAutoAccept(src.getSmoking());
        }
        if (src.getAnimals() != null) {
            builder.setMusicAllowed(src.getAnimals());
        }
        if (src.getChildren() != null) {
            builder.setInstantBook(src.getChildren());
        }
        if (src.getDescription() != null) {
            builder.setNote(src.getDescription());
        }
        // Unlike the optional fields above, baggage is set unconditionally, so handling of a
        // missing value rests with BaggageType.fromValue.
        builder.setBaggage(TripSettings.BaggageType.fromValue(src.getBaggageType()));
        return builder.build();
    }

    @Override
    public Object mapOne(Object src) {
        return toTripDetails((TripDto) src);
    }

    /**
     * Requires a point list with at least one active entry, because the first and last active
     * indexes are passed straight to points.get.
     */
    public TripRecord toTripDetails(TripDto src) {
        Profile driver = new ProfileMapper().toProfile(src.getDriver());
        List<TripPoint> points = this.waypointMapper.mapList(src.getPoints());
        Duration seats = toSeatInfo(src.getDistance());
        RideSearchParams paymentMethod = null;
        if (src.getCar() != null) {
            paymentMethod = toPaymentMethod(src.getCar());
        }

        TripRecord.Builder builder = TripRecord.newBuilder();
        builder.setRequestedAt(src.getTripId());
        builder.setStops(points);
        builder.setProfile(driver);
        builder.setSettlement(seats);
        builder.setBooking(paymentMethod);
        Price price = this.priceConverter.toPrice(src.getPrice());

        // With activity [false, true, true, false], first is 1 and last is 2, so the start time
        // comes from point 1 and the end timestamp, stored through setDuration, comes from point
        // 2. The same indexes become the current and last index.
        int first = findFirstSelected(points);
        int last = findLastSelected(points);
        builder.setDuration(points.get(last).getTimestamp());
        builder.setStartTime(points.get(first).getTimestamp());
        builder.setEstimate(price);
        builder.setWaitCount(first);
        // A missing seatsAvailable value becomes 0 instead of unboxing null.
        int selectedSeatCount = src.getSeatsAvailable() != null ? src.getSeatsAvailable() : 0;
        builder.setWaitCount(selectedSeatCount);
        builder.setCurrentIndex(first);
        builder.setLastIndex(last);
        builder.setSettings(toTripSettings(src));
        builder.setConfirmed(src.isStarted());
        builder.setFinished(src.isFinished());
        builder.setStarted(src.isDeleted());
        builder.setReviewed(src.isUnoptimalRoute());
        // Relation, role, total profit, comments, viewers, appeals and utility flags are each
        // mapped only when present, and a null or empty role string is skipped too.
        if (src.getRelation() != null) {
            builder.setStatusInfo(toVehicle(src.getRelation(), price));
        }
        if (!StringUtils.isNullOrEmpty(src.getRole())) {
            builder.setRole(this.roleMapper.toRole(src.getRole()));
        }
        if (src.getTotalProfit() != null) {
            builder.setPrice(this.priceConverter.toPrice(src.getTotalProfit()));
        }
        if (src.getComments() != null) {
            builder.setComments(this.commentMapper.mapList(src.getComments()));
        }
        builder.setCommentCount(src.getCommentsCount());
        // Sorts every entry of src.getRequests into the builder's three request lists; that list
        // is iterated directly, so it must not be null.
        toTripRequests(builder, src);
        if (src.getWhoViewed() != null) {
            builder.setDiscounts(this.ratingMapper.mapList(src.getWhoViewed()));
        }
        builder.setDeclinedCount(src.getViewersCount());
        builder.setPassengerCount(src.getTimesViewed());
        if (src.getAppeals() != null) {
            builder.setAppealState(this.summaryMapper.toSummary(src.getAppeals()));
        }
        builder.setRetryCount(src.getUnansweredRequestsCount());
        builder.setArchived(src.isBlocked());
        // The counter offer uses the same Price as the estimate. Payment info is always set, and a
        // null paymentInfo still yields a PaymentSummary with status NONE and a zero amount.
        builder.setCounterOffer(this.rideOfferMapper.toRideOffer(src.getPaymentOptions(), price));
        if (src.getUtilityFlags() != null) {
            builder.setExpired(src.getUtilityFlags().isOnlinePaymentAvailable());
        }
        builder.setPaymentInfo(toPayment(src.getPaymentInfo()));
        return builder.build();
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        for (TripDto trip : (List<TripDto>) src) {
            TripRecord details = toTripDetails(trip);
            dst.add(details);
        }
        return dst;
    }
}
