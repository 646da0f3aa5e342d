/*
 * Flattens a Trip into an Android Parcel and rebuilds it. writeToParcel writes 33 values in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that sequence, passing them
 * positionally to the constructor, which forwards them unchanged to Trip. Parcel values carry no
 * names, so position is the only link between a written getter and a constructor parameter.
 * Adding, removing or reordering one value means editing the write list, the read list and the
 * constructor together, or every later read lands on the wrong type.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableTrip extends Trip {
    /**
     * Android looks up this public static CREATOR field when unparcelling. Every nested Parcelable
     * and list element here is resolved with the class loader of TripRecord.
     */
    public static final Parcelable.Creator<ParcelableTrip> CREATOR = new Parcelable.Creator<ParcelableTrip>() {
        @Override
        public ParcelableTrip[] newArray(int size) {
            return new ParcelableTrip[size];
        }

        @Override
        public ParcelableTrip createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so these reads consume the parcel in exactly
            // the order writeToParcel produced it. Booleans come back as readInt() == 1, so only a
            // stored 1 is true and any other int reads as false.
            return new ParcelableTrip(
                    in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,

                    in.<RideSearchParams>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.<Profile>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.<Price>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.<Price>readParcelable(
                            TripRecord.class.getClassLoader()),
                    Enum.valueOf(Profile.Role.class, in.readString()),
                    in.<TripSettings>readParcelable(
                            TripRecord.class.getClassLoader()),

                    in.<TripPoint>readArrayList(
                            TripRecord.class.getClassLoader()),
                    in.<TripRequest>readArrayList(
                            TripRecord.class.getClassLoader()),
                    in.<TripRequest>readArrayList(
                            TripRecord.class.getClassLoader()),
                    in.<TripRequest>readArrayList(
                            TripRecord.class.getClassLoader()),

                    in.<BookingState>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.<Duration>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.<TripComment>readArrayList(
                            TripRecord.class.getClassLoader()),
                    in.readInt(),
                    in.<ProfileStat>readArrayList(
                            TripRecord.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),

                    in.<AppealState>readParcelable(
                            TripRecord.class.getClassLoader()),

                    in.readInt(),
                    in.readInt() == 1,
                    in.<TripOptions>readParcelable(
                            TripRecord.class.getClassLoader()),
                    in.readInt() == 1,
                    in.<PaymentSummary>readParcelable(
                            TripRecord.class.getClassLoader()));
        }
    };

    /**
     * Package-private; every argument is passed straight to Trip in the same order, with no checks
     * here.
     */
    ParcelableTrip(
            long request,
            long booking,
            long startTime,
            int seats,
            boolean isStarted,
            boolean isFinished,
            boolean isPaid,
            int currentIndex,
            int lastIndex,
            boolean isReviewed,

            RideSearchParams search,
            Profile passenger,
            Price price,
            Price originalPrice,
            Profile.Role role,
            TripSettings settings,

            List<TripPoint> points,
            List<TripRequest> pendingRequests,
            List<TripRequest> otherPassengersDropoff,
            List<TripRequest> otherPassengersPickup,

            BookingState bookingStatus,
            Duration delay,
            List<TripComment> comments,
            int additionalCommentCount,
            List<ProfileStat> fines,
            int commentMinLevel,
            int commentMaxLevel,

            AppealState appealState,

            int confirmedSeats,
            boolean isReadyToCancel,
            TripOptions tripOptions,
            boolean isConfirmed,
            PaymentSummary paymentSummary) {
        super(
                request,
                booking,
                startTime,
                seats,
                isStarted,
                isFinished,
                isPaid,
                currentIndex,
                lastIndex,
                isReviewed,

                search,
                passenger,
                price,
                originalPrice,
                role,
                settings,

                points,
                pendingRequests,
                otherPassengersDropoff,
                otherPassengersPickup,

                bookingStatus,
                delay,
                comments,
                additionalCommentCount,
                fines,
                commentMinLevel,
                commentMaxLevel,

                appealState,

                confirmedSeats,
                isReadyToCancel,
                tripOptions,
                isConfirmed,
                paymentSummary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first three longs and the int after them fill the constructor's first four
        // parameters by position, since createFromParcel feeds them back in write order.
        dest.writeLong(getDuration());
        dest.writeLong(getStartTime());
        dest.writeLong(getRequestedAt());
        dest.writeInt(getSeatsBooked());
        // Booleans are stored as 1 or 0 ints, because the reader decodes them with == 1.
        dest.writeInt(isStarted() ? 1 : 0);
        dest.writeInt(isFinished() ? 1 : 0);
        dest.writeInt(isPaid() ? 1 : 0);
        dest.writeInt(getCurrentIndex());
        dest.writeInt(getLastIndex());
        dest.writeInt(isReviewed() ? 1 : 0);

        // writeParcelable records each object's class along with its contents, so readParcelable
        // can find the matching CREATOR. These four fill the search, passenger, price and
        // originalPrice slots in order.
        dest.writeParcelable(getBooking(), flags);
        dest.writeParcelable(getProfile(), flags);
        dest.writeParcelable(getPrice(), flags);
        dest.writeParcelable(getFare(), flags);

        // The role travels as its constant name, so getRole() must be non-null here. A name that
        // matches no Profile.Role constant makes Enum.valueOf throw on read.
        dest.writeString(getRole().name());
        dest.writeParcelable(getSettings(), flags);

        // The four lists are written with writeList and read with readArrayList, which rebuilds
        // each element from its own parcel encoding. Their order must match the reader's points,
        // pendingRequests, otherPassengersDropoff and otherPassengersPickup parameters.
        dest.writeList(getStops());
        dest.writeList(getRequests());
        dest.writeList(getAcceptedRequests());
        dest.writeList(getPendingRequests());

        dest.writeParcelable(getStatusInfo(), flags);
        dest.writeParcelable(getSettlement(), flags);
        dest.writeList(getComments());
        // Plain ints sit between the lists and the nested objects here. Dropping one shifts every
        // later read onto the wrong type.
        dest.writeInt(getCommentCount());
        dest.writeList(getDiscounts());
        dest.writeInt(getSeatCount());
        dest.writeInt(getPassengerCount());

        // The appeal state sits alone between the int block and the final five values, matching
        // its place in the reader.
        dest.writeParcelable(getAppealState(), flags);

        // The last five alternate between ints, 1/0 booleans and nested objects. They fill
        // confirmedSeats, isReadyToCancel, tripOptions, isConfirmed and paymentSummary.
        dest.writeInt(getRetryCount());
        dest.writeInt(isConfirmed() ? 1 : 0);
        dest.writeParcelable(getCounterOffer(), flags);
        dest.writeInt(isArchived() ? 1 : 0);
        dest.writeParcelable(getPaymentInfo(), flags);
    }

}
