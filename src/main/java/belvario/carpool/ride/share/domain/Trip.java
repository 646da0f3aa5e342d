/*
 * Holds one immutable trip record. The constructor null-checks the required references and stores
 * every value. The accessors inherited from TripRecord read those fields back, and equals,
 * hashCode and toString cover all thirty-three fields. The nested Builder keeps the same values in
 * boxed fields, so an unset value stays null, and buildInstance refuses to create a record until
 * every required value is present; it then constructs a ParcelableTrip. toBuilder seeds a Builder
 * from any TripRecord through its accessors, so a record can be copied, changed through setters
 * and rebuilt. Several accessor and setter names pair with fields of other names, so those
 * pairings are noted where they occur.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class Trip extends TripRecord {
    /**
     * Every reference argument except car and distance is required. A null one throws
     * NullPointerException naming the field, and the checks run in argument order, so the first
     * null stops construction. Because of these checks, equals, hashCode and toString can use the
     * required fields without null tests. Lists are kept by reference exactly as passed in.
     * Primitive arguments need no check and accept any value, including negative counts or
     * indexes.
     */
    Trip(long tripId, long departureTime, long arrivalTime, int seatsAvailable, boolean started, boolean finished, boolean deleted, int fromLocationIndex, int toLocationIndex, boolean unoptimal, RideSearchParams car, Profile driver, Price price, Price profit, Profile.Role role, TripSettings settings, List<TripPoint> tripPoints, List<TripRequest> approved, List<TripRequest> pending, List<TripRequest> declined, BookingState relation, Duration distance, List<TripComment> comments, int commentsCount, List<ProfileStat> viewers, int viewersCount, int numberOfViews, AppealState appeals, int unansweredRequestsCount, boolean blocked, TripOptions paymentOptions, boolean onlinePaymentAvailable, PaymentSummary paymentInfo) {
        this.tripId = tripId;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.seatsAvailable = seatsAvailable;
        this.started = started;
        this.finished = finished;
        this.deleted = deleted;
        this.fromLocationIndex = fromLocationIndex;
        this.toLocationIndex = toLocationIndex;
        this.unoptimal = unoptimal;
        // car may be null. equals treats two null cars as equal, and hashCode counts a null car as
        // 0.
        this.car = car;
        if (driver == null) {
            throw new NullPointerException("Null driver");
        }
        this.driver = driver;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        if (profit == null) {
            throw new NullPointerException("Null profit");
        }
        this.profit = profit;
        if (role == null) {
            throw new NullPointerException("Null role");
        }
        this.role = role;
        if (settings == null) {
            throw new NullPointerException("Null settings");
        }
        this.settings = settings;
        if (tripPoints == null) {
            throw new NullPointerException("Null tripPoints");
        }
        this.tripPoints = tripPoints;
        if (approved == null) {
            throw new NullPointerException("Null approved");
        }
        this.approved = approved;
        if (pending == null) {
            throw new NullPointerException("Null pending");
        }
        this.pending = pending;
        if (declined == null) {
            throw new NullPointerException("Null declined");
        }
        this.declined = declined;
        if (relation == null) {
            throw new NullPointerException("Null relation");
        }
        this.relation = relation;
        // distance is the second optional reference and may be null; it gets the same null
        // handling as car.
        this.distance = distance;
        if (comments == null) {
            throw new NullPointerException("Null comments");
        }
        this.comments = comments;
        this.commentsCount = commentsCount;
        if (viewers == null) {
            throw new NullPointerException("Null viewers");
        }
        this.viewers = viewers;
        this.viewersCount = viewersCount;
        this.numberOfViews = numberOfViews;
        if (appeals == null) {
            throw new NullPointerException("Null appeals");
        }
        this.appeals = appeals;
        this.unansweredRequestsCount = unansweredRequestsCount;
        this.blocked = blocked;
        if (paymentOptions == null) {
            throw new NullPointerException("Null paymentOptions");
        }
        this.paymentOptions = paymentOptions;
        this.onlinePaymentAvailable = onlinePaymentAvailable;
        if (paymentInfo == null) {
            throw new NullPointerException("Null paymentInfo");
        }
        this.paymentInfo = paymentInfo;
    }

    /**
     * Every field is final and set once in the constructor, and the getters hand back the stored
     * references directly.
     */
    private final long tripId;
    private final long departureTime;
    private final long arrivalTime;
    private final int seatsAvailable;
    private final boolean started;
    private final boolean finished;
    private final boolean deleted;
    private final int fromLocationIndex;
    private final int toLocationIndex;
    private final boolean unoptimal;
    private final RideSearchParams car;
    private final Profile driver;
    private final Price price;
    private final Price profit;
    private final Profile.Role role;
    private final TripSettings settings;
    private final List<TripPoint> tripPoints;
    private final List<TripRequest> approved;
    private final List<TripRequest> pending;
    private final List<TripRequest> declined;
    private final BookingState relation;
    private final Duration distance;
    private final List<TripComment> comments;
    private final int commentsCount;
    private final List<ProfileStat> viewers;
    private final int viewersCount;
    private final int numberOfViews;
    private final AppealState appeals;
    private final int unansweredRequestsCount;
    private final boolean blocked;
    private final TripOptions paymentOptions;
    private final boolean onlinePaymentAvailable;
    private final PaymentSummary paymentInfo;

    @Override
    public RideSearchParams getBooking() {
        // getBooking returns car and may therefore return null.
        return this.car;
    }

    @Override
    public Price getPrice() {
        return this.price;
    }

    @Override
    public long getDuration() {
        // getDuration returns tripId, the field the builder's setRequestedAt fills. The arrival
        // time is read by getRequestedAt and written by setDuration.
        return this.tripId;
    }

    @Override
    public long getStartTime() {
        return this.departureTime;
    }

    @Override
    public boolean isConfirmed() {
        // isConfirmed reads blocked, which the builder's setArchived fills. setConfirmed writes
        // started instead.
        return this.blocked;
    }

    @Override
    public BookingState getStatusInfo() {
        return this.relation;
    }

    @Override
    public Duration getSettlement() {
        // getSettlement returns distance; it is the other accessor, besides getBooking, that can
        // return null.
        return this.distance;
    }

    @Override
    public List<TripComment> getComments() {
        return this.comments;
    }

    @Override
    public int getCommentCount() {
        return this.commentsCount;
    }

    @Override
    public List<ProfileStat> getDiscounts() {
        // getDiscounts returns the viewers list, which setDiscounts fills.
        return this.viewers;
    }

    @Override
    public int getSeatCount() {
        // getSeatCount returns viewersCount, not seatsAvailable.
        return this.viewersCount;
    }

    @Override
    public int getPassengerCount() {
        // getPassengerCount returns numberOfViews, which setPassengerCount fills.
        return this.numberOfViews;
    }

    @Override
    public AppealState getAppealState() {
        return this.appeals;
    }

    @Override
    public int getRetryCount() {
        // getRetryCount returns unansweredRequestsCount, which setRetryCount fills.
        return this.unansweredRequestsCount;
    }

    @Override
    public TripOptions getCounterOffer() {
        // getCounterOffer returns paymentOptions, which setCounterOffer fills.
        return this.paymentOptions;
    }

    @Override
    public PaymentSummary getPaymentInfo() {
        return this.paymentInfo;
    }

    @Override
    public TripRecord.Builder toBuilder() {
        // Returns a Builder preloaded with every value of this record. Setters then change only
        // the builder, never this record, and building yields a new record. With no setter calls,
        // the rebuilt record holds the same values.
        return new Builder(this);
    }

    /**
     * The boxed fields start null to mark a value as unset. Setters for required references reject
     * null at once, while buildInstance reports every still-unset required property together in a
     * single exception.
     */
    static final class Builder extends TripRecord.Builder {
        private Long tripId;
        private Long departureTime;
        private Long arrivalTime;
        private Integer seatsAvailable;
        private Boolean started;
        private Boolean finished;
        private Boolean deleted;
        private Integer fromLocationIndex;
        private Integer toLocationIndex;
        private Boolean unoptimal;
        private RideSearchParams car;
        private Profile driver;
        private Price price;
        private Price profit;
        private Profile.Role role;
        private TripSettings settings;
        private List<TripPoint> tripPoints;
        private List<TripRequest> approved;
        private List<TripRequest> pending;
        private List<TripRequest> declined;
        private BookingState relation;
        private Duration distance;
        private List<TripComment> comments;
        private Integer commentsCount;
        private List<ProfileStat> viewers;
        private Integer viewersCount;
        private Integer numberOfViews;
        private AppealState appeals;
        private Integer unansweredRequestsCount;
        private Boolean blocked;
        private TripOptions paymentOptions;
        private Boolean onlinePaymentAvailable;
        private PaymentSummary paymentInfo;

        /**
         * A fresh builder has nothing set, so buildInstance fails until each required property has
         * been given a value.
         */
        Builder() {
        }

        /**
         * Reads each value through the TripRecord accessors and boxes the primitives, so
         * afterwards every required property counts as set. car and distance are copied even when
         * null. Each accessor feeds the field it returns; for example, getDuration feeds tripId
         * and isArchived feeds onlinePaymentAvailable. The copy therefore keeps each value in its
         * own field.
         */
        private Builder(TripRecord tripRecord) {
            this.tripId = Long.valueOf(tripRecord.getDuration());
            this.departureTime = Long.valueOf(tripRecord.getStartTime());
            this.arrivalTime = Long.valueOf(tripRecord.getRequestedAt());
            this.seatsAvailable = Integer.valueOf(tripRecord.getSeatsBooked());
            this.started = Boolean.valueOf(tripRecord.isStarted());
            this.finished = Boolean.valueOf(tripRecord.isFinished());
            this.deleted = Boolean.valueOf(tripRecord.isPaid());
            this.fromLocationIndex = Integer.valueOf(tripRecord.getCurrentIndex());
            this.toLocationIndex = Integer.valueOf(tripRecord.getLastIndex());
            this.unoptimal = Boolean.valueOf(tripRecord.isReviewed());
            this.car = tripRecord.getBooking();
            this.driver = tripRecord.getProfile();
            this.price = tripRecord.getPrice();
            this.profit = tripRecord.getFare();
            this.role = tripRecord.getRole();
            this.settings = tripRecord.getSettings();
            this.tripPoints = tripRecord.getStops();
            this.approved = tripRecord.getRequests();
            this.pending = tripRecord.getAcceptedRequests();
            this.declined = tripRecord.getPendingRequests();
            this.relation = tripRecord.getStatusInfo();
            this.distance = tripRecord.getSettlement();
            this.comments = tripRecord.getComments();
            this.commentsCount = Integer.valueOf(tripRecord.getCommentCount());
            this.viewers = tripRecord.getDiscounts();
            this.viewersCount = Integer.valueOf(tripRecord.getSeatCount());
            this.numberOfViews = Integer.valueOf(tripRecord.getPassengerCount());
            this.appeals = tripRecord.getAppealState();
            this.unansweredRequestsCount = Integer.valueOf(tripRecord.getRetryCount());
            this.blocked = Boolean.valueOf(tripRecord.isConfirmed());
            this.paymentOptions = tripRecord.getCounterOffer();
            this.onlinePaymentAvailable = Boolean.valueOf(tripRecord.isArchived());
            this.paymentInfo = tripRecord.getPaymentInfo();
        }

        @Override
        TripRecord buildInstance() {
            // Collects the name of every unset required property, each with a leading space,
            // before failing, so one exception lists all of them. For example, if tripId and price
            // are missing, the message is "Missing required properties: tripId price". Some listed
            // names differ from the field name, such as isStarted for started.
            StringBuilder str = new StringBuilder();
            if (this.tripId == null) {
                str.append(" tripId");
            }
            if (this.departureTime == null) {
                str.append(" departureTime");
            }
            if (this.arrivalTime == null) {
                str.append(" arrivalTime");
            }
            if (this.seatsAvailable == null) {
                str.append(" seatsAvailable");
            }
            if (this.started == null) {
                str.append(" isStarted");
            }
            if (this.finished == null) {
                str.append(" isFinished");
            }
            if (this.deleted == null) {
                str.append(" isDeleted");
            }
            if (this.fromLocationIndex == null) {
                str.append(" fromLocationIndex");
            }
            if (this.toLocationIndex == null) {
                str.append(" toLocationIndex");
            }
            if (this.unoptimal == null) {
                str.append(" isUnoptimal");
            }
            // car is not checked here, because a null car is allowed in the record.
            if (this.driver == null) {
                str.append(" driver");
            }
            if (this.price == null) {
                str.append(" price");
            }
            if (this.profit == null) {
                str.append(" profit");
            }
            if (this.role == null) {
                str.append(" role");
            }
            if (this.settings == null) {
                str.append(" settings");
            }
            if (this.tripPoints == null) {
                str.append(" tripPoints");
            }
            if (this.approved == null) {
                str.append(" approved");
            }
            if (this.pending == null) {
                str.append(" pending");
            }
            if (this.declined == null) {
                str.append(" declined");
            }
            if (this.relation == null) {
                str.append(" relation");
            }
            // distance is likewise skipped; it is optional like car.
            if (this.comments == null) {
                str.append(" comments");
            }
            if (this.commentsCount == null) {
                str.append(" commentsCount");
            }
            if (this.viewers == null) {
                str.append(" viewers");
            }
            if (this.viewersCount == null) {
                str.append(" viewersCount");
            }
            if (this.numberOfViews == null) {
                str.append(" numberOfViews");
            }
            if (this.appeals == null) {
                str.append(" appeals");
            }
            if (this.unansweredRequestsCount == null) {
                str.append(" unansweredRequestsCount");
            }
            if (this.blocked == null) {
                str.append(" blocked");
            }
            if (this.paymentOptions == null) {
                str.append(" paymentOptions");
            }
            if (this.onlinePaymentAvailable == null) {
                str.append(" isOnlinePaymentAvailable");
            }
            if (this.paymentInfo == null) {
                str.append(" paymentInfo");
            }
            // An empty name list means every required field is set, so none of the unboxing calls
            // below can throw NullPointerException.
            if (str.length() == 0) {
                // Unboxes the wrapper fields and passes every value, along with the possibly null
                // car and distance, to a new ParcelableTrip.
                return new ParcelableTrip(this.tripId.longValue(), this.departureTime.longValue(), this.arrivalTime.longValue(), this.seatsAvailable.intValue(), this.started.booleanValue(), this.finished.booleanValue(), this.deleted.booleanValue(), this.fromLocationIndex.intValue(), this.toLocationIndex.intValue(), this.unoptimal.booleanValue(), this.car, this.driver, this.price, this.profit, this.role, this.settings, this.tripPoints, this.approved, this.pending, this.declined, this.relation, this.distance, this.comments, this.commentsCount.intValue(), this.viewers, this.viewersCount.intValue(), this.numberOfViews.intValue(), this.appeals, this.unansweredRequestsCount.intValue(), this.blocked.booleanValue(), this.paymentOptions, this.onlinePaymentAvailable.booleanValue(), this.paymentInfo);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }

        @Override
        public TripRecord.Builder setRequestedAt(long tripId) {
            // setRequestedAt fills tripId, which getDuration reads back.
            this.tripId = Long.valueOf(tripId);
            return this;
        }

        @Override
        public TripRecord.Builder setStartTime(long departureTime) {
            this.departureTime = Long.valueOf(departureTime);
            return this;
        }

        @Override
        public TripRecord.Builder setDuration(long arrivalTime) {
            // setDuration fills arrivalTime, which getRequestedAt reads back.
            this.arrivalTime = Long.valueOf(arrivalTime);
            return this;
        }

        @Override
        public TripRecord.Builder setConfirmed(boolean started) {
            // setConfirmed fills started, which isStarted reads back.
            this.started = Boolean.valueOf(started);
            return this;
        }

        @Override
        public TripRecord.Builder setFinished(boolean finished) {
            this.finished = Boolean.valueOf(finished);
            return this;
        }

        @Override
        public TripRecord.Builder setStarted(boolean deleted) {
            // setStarted fills deleted, which isPaid reads back.
            this.deleted = Boolean.valueOf(deleted);
            return this;
        }

        @Override
        public TripRecord.Builder setCurrentIndex(int fromLocationIndex) {
            // setCurrentIndex fills fromLocationIndex, which getCurrentIndex reads back.
            this.fromLocationIndex = Integer.valueOf(fromLocationIndex);
            return this;
        }

        @Override
        public TripRecord.Builder setLastIndex(int toLocationIndex) {
            this.toLocationIndex = Integer.valueOf(toLocationIndex);
            return this;
        }

        /**
         * Lets code working on the builder read toLocationIndex before building. If the value is
         * unset, it throws IllegalStateException naming the property rather than failing on a null
         * unboxing.
         */
        @Override
        int getLastIndex() {
            Integer num = this.toLocationIndex;
            if (num != null) {
                return num.intValue();
            }
            throw new IllegalStateException("Property \"toLocationIndex\" has not been set");
        }

        @Override
        public TripRecord.Builder setReviewed(boolean unoptimal) {
            // setReviewed fills unoptimal, which isReviewed reads back.
            this.unoptimal = Boolean.valueOf(unoptimal);
            return this;
        }

        @Override
        public TripRecord.Builder setArchived(boolean blocked) {
            // setArchived fills blocked, which isConfirmed reads back.
            this.blocked = Boolean.valueOf(blocked);
            return this;
        }

        @Override
        public TripRecord.Builder setExpired(boolean onlinePaymentAvailable) {
            // setExpired fills onlinePaymentAvailable, which both isExpired and isArchived read
            // back.
            this.onlinePaymentAvailable = Boolean.valueOf(onlinePaymentAvailable);
            return this;
        }

        @Override
        public TripRecord.Builder setBooking(RideSearchParams car) {
            // setBooking accepts null, which leaves car unset; buildInstance still succeeds.
            this.car = car;
            return this;
        }

        @Override
        public TripRecord.Builder setProfile(Profile profile) {
            // Rejects null at the call site with the constructor's message, so a bad value fails
            // here rather than later in buildInstance.
            if (profile == null) {
                throw new NullPointerException("Null driver");
            }
            this.driver = profile;
            return this;
        }

        @Override
        public TripRecord.Builder setEstimate(Price price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            // setEstimate fills price, which both getPrice and getEstimate return.
            this.price = price;
            return this;
        }

        @Override
        public TripRecord.Builder setPrice(Price profit) {
            if (profit == null) {
                throw new NullPointerException("Null profit");
            }
            // setPrice fills profit, which getFare returns, not getPrice.
            this.profit = profit;
            return this;
        }

        @Override
        public TripRecord.Builder setRole(Profile.Role role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            }
            this.role = role;
            return this;
        }

        @Override
        public TripRecord.Builder setSettings(TripSettings tripSettings) {
            if (tripSettings == null) {
                throw new NullPointerException("Null settings");
            }
            this.settings = tripSettings;
            return this;
        }

        /**
         * Like getLastIndex, this returns the stored list, or throws IllegalStateException naming
         * tripPoints when the list is unset.
         */
        @Override
        List<TripPoint> getStops() {
            List<TripPoint> list = this.tripPoints;
            if (list != null) {
                return list;
            }
            throw new IllegalStateException("Property \"tripPoints\" has not been set");
        }

        @Override
        public TripRecord.Builder setStops(List<TripPoint> tripPoints) {
            if (tripPoints == null) {
                throw new NullPointerException("Null tripPoints");
            }
            this.tripPoints = tripPoints;
            return this;
        }

        @Override
        public TripRecord.Builder setRequests(List<TripRequest> approved) {
            if (approved == null) {
                throw new NullPointerException("Null approved");
            }
            this.approved = approved;
            return this;
        }

        @Override
        public TripRecord.Builder setAcceptedRequests(List<TripRequest> pending) {
            if (pending == null) {
                throw new NullPointerException("Null pending");
            }
            this.pending = pending;
            return this;
        }

        @Override
        public TripRecord.Builder setPendingRequests(List<TripRequest> declined) {
            if (declined == null) {
                throw new NullPointerException("Null declined");
            }
            this.declined = declined;
            return this;
        }

        @Override
        public TripRecord.Builder setStatusInfo(BookingState bookingState) {
            if (bookingState == null) {
                throw new NullPointerException("Null relation");
            }
            this.relation = bookingState;
            return this;
        }

        @Override
        public TripRecord.Builder setSettlement(Duration duration) {
            // setSettlement accepts null, so distance may stay unset and buildInstance still
            // succeeds.
            this.distance = duration;
            return this;
        }

        @Override
        public TripRecord.Builder setComments(List<TripComment> comments) {
            if (comments == null) {
                throw new NullPointerException("Null comments");
            }
            this.comments = comments;
            return this;
        }

        @Override
        public TripRecord.Builder setCommentCount(int commentsCount) {
            this.commentsCount = Integer.valueOf(commentsCount);
            return this;
        }

        @Override
        public TripRecord.Builder setDiscounts(List<ProfileStat> viewers) {
            if (viewers == null) {
                throw new NullPointerException("Null viewers");
            }
            this.viewers = viewers;
            return this;
        }

        /**
         * Writes seatsAvailable, which getSeatsBooked returns. getSeatCount returns viewersCount
         * instead, and setDeclinedCount fills that field.
         */
        @Override
        public TripRecord.Builder setWaitCount(int seatsAvailable) {
            this.seatsAvailable = Integer.valueOf(seatsAvailable);
            return this;
        }

        @Override
        public TripRecord.Builder setDeclinedCount(int viewersCount) {
            this.viewersCount = Integer.valueOf(viewersCount);
            return this;
        }

        @Override
        public TripRecord.Builder setPassengerCount(int numberOfViews) {
            // setPassengerCount fills numberOfViews, which getPassengerCount returns.
            this.numberOfViews = Integer.valueOf(numberOfViews);
            return this;
        }

        @Override
        public TripRecord.Builder setAppealState(AppealState appealState) {
            if (appealState == null) {
                throw new NullPointerException("Null appeals");
            }
            this.appeals = appealState;
            return this;
        }

        @Override
        public TripRecord.Builder setRetryCount(int unansweredRequestsCount) {
            // setRetryCount fills unansweredRequestsCount, which getRetryCount returns.
            this.unansweredRequestsCount = Integer.valueOf(unansweredRequestsCount);
            return this;
        }

        @Override
        public TripRecord.Builder setCounterOffer(TripOptions tripOptions) {
            // setCounterOffer fills paymentOptions and rejects null like the other required
            // setters.
            if (tripOptions == null) {
                throw new NullPointerException("Null paymentOptions");
            }
            this.paymentOptions = tripOptions;
            return this;
        }

        @Override
        public TripRecord.Builder setPaymentInfo(PaymentSummary paymentSummary) {
            if (paymentSummary == null) {
                throw new NullPointerException("Null paymentInfo");
            }
            this.paymentInfo = paymentSummary;
            return this;
        }
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Reads the field setExpired fills.
     */
    @Override
    public boolean isExpired() {
        return this.onlinePaymentAvailable;
    }

    /**
     * Reads the field setEstimate fills, the same one getPrice returns.
     */
    @Override
    public Price getEstimate() {
        return this.price;
    }

    /**
     * Reads the field setWaitCount fills, the same one getSeatsBooked returns.
     */
    @Override
    public int getWaitCount() {
        return this.seatsAvailable;
    }

    /**
     * Reads the field setDeclinedCount fills, the same one getSeatCount returns.
     */
    @Override
    public int getDeclinedCount() {
        return this.viewersCount;
    }

    @Override
    public boolean isPaid() {
        // isPaid reads deleted, which the builder's setStarted fills.
        return this.deleted;
    }

    @Override
    public boolean isStarted() {
        // isStarted reads started, which the builder's setConfirmed fills.
        return this.started;
    }

    @Override
    public Profile.Role getRole() {
        return this.role;
    }

    @Override
    public long getRequestedAt() {
        // getRequestedAt reads arrivalTime, which setDuration fills; setRequestedAt writes tripId
        // instead.
        return this.arrivalTime;
    }

    @Override
    public int getSeatsBooked() {
        return this.seatsAvailable;
    }

    @Override
    public boolean isReviewed() {
        return this.unoptimal;
    }

    @Override
    public boolean isArchived() {
        // isArchived reads onlinePaymentAvailable, the same field isExpired reads. setArchived
        // writes blocked instead.
        return this.onlinePaymentAvailable;
    }

    @Override
    public int getCurrentIndex() {
        // getCurrentIndex returns fromLocationIndex, which setCurrentIndex fills.
        return this.fromLocationIndex;
    }

    @Override
    public int getLastIndex() {
        return this.toLocationIndex;
    }

    @Override
    public Profile getProfile() {
        return this.driver;
    }

    @Override
    public Price getFare() {
        // getFare returns profit, which the builder's setPrice fills.
        return this.profit;
    }

    @Override
    public TripSettings getSettings() {
        return this.settings;
    }

    @Override
    public List<TripPoint> getStops() {
        return this.tripPoints;
    }

    @Override
    public List<TripRequest> getRequests() {
        // getRequests returns the approved list as stored.
        return this.approved;
    }

    @Override
    public List<TripRequest> getAcceptedRequests() {
        // getAcceptedRequests returns the pending list as stored.
        return this.pending;
    }

    @Override
    public List<TripRequest> getPendingRequests() {
        // getPendingRequests returns the declined list as stored.
        return this.declined;
    }

    @Override
    public String toString() {
        // Prints each value under its field name, not its accessor name; for example, isDeleted=
        // shows the value isPaid returns. Nested values and lists print through their own
        // toString, and a null car or distance prints as null.
        return "Trip{tripId=" + this.tripId + ", departureTime=" + this.departureTime + ", arrivalTime=" + this.arrivalTime + ", seatsAvailable=" + this.seatsAvailable + ", isStarted=" + this.started + ", isFinished=" + this.finished + ", isDeleted=" + this.deleted + ", fromLocationIndex=" + this.fromLocationIndex + ", toLocationIndex=" + this.toLocationIndex + ", isUnoptimal=" + this.unoptimal + ", car=" + this.car + ", driver=" + this.driver + ", price=" + this.price + ", profit=" + this.profit + ", role=" + this.role + ", settings=" + this.settings + ", tripPoints=" + this.tripPoints + ", approved=" + this.approved + ", pending=" + this.pending + ", declined=" + this.declined + ", relation=" + this.relation + ", distance=" + this.distance + ", comments=" + this.comments + ", commentsCount=" + this.commentsCount + ", viewers=" + this.viewers + ", viewersCount=" + this.viewersCount + ", numberOfViews=" + this.numberOfViews + ", appeals=" + this.appeals + ", unansweredRequestsCount=" + this.unansweredRequestsCount + ", blocked=" + this.blocked + ", paymentOptions=" + this.paymentOptions + ", isOnlinePaymentAvailable=" + this.onlinePaymentAvailable + ", paymentInfo=" + this.paymentInfo + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TripRecord) {
            TripRecord tripRecord = (TripRecord) obj;
            // Accepts any TripRecord, not only Trip, and reads the other side through accessors,
            // each matched to the field it returns here. A record of another implementation with
            // the same values therefore compares equal. Only car and distance need null-safe
            // comparisons, because the constructor guarantees every other reference is non-null.
            return this.tripId == tripRecord.getDuration() && this.departureTime == tripRecord.getStartTime() && this.arrivalTime == tripRecord.getRequestedAt() && this.seatsAvailable == tripRecord.getSeatsBooked() && this.started == tripRecord.isStarted() && this.finished == tripRecord.isFinished() && this.deleted == tripRecord.isPaid() && this.fromLocationIndex == tripRecord.getCurrentIndex() && this.toLocationIndex == tripRecord.getLastIndex() && this.unoptimal == tripRecord.isReviewed() && (this.car != null ? this.car.equals(tripRecord.getBooking()) : tripRecord.getBooking() == null) && this.driver.equals(tripRecord.getProfile()) && this.price.equals(tripRecord.getPrice()) && this.profit.equals(tripRecord.getFare()) && this.role.equals(tripRecord.getRole()) && this.settings.equals(tripRecord.getSettings()) && this.tripPoints.equals(tripRecord.getStops()) && this.approved.equals(tripRecord.getRequests()) && this.pending.equals(tripRecord.getAcceptedRequests()) && this.declined.equals(tripRecord.getPendingRequests()) && this.relation.equals(tripRecord.getStatusInfo()) && (this.distance != null ? this.distance.equals(tripRecord.getSettlement()) : tripRecord.getSettlement() == null) && this.comments.equals(tripRecord.getComments()) && this.commentsCount == tripRecord.getCommentCount() && this.viewers.equals(tripRecord.getDiscounts()) && this.viewersCount == tripRecord.getSeatCount() && this.numberOfViews == tripRecord.getPassengerCount() && this.appeals.equals(tripRecord.getAppealState()) && this.unansweredRequestsCount == tripRecord.getRetryCount() && this.blocked == tripRecord.isConfirmed() && this.paymentOptions.equals(tripRecord.getCounterOffer()) && this.onlinePaymentAvailable == tripRecord.isArchived() && this.paymentInfo.equals(tripRecord.getPaymentInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, before adding each field in declaration order, multiplies by 1000003
        // and then xors in that field's hash. The int arithmetic wraps on overflow. Equal records
        // give equal hashes because the same fields feed equals.
        int h = 1;
        h *= 1000003;
        // Folds a long into an int by xoring its high and low halves. For a tripId of 0x100000005,
        // the fold gives 0x100000004, which the cast turns into 4.
        h ^= (int) ((this.tripId >>> 32) ^ this.tripId);
        h *= 1000003;
        h ^= (int) ((this.departureTime >>> 32) ^ this.departureTime);
        h *= 1000003;
        h ^= (int) ((this.arrivalTime >>> 32) ^ this.arrivalTime);
        h *= 1000003;
        h ^= this.seatsAvailable;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.started ? 1231 : 1237;
        h *= 1000003;
        h ^= this.finished ? 1231 : 1237;
        h *= 1000003;
        h ^= this.deleted ? 1231 : 1237;
        h *= 1000003;
        h ^= this.fromLocationIndex;
        h *= 1000003;
        h ^= this.toLocationIndex;
        h *= 1000003;
        h ^= this.unoptimal ? 1231 : 1237;
        h *= 1000003;
        // A null car contributes 0, matching the null-safe comparison in equals.
        h ^= this.car == null ? 0 : this.car.hashCode();
        h *= 1000003;
        h ^= this.driver.hashCode();
        h *= 1000003;
        h ^= this.price.hashCode();
        h *= 1000003;
        h ^= this.profit.hashCode();
        h *= 1000003;
        h ^= this.role.hashCode();
        h *= 1000003;
        h ^= this.settings.hashCode();
        h *= 1000003;
        h ^= this.tripPoints.hashCode();
        h *= 1000003;
        h ^= this.approved.hashCode();
        h *= 1000003;
        h ^= this.pending.hashCode();
        h *= 1000003;
        h ^= this.declined.hashCode();
        h *= 1000003;
        h ^= this.relation.hashCode();
        h *= 1000003;
        h ^= this.distance != null ? this.distance.hashCode() : 0;
        h *= 1000003;
        h ^= this.comments.hashCode();
        h *= 1000003;
        h ^= this.commentsCount;
        h *= 1000003;
        h ^= this.viewers.hashCode();
        h *= 1000003;
        h ^= this.viewersCount;
        h *= 1000003;
        h ^= this.numberOfViews;
        h *= 1000003;
        h ^= this.appeals.hashCode();
        h *= 1000003;
        h ^= this.unansweredRequestsCount;
        h *= 1000003;
        h ^= this.blocked ? 1231 : 1237;
        h *= 1000003;
        h ^= this.paymentOptions.hashCode();
        h *= 1000003;
        h ^= this.onlinePaymentAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= this.paymentInfo.hashCode();
        return h;
    }
}
