/*
 * Holds an immutable snapshot of a driver's trip details behind the TripDetailsViewModel
 * accessors, and builds it through a nested builder that checks required values. Callers fill
 * DriverTripViewModelBuilder with its setters and then call build. build checks every reference
 * and boxed value except four optional strings, then hands them all to the private constructor,
 * and the getters return the stored fields. Which field a setter writes and which getter reads it
 * back is set by the code, not by matching names, so trace a value through both before relying on
 * it. equals and hashCode cover all 32 fields.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.List;

/**
 * Instances come only from the nested builder because the constructor is private. Fields are
 * final, but the lists are stored as passed in, so a caller that keeps and mutates one of those
 * lists changes what this object reports and its hash.
 */
final class DriverTripViewModel extends TripDetailsViewModel {

    /**
     * build guarantees every field here is non-null except distance, profit, fromLocationName and
     * toLocationName. That is why equals and hashCode call methods on the other reference fields
     * without null checks.
     */
    private final long tripId;
    private final TripRequest.Status status;
    private final Profile.Role role;
    private final int requestedSeats;
    private final List<TripTag> tags;
    private final boolean isFinished;
    private final boolean isDeleted;
    private final DriverInfo driverViewModel;
    private final List<PassengerItem> passengers;
    private final List<Comment> comments;
    private final int commentsCount;
    private final long departureTime;
    private final int availableSeats;
    /**
     * Optional: build does not require it, and equals, hashCode and toString all accept null here.
     * It is written by setNote and read by getNote.
     */
    private final String distance;
    private final int baggageType;
    private final int numberOfViews;
    private final int viewersCount;
    private final boolean autoConfirm;
    private final boolean isUnoptimal;
    private final boolean isDrLicenceVerified;
    private final boolean isPassportVerified;
    private final boolean isSocialVerified;
    private final List<TripPointViewModel> tripPoints;
    private final boolean onlinePaymentEnabled;
    private final boolean hasAdditionalPhone;
    /**
     * Optional like distance; written by setTitle and returned by getTitle.
     */
    private final String profit;
    private final TripPermissions priceViewModel;
    private final boolean hasProfitValue;
    /**
     * Both location names are optional; setSubtitle writes fromLocationName and setFooter writes
     * toLocationName, and getSubtitle and getFooter return them.
     */
    private final String fromLocationName;
    private final String toLocationName;
    private final List<TripViewer> viewers;
    private final boolean showOnlinePaymentSuggest;

    /**
     * Called only from build, after the required values have been confirmed present; it stores
     * each argument as given, with no checks of its own.
     */
    private DriverTripViewModel(long tripId, TripRequest.Status status, Profile.Role role, int requestedSeats,
                                List<TripTag> tags, boolean isFinished, boolean isDeleted,
                                DriverInfo driverViewModel, List<PassengerItem> passengers,
                                List<Comment> comments, int commentsCount, long departureTime, int availableSeats, String distance, int baggageType,
                                int numberOfViews, int viewersCount, boolean autoConfirm, boolean isUnoptimal, boolean isDrLicenceVerified, boolean isPassportVerified, boolean isSocialVerified, List<TripPointViewModel> tripPoints,
                                boolean onlinePaymentEnabled, boolean hasAdditionalPhone, String profit,
                                TripPermissions priceViewModel, boolean hasProfitValue, String fromLocationName,
                                String toLocationName, List<TripViewer> viewers, boolean showOnlinePaymentSuggest) {
        this.tripId = tripId;
        this.status = status;
        this.role = role;
        this.requestedSeats = requestedSeats;
        this.tags = tags;
        this.isFinished = isFinished;
        this.isDeleted = isDeleted;
        this.driverViewModel = driverViewModel;
        this.passengers = passengers;
        this.comments = comments;
        this.commentsCount = commentsCount;
        this.departureTime = departureTime;
        this.availableSeats = availableSeats;
        this.distance = distance;
        this.baggageType = baggageType;
        this.numberOfViews = numberOfViews;
        this.viewersCount = viewersCount;
        this.autoConfirm = autoConfirm;
        this.isUnoptimal = isUnoptimal;
        this.isDrLicenceVerified = isDrLicenceVerified;
        this.isPassportVerified = isPassportVerified;
        this.isSocialVerified = isSocialVerified;
        this.tripPoints = tripPoints;
        this.onlinePaymentEnabled = onlinePaymentEnabled;
        this.hasAdditionalPhone = hasAdditionalPhone;
        this.profit = profit;
        this.priceViewModel = priceViewModel;
        this.hasProfitValue = hasProfitValue;
        this.fromLocationName = fromLocationName;
        this.toLocationName = toLocationName;
        this.viewers = viewers;
        this.showOnlinePaymentSuggest = showOnlinePaymentSuggest;
    }

    /**
     * Returns tripId, which the builder fills through setUpdatedAt. equals compares it against the
     * other object's getCreatedAt, so the same pairing holds on both sides of a comparison.
     */
    @Override
    public long getCreatedAt() {
        return tripId;
    }

    /**
     * Returns departureTime, which the builder fills through setCreatedAt.
     */
    @Override
    public long getUpdatedAt() {
        return departureTime;
    }

    @Override
    public List<Comment> getComments() {
        return comments;
    }

    @Override
    public int getPassengerCount() {
        return commentsCount;
    }

    @Override
    public List<TripViewer> getViewers() {
        return viewers;
    }

    @Override
    public int getSeatCount() {
        return viewersCount;
    }

    @Override
    public int getWaitlistCount() {
        return numberOfViews;
    }

    @Override
    public Profile.Role getRole() {
        return role;
    }

    @Override
    public List<TripPointViewModel> getRatings() {
        return tripPoints;
    }

    @Override
    public boolean isPinned() {
        return onlinePaymentEnabled;
    }

    @Override
    public TripRequest.Status getRequestStatus() {
        return status;
    }

    @Override
    public int getDurationMinutes() {
        return availableSeats;
    }

    @Override
    public String getNote() {
        return distance;
    }

    @Override
    public int getPriceCents() {
        return baggageType;
    }

    @Override
    public boolean isShared() {
        return autoConfirm;
    }

    @Override
    public boolean isReviewed() {
        return isDrLicenceVerified;
    }

    @Override
    public boolean isCancelled() {
        return hasAdditionalPhone;
    }

    @Override
    public String getTitle() {
        return profit;
    }

    @Override
    public TripPermissions getPermissions() {
        return priceViewModel;
    }

    @Override
    public String getSubtitle() {
        return fromLocationName;
    }

    @Override
    public String getFooter() {
        return toLocationName;
    }

    @Override
    public boolean isPrivate() {
        return showOnlinePaymentSuggest;
    }

    @Override
    public int getRating() {
        return requestedSeats;
    }

    @Override
    public List<TripTag> getTags() {
        return tags;
    }

    @Override
    public DriverInfo getSummary() {
        return driverViewModel;
    }

    @Override
    public List<PassengerItem> getStops() {
        return passengers;
    }

    @Override
    public boolean isOwnTrip() {
        return isSocialVerified;
    }

    @Override
    public boolean isActive2() {
        return hasProfitValue;
    }

    @Override
    public boolean isActive() {
        return isPassportVerified;
    }

    /**
     * Prints fields under their field names, not accessor names, so an object whose getCreatedAt
     * returns 5 shows tripId=5. Null optional strings print as null.
     */
    @Override
    public String toString() {
        return "DriverTripViewModel{" +
                "tripId=" + tripId +
                ", status=" + status +
                ", role=" + role +
                ", requestedSeats=" + requestedSeats +
                ", tags=" + tags +
                ", isFinished=" + isFinished +
                ", isDeleted=" + isDeleted +
                ", driverViewModel=" + driverViewModel +
                ", passengers=" + passengers +
                ", comments=" + comments +
                ", commentsCount=" + commentsCount +
                ", departureTime=" + departureTime +
                ", availableSeats=" + availableSeats +
                ", distance=" + distance +
                ", baggageType=" + baggageType +
                ", numberOfViews=" + numberOfViews +
                ", viewersCount=" + viewersCount +
                ", autoConfirm=" + autoConfirm +
                ", isUnoptimal=" + isUnoptimal +
                ", isDrLicenceVerified=" + isDrLicenceVerified +
                ", isPassportVerified=" + isPassportVerified +
                ", isSocialVerified=" + isSocialVerified +
                ", tripPoints=" + tripPoints +
                ", onlinePaymentEnabled=" + onlinePaymentEnabled +
                ", hasAdditionalPhone=" + hasAdditionalPhone +
                ", profit=" + profit +
                ", priceViewModel=" + priceViewModel +
                ", hasProfitValue=" + hasProfitValue +
                ", fromLocationName=" + fromLocationName +
                ", toLocationName=" + toLocationName +
                ", viewers=" + viewers +
                ", showOnlinePaymentSuggest=" + showOnlinePaymentSuggest +
                "}";
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public boolean isExpandable() {
        return isDeleted;
    }

    @Override
    public boolean isEditable() {
        return isUnoptimal;
    }

    /**
     * Accepts any TripDetailsViewModel, not only this class, and compares each of this object's
     * fields with the other object's accessor. Another implementation that returns the same values
     * through those getters therefore compares equal here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TripDetailsViewModel) {
            TripDetailsViewModel that = (TripDetailsViewModel) o;
            // Reference fields use equals directly because build guarantees them non-null. The
            // four optional strings use a null-aware test in which two nulls count as equal. The
            // && chain stops at the first field that differs.
            return (this.tripId == that.getCreatedAt())
                    && (this.status.equals(that.getRequestStatus()))
                    && (this.role.equals(that.getRole()))
                    && (this.requestedSeats == that.getRating())
                    && (this.tags.equals(that.getTags()))
                    && (this.isFinished == that.isFinished())
                    && (this.isDeleted == that.isExpandable())
                    && (this.driverViewModel.equals(that.getSummary()))
                    && (this.passengers.equals(that.getStops()))
                    && (this.comments.equals(that.getComments()))
                    && (this.commentsCount == that.getPassengerCount())
                    && (this.departureTime == that.getUpdatedAt())
                    && (this.availableSeats == that.getDurationMinutes())
                    && (this.distance == null ? that.getNote() == null : this.distance.equals(that.getNote()))
                    && (this.baggageType == that.getPriceCents())
                    && (this.numberOfViews == that.getWaitlistCount())
                    && (this.viewersCount == that.getSeatCount())
                    && (this.autoConfirm == that.isShared())
                    && (this.isUnoptimal == that.isEditable())
                    && (this.isDrLicenceVerified == that.isReviewed())
                    && (this.isPassportVerified == that.isActive())
                    && (this.isSocialVerified == that.isOwnTrip())
                    && (this.tripPoints.equals(that.getRatings()))
                    && (this.onlinePaymentEnabled == that.isPinned())
                    && (this.hasAdditionalPhone == that.isCancelled())
                    && (this.profit == null ? that.getTitle() == null : this.profit.equals(that.getTitle()))
                    && (this.priceViewModel.equals(that.getPermissions()))
                    && (this.hasProfitValue == that.isActive2())
                    && (this.fromLocationName == null ? that.getSubtitle() == null : this.fromLocationName.equals(that.getSubtitle()))
                    && (this.toLocationName == null ? that.getFooter() == null : this.toLocationName.equals(that.getFooter()))
                    && (this.viewers.equals(that.getViewers()))
                    && (this.showOnlinePaymentSuggest == that.isPrivate());
        }
        return false;
    }

    /**
     * Mixes the fields in the same order as equals, multiplying by 1000003 before each XOR so that
     * field order affects the result; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A long is folded into the int by XORing its upper 32 bits into its lower ones; the
        // compound ^= keeps only the low 32 bits. For example, tripId 0x100000002 contributes 1 ^
        // 2 = 3.
        h ^= (tripId >>> 32) ^ tripId;
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= requestedSeats;
        h *= 1000003;
        h ^= tags.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= isFinished ? 1231 : 1237;
        h *= 1000003;
        h ^= isDeleted ? 1231 : 1237;
        h *= 1000003;
        h ^= driverViewModel.hashCode();
        h *= 1000003;
        h ^= passengers.hashCode();
        h *= 1000003;
        h ^= comments.hashCode();
        h *= 1000003;
        h ^= commentsCount;
        h *= 1000003;
        h ^= (departureTime >>> 32) ^ departureTime;
        h *= 1000003;
        h ^= availableSeats;
        h *= 1000003;
        // A null string contributes 0, consistent with equals treating two nulls as equal.
        h ^= (distance == null) ? 0 : distance.hashCode();
        h *= 1000003;
        h ^= baggageType;
        h *= 1000003;
        h ^= numberOfViews;
        h *= 1000003;
        h ^= viewersCount;
        h *= 1000003;
        h ^= autoConfirm ? 1231 : 1237;
        h *= 1000003;
        h ^= isUnoptimal ? 1231 : 1237;
        h *= 1000003;
        h ^= isDrLicenceVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= isPassportVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= isSocialVerified ? 1231 : 1237;
        h *= 1000003;
        h ^= tripPoints.hashCode();
        h *= 1000003;
        h ^= onlinePaymentEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= hasAdditionalPhone ? 1231 : 1237;
        h *= 1000003;
        h ^= (profit == null) ? 0 : profit.hashCode();
        h *= 1000003;
        h ^= priceViewModel.hashCode();
        h *= 1000003;
        h ^= hasProfitValue ? 1231 : 1237;
        h *= 1000003;
        h ^= (fromLocationName == null) ? 0 : fromLocationName.hashCode();
        h *= 1000003;
        h ^= (toLocationName == null) ? 0 : toLocationName.hashCode();
        h *= 1000003;
        h ^= viewers.hashCode();
        h *= 1000003;
        h ^= showOnlinePaymentSuggest ? 1231 : 1237;
        return h;
    }

    /**
     * Keeps values in boxed or reference fields so that null means not set yet. Setters for
     * reference values throw NullPointerException at once on null, while primitive setters cannot
     * receive null. Each setter returns the builder for chaining, and calling a setter again
     * overwrites the earlier value before build.
     */
    static final class DriverTripViewModelBuilder extends TripDetailsViewModel.Builder {
        private Long tripId;
        private TripRequest.Status status;
        private Profile.Role role;
        private Integer requestedSeats;
        private List<TripTag> tags;
        private Boolean isFinished;
        private Boolean isDeleted;
        private DriverInfo driverViewModel;
        private List<PassengerItem> passengers;
        private List<Comment> comments;
        private Integer commentsCount;
        private Long departureTime;
        private Integer availableSeats;
        private String distance;
        private Integer baggageType;
        private Integer numberOfViews;
        private Integer viewersCount;
        private Boolean autoConfirm;
        private Boolean isUnoptimal;
        private Boolean isDrLicenceVerified;
        private Boolean isPassportVerified;
        private Boolean isSocialVerified;
        private List<TripPointViewModel> tripPoints;
        private Boolean onlinePaymentEnabled;
        private Boolean hasAdditionalPhone;
        private String profit;
        private TripPermissions priceViewModel;
        private Boolean hasProfitValue;
        private String fromLocationName;
        private String toLocationName;
        private List<TripViewer> viewers;
        private Boolean showOnlinePaymentSuggest;

        @Override
        public final TripDetailsViewModel build() {
            // Collects the name of every unset required field so one failure reports all gaps. For
            // example, a builder missing only tripId and role throws "Missing required properties:
            // tripId role". The names are field names, so a missing tripId means setUpdatedAt was
            // never called.
            String missing = "";
            if (this.tripId == null) {
                missing += " tripId";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.role == null) {
                missing += " role";
            }
            if (this.requestedSeats == null) {
                missing += " requestedSeats";
            }
            if (this.tags == null) {
                missing += " tags";
            }
            if (this.isFinished == null) {
                missing += " isFinished";
            }
            if (this.isDeleted == null) {
                missing += " isDeleted";
            }
            if (this.driverViewModel == null) {
                missing += " driverViewModel";
            }
            if (this.passengers == null) {
                missing += " passengers";
            }
            if (this.comments == null) {
                missing += " comments";
            }
            if (this.commentsCount == null) {
                missing += " commentsCount";
            }
            if (this.departureTime == null) {
                missing += " departureTime";
            }
            if (this.availableSeats == null) {
                missing += " availableSeats";
            }
            if (this.baggageType == null) {
                missing += " baggageType";
            }
            if (this.numberOfViews == null) {
                missing += " numberOfViews";
            }
            if (this.viewersCount == null) {
                missing += " viewersCount";
            }
            if (this.autoConfirm == null) {
                missing += " autoConfirm";
            }
            if (this.isUnoptimal == null) {
                missing += " isUnoptimal";
            }
            if (this.isDrLicenceVerified == null) {
                missing += " isDrLicenceVerified";
            }
            if (this.isPassportVerified == null) {
                missing += " isPassportVerified";
            }
            if (this.isSocialVerified == null) {
                missing += " isSocialVerified";
            }
            if (this.tripPoints == null) {
                missing += " tripPoints";
            }
            if (this.onlinePaymentEnabled == null) {
                missing += " onlinePaymentEnabled";
            }
            if (this.hasAdditionalPhone == null) {
                missing += " hasAdditionalPhone";
            }
            if (this.priceViewModel == null) {
                missing += " priceViewModel";
            }
            if (this.hasProfitValue == null) {
                missing += " hasProfitValue";
            }
            if (this.viewers == null) {
                missing += " viewers";
            }
            if (this.showOnlinePaymentSuggest == null) {
                missing += " showOnlinePaymentSuggest";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed here; the checks above rule out null for each of them,
            // so unboxing cannot throw. The four optional strings pass through and may be null.
            return new DriverTripViewModel(
                    this.tripId, this.status, this.role, this.requestedSeats,
                    this.tags, this.isFinished, this.isDeleted,
                    this.driverViewModel, this.passengers,
                    this.comments, this.commentsCount,
                    this.departureTime, this.availableSeats, this.distance,
                    this.baggageType, this.numberOfViews, this.viewersCount, this.autoConfirm, this.isUnoptimal, this.isDrLicenceVerified, this.isPassportVerified, this.isSocialVerified,
                    this.tripPoints, this.onlinePaymentEnabled, this.hasAdditionalPhone,
                    this.profit, this.priceViewModel, this.hasProfitValue,
                    this.fromLocationName, this.toLocationName, this.viewers, this.showOnlinePaymentSuggest
            );
        }

        /**
         * The exception message names the field, not the setter, so a null passed to
         * setPermissions reports "Null priceViewModel".
         */
        @Override
        public Builder setPermissions(TripPermissions viewModel) {
            if (viewModel == null) {
                throw new NullPointerException("Null priceViewModel");
            }
            this.priceViewModel = viewModel;
            return this;
        }

        /**
         * Stores the DriverInfo that getSummary returns; it is required by build.
         */
        @Override
        public Builder setSummary(DriverInfo viewModel) {
            if (viewModel == null) {
                throw new NullPointerException("Null driverViewModel");
            }
            this.driverViewModel = viewModel;
            return this;
        }

        @Override
        public Builder setComments(List<Comment> comments) {
            if (comments == null) {
                throw new NullPointerException("Null comments");
            }
            this.comments = comments;
            return this;
        }

        /**
         * Writes passengers, which getStops returns.
         */
        @Override
        public Builder setStops(List<PassengerItem> passengers) {
            if (passengers == null) {
                throw new NullPointerException("Null passengers");
            }
            this.passengers = passengers;
            return this;
        }

        @Override
        public Builder setTags(List<TripTag> tags) {
            if (tags == null) {
                throw new NullPointerException("Null tags");
            }
            this.tags = tags;
            return this;
        }

        /**
         * Writes tripPoints, which getRatings returns.
         */
        @Override
        public Builder setRatings(List<TripPointViewModel> tripPoints) {
            if (tripPoints == null) {
                throw new NullPointerException("Null tripPoints");
            }
            this.tripPoints = tripPoints;
            return this;
        }

        @Override
        public Builder setViewers(List<TripViewer> viewers) {
            if (viewers == null) {
                throw new NullPointerException("Null viewers");
            }
            this.viewers = viewers;
            return this;
        }

        @Override
        public Builder setRequestStatus(TripRequest.Status status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        /**
         * Writes departureTime, which getUpdatedAt returns; setUpdatedAt below writes tripId,
         * which getCreatedAt returns.
         */
        @Override
        public Builder setCreatedAt(long viewId) {
            this.departureTime = viewId;
            return this;
        }

        @Override
        public Builder setUpdatedAt(long viewId) {
            this.tripId = viewId;
            return this;
        }

        @Override
        public Builder setFinished(boolean viewId) {
            this.isFinished = viewId;
            return this;
        }

        /**
         * Writes isDeleted, which isExpandable returns and equals compares against the other
         * object's isExpandable.
         */
        @Override
        public Builder setExpandable(boolean viewId) {
            this.isDeleted = viewId;
            return this;
        }

        @Override
        public Builder setShared(boolean autoConfirm) {
            this.autoConfirm = autoConfirm;
            return this;
        }

        /**
         * Writes isUnoptimal, read back by isEditable.
         */
        @Override
        public Builder setEditable(boolean isUnoptimal) {
            this.isUnoptimal = isUnoptimal;
            return this;
        }

        /**
         * Writes isDrLicenceVerified, read back by isReviewed.
         */
        @Override
        public Builder setReviewed(boolean isDrLicenceVerified) {
            this.isDrLicenceVerified = isDrLicenceVerified;
            return this;
        }

        /**
         * Writes isPassportVerified, read back by isActive.
         */
        @Override
        public Builder setActive(boolean isPassportVerified) {
            this.isPassportVerified = isPassportVerified;
            return this;
        }

        /**
         * Writes isSocialVerified, read back by isOwnTrip.
         */
        @Override
        public Builder setOwnTrip(boolean isSocialVerified) {
            this.isSocialVerified = isSocialVerified;
            return this;
        }

        /**
         * Writes onlinePaymentEnabled, read back by isPinned.
         */
        @Override
        public Builder setPinned(boolean onlinePaymentEnabled) {
            this.onlinePaymentEnabled = onlinePaymentEnabled;
            return this;
        }

        /**
         * Writes hasAdditionalPhone, read back by isCancelled.
         */
        @Override
        public Builder setCancelled(boolean hasAdditionalPhone) {
            this.hasAdditionalPhone = hasAdditionalPhone;
            return this;
        }

        /**
         * Writes hasProfitValue, which isActive2 returns. setActive2 below writes
         * showOnlinePaymentSuggest, which isPrivate returns.
         */
        @Override
        public Builder setPrivate(boolean viewId) {
            this.hasProfitValue = viewId;
            return this;
        }

        @Override
        public Builder setActive2(boolean viewId) {
            this.showOnlinePaymentSuggest = viewId;
            return this;
        }

        @Override
        public Builder setRole(Profile.Role role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            }
            this.role = role;
            return this;
        }

        /**
         * Writes commentsCount, which getPassengerCount returns. getDurationMinutes instead reads
         * availableSeats, which setWaitlistCount fills.
         */
        @Override
        public Builder setDurationMinutes(int viewId) {
            this.commentsCount = viewId;
            return this;
        }

        /**
         * Writes requestedSeats, which getRating returns.
         */
        @Override
        public Builder setPriceCents(int viewId) {
            this.requestedSeats = viewId;
            return this;
        }

        @Override
        public Builder setNote(String viewId) {
            this.distance = viewId;
            return this;
        }

        /**
         * Writes baggageType, which getPriceCents returns.
         */
        @Override
        public Builder setSeatCount(int viewId) {
            this.baggageType = viewId;
            return this;
        }

        /**
         * Writes availableSeats, which getDurationMinutes returns.
         */
        @Override
        public Builder setWaitlistCount(int viewId) {
            this.availableSeats = viewId;
            return this;
        }

        @Override
        public Builder setTitle(String viewId) {
            this.profit = viewId;
            return this;
        }

        @Override
        public Builder setSubtitle(String viewId) {
            this.fromLocationName = viewId;
            return this;
        }

        @Override
        public Builder setFooter(String viewId) {
            this.toLocationName = viewId;
            return this;
        }

        /**
         * Writes viewersCount, which getSeatCount returns.
         */
        @Override
        public Builder setRating(int requestedSeats) {
            this.viewersCount = requestedSeats;
            return this;
        }

        /**
         * Writes numberOfViews, which getWaitlistCount returns.
         */
        @Override
        public Builder setPassengerCount(int commentsCount) {
            this.numberOfViews = commentsCount;
            return this;
        }
    }

}
