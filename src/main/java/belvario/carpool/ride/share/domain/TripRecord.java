/*
 * Parcelable record of one trip for a profile in a role, covering timing, pricing, stops,
 * requests, comments, appeal and payment state. Stops sit in one list with a current index and a
 * last index into it, and the stop and location helpers read through those indices, falling back
 * to blank values when the list is empty. On build, the Builder turns a last index of 0 into the
 * position of the final stop.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class TripRecord implements Parcelable {
    /**
     * Built from the newBuilder presets: a passenger role, no stops, requests or comments, zero
     * prices and counts, and default nested values.
     */
    public static final TripRecord DEFAULT = newBuilder().build();

    public abstract Profile.Role getRole();

    public abstract RideSearchParams getBooking();

    public abstract long getRequestedAt();

    public abstract Price getPrice();

    public abstract long getDuration();

    public abstract long getStartTime();

    public abstract boolean isConfirmed();

    public abstract boolean isExpired();

    public abstract boolean isFinished();

    public abstract BookingState getStatusInfo();

    public abstract AppealState getAppealState();

    public abstract Duration getSettlement();

    public abstract boolean isReviewed();

    public abstract boolean isArchived();

    public abstract boolean isStarted();

    public abstract int getWaitCount();

    public abstract List<TripComment> getComments();

    public abstract int getCommentCount();

    public abstract int getPassengerCount();

    public abstract List<ProfileStat> getDiscounts();

    public abstract TripOptions getCounterOffer();

    public abstract PaymentSummary getPaymentInfo();

    public abstract Builder toBuilder();

    public abstract int getSeatsBooked();

    public abstract boolean isPaid();

    public abstract Price getFare();

    public abstract int getSeatCount();

    public abstract int getDeclinedCount();

    public abstract int getRetryCount();

    /**
     * Position in getStops of the current stop; newBuilder starts it at 0.
     */
    public abstract int getCurrentIndex();

    /**
     * Position in getStops of the last stop; build replaces a 0 with the position of the final
     * stop.
     */
    public abstract int getLastIndex();

    public abstract Profile getProfile();

    public abstract Price getEstimate();

    public abstract TripSettings getSettings();

    public abstract List<TripPoint> getStops();

    public abstract List<TripRequest> getRequests();

    public abstract List<TripRequest> getAcceptedRequests();

    public abstract List<TripRequest> getPendingRequests();

    /**
     * Reads the stop at the current index; the index must lie within the list, since List.get
     * throws IndexOutOfBoundsException otherwise.
     */
    public TripPoint getCurrentStop() {
        if(!getStops().isEmpty()) {
            return getStops().get(getCurrentIndex());
        }
        // With no stops, returns a freshly built blank TripPoint instead of failing.
        return TripPoint.builder().build();
    }

    /**
     * Same lookup as getCurrentStop but using the last index, which build sets to the final stop
     * when it is left at 0.
     */
    public TripPoint getLastStop() {
        if(!getStops().isEmpty()) {
            return getStops().get(getLastIndex());
        }
        return TripPoint.builder().build();
    }

    /**
     * With stops, the current stop's location; with none, Location.EMPTY rather than the location
     * of a blank TripPoint.
     */
    public Location getCurrentLocation() {
        if(!getStops().isEmpty()) {
            return getCurrentStop().getLocation();
        }
        return Location.EMPTY;
    }

    public Location getLastLocation() {
        if(!getStops().isEmpty()) {
            return getLastStop().getLocation();
        }
        return Location.EMPTY;
    }

    /**
     * Runs Builder.build again, so the last-index rule applies once more; an index it already
     * resolved comes back unchanged.
     */
    public TripRecord copy() {
        return toBuilder().build();
    }

    /**
     * Uses the counter offer's discount base price when the discount amount is nonzero, and the
     * plain price otherwise; for example, a discount amount of 0 yields getPrice.
     */
    public Price getEffectivePrice() {
        return getCounterOffer().getDiscount().amount() != 0 ?
                getCounterOffer().getDiscount().basePrice() :
                getPrice();
    }

    /**
     * Presets most properties, including an empty stops list with both indices at 0; booking,
     * settlement, seats booked, the paid flag, fare and seat count get no preset here.
     */
    public static Builder newBuilder() {
        return new Trip
                .Builder()
                .setRequestedAt(0L)
                .setCurrentIndex(0)
                .setLastIndex(0)
                .setStartTime(0L)
                .setDuration(0L)
                .setCommentCount(0)
                .setConfirmed(false)
                .setFinished(false)
                .setStarted(false)
                .setProfile(Profile.DEFAULT)
                .setRole(Profile.Role.PASSENGER)
                .setSettings(TripSettings.DEFAULT)
                .setEstimate(Price.ZERO)
                .setStops(Collections.emptyList())
                .setRequests(Collections.emptyList())
                .setAcceptedRequests(Collections.emptyList())
                .setPendingRequests(Collections.emptyList())
                .setStatusInfo(BookingState.DEFAULT)
                .setPrice(Price.ZERO)
                .setComments(Collections.emptyList())
                .setPassengerCount(0)
                .setDiscounts(Collections.emptyList())
                .setRetryCount(0)
                .setDeclinedCount(0)
                .setReviewed(false)
                .setAppealState(AppealState.DEFAULT)
                .setWaitCount(0)
                .setArchived(false)
                .setCounterOffer(TripOptions.DEFAULT)
                .setExpired(false)
                .setPaymentInfo(PaymentSummary.DEFAULT);
    }

    /**
     * Its custom build wraps buildInstance so the last-index rule runs on every build, including
     * builds started from toBuilder.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Package-private raw build; outside callers go through build, so the index rule is not
         * skipped.
         */
        abstract TripRecord buildInstance();

        // An unset last index points at the final stop, if there is one.
        private int resolveLastIndex() {
            // With a last index of 0 and three stops it returns 2; any nonzero index, such as 1,
            // is kept. Only 0 counts as unset, so an explicit 0 with several stops is replaced
            // too.
            if(getLastIndex() == 0) {
                // A stops list that is null or empty leaves the last index at 0.
                if(getStops() == null || getStops().isEmpty()) return 0;
                return getStops().size() - 1;
            }

            return getLastIndex();
        }

        abstract int getLastIndex();

        abstract List<TripPoint> getStops();

        public TripRecord build() {
            // Only a 0 is replaced, so a builder from toBuilder keeps a resolved index such as 2
            // even if setStops then supplies five stops; set the last index again when changing
            // stops.
            setLastIndex(resolveLastIndex());

            return buildInstance();
        }

        public abstract Builder setRole(Profile.Role role);

        public abstract Builder setRequestedAt(long requestedAt);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setConfirmed(boolean confirmed);

        public abstract Builder setDuration(long duration);

        public abstract Builder setFinished(boolean finished);

        public abstract Builder setStarted(boolean started);

        public abstract Builder setBooking(RideSearchParams params);

        public abstract Builder setSettings(TripSettings settings);

        public abstract Builder setEstimate(Price estimate);

        public abstract Builder setPrice(Price price);

        public abstract Builder setStatusInfo(BookingState statusInfo);

        public abstract Builder setSettlement(Duration settlement);

        public abstract Builder setWaitCount(int waitCount);

        public abstract Builder setReviewed(boolean reviewed);

        public abstract Builder setComments(List<TripComment> comments);

        public abstract Builder setProfile(Profile profile);

        public abstract Builder setStops(List<TripPoint> stops);

        public abstract Builder setCommentCount(int commentCount);

        public abstract Builder setCurrentIndex(int currentIndex);

        public abstract Builder setArchived(boolean archived);

        public abstract Builder setLastIndex(int lastIndex);

        public abstract Builder setRequests(List<TripRequest> requests);

        public abstract Builder setAcceptedRequests(List<TripRequest> acceptedRequests);

        public abstract Builder setPendingRequests(List<TripRequest> pendingRequests);

        public abstract Builder setPassengerCount(int passengerCount);

        public abstract Builder setDiscounts(List<ProfileStat> discounts);

        public abstract Builder setRetryCount(int retryCount);

        public abstract Builder setDeclinedCount(int declinedCount);

        public abstract Builder setAppealState(AppealState appealState);

        public abstract Builder setCounterOffer(TripOptions counterOffer);

        public abstract Builder setExpired(boolean expired);

        public abstract Builder setPaymentInfo(PaymentSummary paymentInfo);
    }
}
