/*
 * Holds one immutable snapshot of a trip's display data in thirty-two final fields and exposes
 * each through an overridden accessor of TripDriverViewModel. Instances come only from the nested
 * Builder. Its setters fill boxed or reference fields where null means not set yet, and its build
 * method checks that every field except distance and totalPrice was filled before calling the
 * private constructor. Reference setters reject null as soon as they are called, so those fields
 * are checked twice. The constructor, build, equals, hashCode and toString each walk the same
 * field list, so adding a field means touching all of them plus a setter.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.List;

/**
 * Never changes after construction. List and object fields keep the exact references handed to the
 * builder, so a caller that later changes such a list also changes what the getters, equals and
 * hashCode see.
 */
final class PassengerTripViewModelImpl extends TripDriverViewModel {
    /**
     * Read back through getCreatedAt. In hashCode it is folded to an int by xoring its high and
     * low 32-bit halves.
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
     * distance and totalPrice are the only fields that may be null. build skips them, and equals
     * and hashCode each handle null for these two explicitly.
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
     * May be null, like distance, because setDriverName stores whatever it is given.
     */
    private final String totalPrice;
    /**
     * A nested value object, compared with equals and hashed through its own hashCode. build
     * guarantees it is non-null.
     */
    private final TripPermissions priceViewModel;
    private final List<SocialItem> driverContacts;
    private final boolean bookedSeveralSeats;
    private final ProfileSummary driverLastActive;
    private final boolean paymentInProcessing;
    private final AppealStatus onlinePaymentAppeal;

    /**
     * Private, so the only way to get an instance is Builder.build. The primitive parameters
     * receive the builder's boxed values by auto-unboxing at the call in build, which cannot throw
     * only because build has already thrown for any null among them.
     */
    private PassengerTripViewModelImpl(
            long tripId,
            TripRequest.Status status,
            Profile.Role role,
            int requestedSeats,
            List<TripTag> tags,
            boolean isFinished,
            boolean isDeleted,
            DriverInfo driverViewModel,
            List<PassengerItem> passengers,
            List<Comment> comments,
            int commentsCount,
            long departureTime,
            int availableSeats,
            String distance,
            int baggageType,
            int numberOfViews,
            int viewersCount,
            boolean autoConfirm,
            boolean isUnoptimal,
            boolean isDrLicenceVerified,
            boolean isPassportVerified,
            boolean isSocialVerified,
            List<TripPointViewModel> tripPoints,
            boolean onlinePaymentEnabled,
            boolean hasAdditionalPhone,
            String totalPrice,
            TripPermissions priceViewModel,
            List<SocialItem> driverContacts,
            boolean bookedSeveralSeats,
            ProfileSummary driverLastActive,
            boolean paymentInProcessing,
            AppealStatus onlinePaymentAppeal
    ) {
        // Plain assignments with no checks or copies. The non-null rules are enforced entirely on
        // the builder side.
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
        this.totalPrice = totalPrice;
        this.priceViewModel = priceViewModel;
        this.driverContacts = driverContacts;
        this.bookedSeveralSeats = bookedSeveralSeats;
        this.driverLastActive = driverLastActive;
        this.paymentInProcessing = paymentInProcessing;
        this.onlinePaymentAppeal = onlinePaymentAppeal;
    }

    /**
     * Each accessor below returns its field unchanged, with no computation. equals pairs every
     * field with exactly the accessor that returns it here, so the two must stay in step if a
     * pairing is changed.
     */
    @Override
    public long getCreatedAt() {
        return tripId;
    }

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
        // An int field, so it is never null. Zero or a negative value passes through unchanged
        // because no setter checks a range.
        return commentsCount;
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
        // Never null on a built instance, since build requires tripPoints. It may still be an
        // empty list, because only null is rejected.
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
        // Can return null: distance is one of the two fields build does not require.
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
    public TripPermissions getPermissions() {
        // Never null on an instance from build, which requires priceViewModel. equals and hashCode
        // rely on that when they call methods on it.
        return priceViewModel;
    }

    @Override
    public String getDriverName() {
        // May be null, since setDriverName accepts null and build does not check totalPrice.
        return totalPrice;
    }

    @Override
    public List<SocialItem> getSocialItems() {
        return driverContacts;
    }

    @Override
    public boolean isVerified() {
        return bookedSeveralSeats;
    }

    @Override
    public ProfileSummary getProfileSummary() {
        return driverLastActive;
    }

    @Override
    public boolean isAppealable() {
        return paymentInProcessing;
    }

    @Override
    public AppealStatus getAppealStatus() {
        // Never null, because setAppealStatus rejects null and build requires the field.
        return onlinePaymentAppeal;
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
        // Returns the passengers list as stored. Like the other list accessors, it reflects any
        // later change made to that list object.
        return passengers;
    }

    @Override
    public boolean isOwnTrip() {
        return isSocialVerified;
    }

    @Override
    public boolean isActive() {
        return isPassportVerified;
    }

    /**
     * Accepts any TripDriverViewModel, not only this class, and compares through the other
     * object's accessors. Primitives are compared with ==, and references with equals. Only
     * distance and totalPrice have null guards; the rest rely on build having rejected nulls. Two
     * instances built from identical setter calls are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut. It is the only path that returns true without reading any accessor.
        if (o == this) return true;
        // A null argument fails instanceof, so equals(null) falls through to false.
        if (o instanceof TripDriverViewModel) {
            TripDriverViewModel that = (TripDriverViewModel) o;
            // The && chain stops at the first field that differs. Reordering the terms changes
            // only how many accessors are called, not the result.
            return this.tripId == that.getCreatedAt()
                    && this.status.equals(that.getRequestStatus())
                    && this.role.equals(that.getRole())
                    && this.requestedSeats == that.getRating()
                    && this.tags.equals(that.getTags())
                    && this.isFinished == that.isFinished()
                    && this.isDeleted == that.isExpandable()
                    && this.driverViewModel.equals(that.getSummary())
                    && this.passengers.equals(that.getStops())
                    && this.comments.equals(that.getComments())
                    && this.commentsCount == that.getPassengerCount()
                    && this.departureTime == that.getUpdatedAt()
                    && this.availableSeats == that.getDurationMinutes()
                    && (this.distance == null
                            ? that.getNote() == null
                            : this.distance.equals(that.getNote()))
                    && this.baggageType == that.getPriceCents()
                    && this.numberOfViews == that.getWaitlistCount()
                    && this.viewersCount == that.getSeatCount()
                    && this.autoConfirm == that.isShared()
                    && this.isUnoptimal == that.isEditable()
                    && this.isDrLicenceVerified == that.isReviewed()
                    && this.isPassportVerified == that.isActive()
                    && this.isSocialVerified == that.isOwnTrip()
                    && this.tripPoints.equals(that.getRatings())
                    && this.onlinePaymentEnabled == that.isPinned()
                    && this.hasAdditionalPhone == that.isCancelled()
                    && (this.totalPrice == null
                            ? that.getDriverName() == null
                            : this.totalPrice.equals(that.getDriverName()))
                    && this.priceViewModel.equals(that.getPermissions())
                    && this.driverContacts.equals(that.getSocialItems())
                    && this.bookedSeveralSeats == that.isVerified()
                    && this.driverLastActive.equals(that.getProfileSummary())
                    && this.paymentInProcessing == that.isAppealable()
                    && this.onlinePaymentAppeal.equals(that.getAppealStatus());
        }
        return false;
    }

    //region generatedHashCodeEquals
    @Override
    public int hashCode() {
        // Mixes fields in the same order equals compares them. Each step multiplies the running
        // value by 1000003, then xors in the next field's hash, so equal field values always give
        // equal hashes. Example: the first two steps give 1 * 1000003 = 1000003, and with tripId 5
        // the xor yields 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        // The long is folded by xoring its upper 32 bits into itself. The compound ^= then narrows
        // the long result back to int, keeping the low 32 bits. For tripId 0x1_0000_0002 the fold
        // gives 0x1_0000_0003, which contributes 3.
        h$ ^= (tripId >>> 32) ^ tripId;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= role.hashCode();
        h$ *= 1000003;
        h$ ^= requestedSeats;
        h$ *= 1000003;
        h$ ^= tags.hashCode();
        h$ *= 1000003;
        // Each boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        h$ ^= isFinished ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isDeleted ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= driverViewModel.hashCode();
        h$ *= 1000003;
        h$ ^= passengers.hashCode();
        h$ *= 1000003;
        h$ ^= comments.hashCode();
        h$ *= 1000003;
        h$ ^= commentsCount;
        h$ *= 1000003;
        // Same fold as tripId. A departureTime under 2^32 contributes its own value.
        h$ ^= (departureTime >>> 32) ^ departureTime;
        h$ *= 1000003;
        h$ ^= availableSeats;
        h$ *= 1000003;
        // A null distance contributes 0. This matches equals, which treats two null distances as
        // equal.
        h$ ^= (distance == null) ? 0 : distance.hashCode();
        h$ *= 1000003;
        h$ ^= baggageType;
        h$ *= 1000003;
        h$ ^= numberOfViews;
        h$ *= 1000003;
        h$ ^= viewersCount;
        h$ *= 1000003;
        h$ ^= autoConfirm ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isUnoptimal ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isDrLicenceVerified ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isPassportVerified ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isSocialVerified ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= tripPoints.hashCode();
        h$ *= 1000003;
        h$ ^= onlinePaymentEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= hasAdditionalPhone ? 1231 : 1237;
        h$ *= 1000003;
        // totalPrice gets the same null handling as distance, so two instances with null
        // totalPrice hash alike.
        h$ ^= (totalPrice != null ? totalPrice.hashCode() : 0);
        h$ *= 1000003;
        // Delegates to the nested object's own hashCode. build guarantees this reference is
        // non-null; a null here would throw NullPointerException.
        h$ ^= priceViewModel.hashCode();
        h$ *= 1000003;
        h$ ^= driverContacts.hashCode();
        h$ *= 1000003;
        h$ ^= bookedSeveralSeats ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= driverLastActive.hashCode();
        h$ *= 1000003;
        h$ ^= paymentInProcessing ? 1231 : 1237;
        h$ *= 1000003;
        // The last field is mixed in, and the result is returned with no final multiply.
        h$ ^= onlinePaymentAppeal.hashCode();
        return h$;
    }
    //endregion

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    //region generatedToString
    @Override
    public String toString() {
        // Prints the fields under the label PassengerTripViewModel, using their internal names in
        // declaration order. A null distance or totalPrice prints as the text null through string
        // concatenation, and nested objects and lists use their own toString.
        return "PassengerTripViewModel{"
                + "tripId=" + tripId + ", "
                + "status=" + status + ", "
                + "role=" + role + ", "
                + "requestedSeats=" + requestedSeats + ", "
                + "tags=" + tags + ", "
                + "isFinished=" + isFinished + ", "
                + "isDeleted=" + isDeleted + ", "
                + "driverViewModel=" + driverViewModel + ", "
                + "passengers=" + passengers + ", "
                + "comments=" + comments + ", "
                + "commentsCount=" + commentsCount + ", "
                + "departureTime=" + departureTime + ", "
                + "availableSeats=" + availableSeats + ", "
                + "distance=" + distance + ", "
                + "baggageType=" + baggageType + ", "
                + "numberOfViews=" + numberOfViews + ", "
                + "viewersCount=" + viewersCount + ", "
                + "autoConfirm=" + autoConfirm + ", "
                + "isUnoptimal=" + isUnoptimal + ", "
                + "isDrLicenceVerified=" + isDrLicenceVerified + ", "
                + "isPassportVerified=" + isPassportVerified + ", "
                + "isSocialVerified=" + isSocialVerified + ", "
                + "tripPoints=" + tripPoints + ", "
                + "onlinePaymentEnabled=" + onlinePaymentEnabled + ", "
                + "hasAdditionalPhone=" + hasAdditionalPhone + ", "
                + "totalPrice=" + totalPrice + ", "
                + "priceViewModel=" + priceViewModel + ", "
                + "driverContacts=" + driverContacts + ", "
                + "bookedSeveralSeats=" + bookedSeveralSeats + ", "
                + "driverLastActive=" + driverLastActive + ", "
                + "paymentInProcessing=" + paymentInProcessing + ", "
                + "onlinePaymentAppeal=" + onlinePaymentAppeal
                + "}";
    }
    //endregion

    @Override
    public boolean isExpandable() {
        return isDeleted;
    }

    @Override
    public boolean isEditable() {
        return isUnoptimal;
    }

    /**
     * Collects values one setter at a time. Setters return this for chaining, and a later call for
     * the same field overwrites an earlier one. Nothing is validated as a whole until build. build
     * does not reset the builder, so calling it again makes a new instance from the current
     * values, sharing the same list references.
     */
    static final class Builder extends TripDriverViewModel.Builder {

        /**
         * Boxed types let null mean unset, which build relies on to report missing values. Each
         * primitive setter autoboxes into one of these.
         */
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
        /**
         * Together with totalPrice, this is one of the only two builder fields build does not
         * require. Leaving either unset gives null in the built instance.
         */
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
        private String totalPrice;
        private TripPermissions priceViewModel;
        private List<SocialItem> driverContacts;
        private Boolean bookedSeveralSeats;
        private ProfileSummary driverLastActive;
        private Boolean paymentInProcessing;
        private AppealStatus onlinePaymentAppeal;

        @Override
        public TripDriverViewModel build() {
            // Gathers the name of every unset required field, each prefixed with a space, then
            // throws once with all of them. Example: if only role and tags were never set, the
            // message reads Missing required properties: role tags.
            String missing = "";
            if (tripId == null) {
                missing += " tripId";
            }
            if (status == null) {
                missing += " status";
            }
            if (role == null) {
                missing += " role";
            }
            if (requestedSeats == null) {
                missing += " requestedSeats";
            }
            if (tags == null) {
                missing += " tags";
            }
            if (isFinished == null) {
                missing += " isFinished";
            }
            if (isDeleted == null) {
                missing += " isDeleted";
            }
            if (driverViewModel == null) {
                missing += " driverViewModel";
            }
            if (passengers == null) {
                missing += " passengers";
            }
            if (comments == null) {
                missing += " comments";
            }
            if (commentsCount == null) {
                missing += " commentsCount";
            }
            if (departureTime == null) {
                missing += " departureTime";
            }
            if (availableSeats == null) {
                missing += " availableSeats";
            }
            // There is no check for distance between availableSeats and baggageType, since
            // distance may stay null.
            if (baggageType == null) {
                missing += " baggageType";
            }
            if (numberOfViews == null) {
                missing += " numberOfViews";
            }
            if (viewersCount == null) {
                missing += " viewersCount";
            }
            if (autoConfirm == null) {
                missing += " autoConfirm";
            }
            if (isUnoptimal == null) {
                missing += " isUnoptimal";
            }
            if (isDrLicenceVerified == null) {
                missing += " isDrLicenceVerified";
            }
            if (isPassportVerified == null) {
                missing += " isPassportVerified";
            }
            if (isSocialVerified == null) {
                missing += " isSocialVerified";
            }
            if (tripPoints == null) {
                missing += " tripPoints";
            }
            if (onlinePaymentEnabled == null) {
                missing += " onlinePaymentEnabled";
            }
            if (hasAdditionalPhone == null) {
                missing += " hasAdditionalPhone";
            }
            // totalPrice is likewise absent from these checks.
            if (priceViewModel == null) {
                missing += " priceViewModel";
            }
            if (driverContacts == null) {
                missing += " driverContacts";
            }
            if (bookedSeveralSeats == null) {
                missing += " bookedSeveralSeats";
            }
            if (driverLastActive == null) {
                missing += " driverLastActive";
            }
            if (paymentInProcessing == null) {
                missing += " paymentInProcessing";
            }
            if (onlinePaymentAppeal == null) {
                missing += " onlinePaymentAppeal";
            }
            // An empty string means all thirty required fields were set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the wrapper fields into the constructor's primitives. The checks above keep
            // this call from throwing NullPointerException.
            return new PassengerTripViewModelImpl(
                    tripId,
                    status,
                    role,
                    requestedSeats,
                    tags,
                    isFinished,
                    isDeleted,
                    driverViewModel,
                    passengers,
                    comments,
                    commentsCount,
                    departureTime,
                    availableSeats,
                    distance,
                    baggageType,
                    numberOfViews,
                    viewersCount,
                    autoConfirm,
                    isUnoptimal,
                    isDrLicenceVerified,
                    isPassportVerified,
                    isSocialVerified,
                    tripPoints,
                    onlinePaymentEnabled,
                    hasAdditionalPhone,
                    totalPrice,
                    priceViewModel,
                    driverContacts,
                    bookedSeveralSeats,
                    driverLastActive,
                    paymentInProcessing,
                    onlinePaymentAppeal);
        }

        /**
         * Rejects null immediately, so the failure points at the setter call rather than surfacing
         * later in build. The message names the internal field, not the setter.
         */
        @Override
        public TripDriverViewModel.Builder setPermissions(TripPermissions value) {
            if (value == null) {
                throw new NullPointerException("Null priceViewModel");
            }
            this.priceViewModel = value;
            return this;
        }

        /**
         * Forwards to a second setter that does the null check. Both names fill the same field, so
         * calling either one is enough for build.
         */
        @Override
        public TripDriverViewModel.Builder setStops(List<PassengerItem> passengerItems) {
            return setPassengers2(passengerItems);
        }

        /**
         * Holds the null check that the setTags override below relies on.
         */
        public TripDriverViewModel.Builder setTags2(List<TripTag> value) {
            if (value == null) {
                throw new NullPointerException("Null tags");
            }
            this.tags = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setTags(List<TripTag> value) {
            return setTags2(value);
        }

        /**
         * Target of setStops. A null list throws here, and the previous value stays in place.
         */
        public TripDriverViewModel.Builder setPassengers2(List<PassengerItem> value) {
            if (value == null) {
                throw new NullPointerException("Null passengers");
            }
            this.passengers = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setComments(List<Comment> comments) {
            return setComments2(comments);
        }

        /**
         * Target of setComments, with the usual null rejection. An empty list is accepted.
         */
        public TripDriverViewModel.Builder setComments2(List<Comment> value) {
            if (value == null) {
                throw new NullPointerException("Null comments");
            }
            this.comments = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setRatings(List<TripPointViewModel> tripPointViewModels) {
            return setTripPoints(tripPointViewModels);
        }

        /**
         * Target of setRatings. Like every list setter, it stores the reference without copying.
         */
        public TripDriverViewModel.Builder setTripPoints(List<TripPointViewModel> value) {
            if (value == null) {
                throw new NullPointerException("Null tripPoints");
            }
            this.tripPoints = value;
            return this;
        }

        /**
         * Does its own null check instead of forwarding. The message uses the internal field name
         * driverContacts.
         */
        @Override
        public TripDriverViewModel.Builder setSocialItems(List<SocialItem> value) {
            if (value == null) {
                throw new NullPointerException("Null driverContacts");
            }
            this.driverContacts = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setSummary(DriverInfo driverInfo) {
            return setDriverViewModel2(driverInfo);
        }

        public TripDriverViewModel.Builder setDriverViewModel2(DriverInfo value) {
            if (value == null) {
                throw new NullPointerException("Null driverViewModel");
            }
            this.driverViewModel = value;
            return this;
        }

        /**
         * Checks and stores directly. A null value leaves the field unset, so build would later
         * report driverLastActive as missing if no valid call follows.
         */
        @Override
        public TripDriverViewModel.Builder setProfileSummary(ProfileSummary value) {
            if (value == null) {
                throw new NullPointerException("Null driverLastActive");
            }
            this.driverLastActive = value;
            return this;
        }

        public TripDriverViewModel.Builder setStatus2(TripRequest.Status value) {
            if (value == null) {
                throw new NullPointerException("Null status");
            }
            this.status = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setRequestStatus(TripRequest.Status requestStatus) {
            return setStatus2(requestStatus);
        }

        /**
         * Takes a primitive, so it cannot receive null. Autoboxing the value is what marks the
         * field as set for build.
         */
        public TripDriverViewModel.Builder setDepartureTime2(long value) {
            this.departureTime = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setCreatedAt(long value) {
            return setDepartureTime2(value);
        }

        /**
         * Any long is accepted, including zero and negative values.
         */
        public TripDriverViewModel.Builder setTripId2(long value) {
            this.tripId = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setUpdatedAt(long value) {
            return setTripId2(value);
        }

        /**
         * Each boolean override from here on forwards to a helper that boxes the value. Every one
         * of the parent's boolean setters lands in a different field, so each must be called at
         * least once before build.
         */
        @Override
        public TripDriverViewModel.Builder setPinned(boolean pinned) {
            return setHasAdditionalPhone2(pinned);
        }

        @Override
        public TripDriverViewModel.Builder setShared(boolean shared) {
            return setOnlinePaymentEnabled2(shared);
        }

        @Override
        public TripDriverViewModel.Builder setReviewed(boolean reviewed) {
            return setSocialVerified2(reviewed);
        }

        @Override
        public TripDriverViewModel.Builder setCancelled(boolean cancelled) {
            return setPassportVerified2(cancelled);
        }

        /**
         * Boxes into isFinished. Reached through setFinished.
         */
        public TripDriverViewModel.Builder setFinished2(boolean value) {
            this.isFinished = value;
            return this;
        }

        /**
         * Boxes into isDeleted. Reached through setExpandable.
         */
        public TripDriverViewModel.Builder setDeleted2(boolean value) {
            this.isDeleted = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setOwnTrip(boolean ownTrip) {
            return setDrLicenceVerified2(ownTrip);
        }

        @Override
        public TripDriverViewModel.Builder setActive(boolean active) {
            return setUnoptimal2(active);
        }

        @Override
        public TripDriverViewModel.Builder setFinished(boolean finished) {
            return setFinished2(finished);
        }

        @Override
        public TripDriverViewModel.Builder setExpandable(boolean expandable) {
            return setDeleted2(expandable);
        }

        /**
         * Boolean helper: it never throws, and the last call before build wins.
         */
        public TripDriverViewModel.Builder setAutoConfirm2(boolean value) {
            this.autoConfirm = value;
            return this;
        }

        public TripDriverViewModel.Builder setUnoptimal2(boolean value) {
            this.isUnoptimal = value;
            return this;
        }

        public TripDriverViewModel.Builder setDrLicenceVerified2(boolean value) {
            this.isDrLicenceVerified = value;
            return this;
        }

        public TripDriverViewModel.Builder setPassportVerified2(boolean value) {
            this.isPassportVerified = value;
            return this;
        }

        public TripDriverViewModel.Builder setSocialVerified2(boolean value) {
            this.isSocialVerified = value;
            return this;
        }

        public TripDriverViewModel.Builder setOnlinePaymentEnabled2(boolean value) {
            this.onlinePaymentEnabled = value;
            return this;
        }

        public TripDriverViewModel.Builder setHasAdditionalPhone2(boolean value) {
            this.hasAdditionalPhone = value;
            return this;
        }

        /**
         * Writes the field directly instead of going through a helper. The effect is the same
         * autoboxing assignment.
         */
        @Override
        public TripDriverViewModel.Builder setVerified(boolean verified) {
            bookedSeveralSeats = verified;
            return this;
        }

        /**
         * Same direct assignment as setVerified. Without a call to it, build reports
         * paymentInProcessing as missing.
         */
        @Override
        public TripDriverViewModel.Builder setAppealable(boolean appealable) {
            paymentInProcessing = appealable;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setEditable(boolean editable) {
            return setAutoConfirm2(editable);
        }

        /**
         * Target of setRole. It rejects null with the usual field-named message.
         */
        public TripDriverViewModel.Builder setRole2(Profile.Role value) {
            if (value == null) {
                throw new NullPointerException("Null role");
            }
            this.role = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setRole(Profile.Role role) {
            return setRole2(role);
        }

        /**
         * Int helper. Like the other int setters, it accepts zero and negative values with no
         * range check.
         */
        public TripDriverViewModel.Builder setCommentsCount2(int value) {
            this.commentsCount = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setDurationMinutes(int durationMinutes) {
            return setCommentsCount2(durationMinutes);
        }

        public TripDriverViewModel.Builder setRequestedSeats2(int value) {
            this.requestedSeats = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setPriceCents(int priceCents) {
            return setRequestedSeats2(priceCents);
        }

        /**
         * Public int setter with no override above it. setWaitlistCount reaches the same field
         * through it.
         */
        public TripDriverViewModel.Builder setAvailableSeats(int value) {
            this.availableSeats = value;
            return this;
        }

        public TripDriverViewModel.Builder setBaggageType(int value) {
            this.baggageType = value;
            return this;
        }

        public TripDriverViewModel.Builder setNumberOfViews(int value) {
            this.numberOfViews = value;
            return this;
        }

        public TripDriverViewModel.Builder setViewersCount(int value) {
            this.viewersCount = value;
            return this;
        }

        /**
         * Forwards to setViewersCount. Each int override lands in a different field, so all must
         * be called before build.
         */
        @Override
        public TripDriverViewModel.Builder setRating(int rating) {
            return setViewersCount(rating);
        }

        @Override
        public TripDriverViewModel.Builder setPassengerCount(int passengerCount) {
            return setNumberOfViews(passengerCount);
        }

        @Override
        public TripDriverViewModel.Builder setSeatCount(int seatCount) {
            return setBaggageType(seatCount);
        }

        @Override
        public TripDriverViewModel.Builder setWaitlistCount(int waitlistCount) {
            return setAvailableSeats(waitlistCount);
        }

        /**
         * Accepts null without complaint. Null leaves distance null in the built instance, and
         * build does not treat that as missing.
         */
        public TripDriverViewModel.Builder setDistance2(String value) {
            this.distance = value;
            return this;
        }

        @Override
        public TripDriverViewModel.Builder setNote(String note) {
            return setDistance2(note);
        }

        /**
         * Общая стоимость тура
         */
        @Override
        public TripDriverViewModel.Builder setDriverName(String value) {
            // No null check, unlike the reference setters above, so null is a valid final value
            // here.
            this.totalPrice = value;
            return this;
        }

        /**
         * Rejects null immediately, as setPermissions does, using the internal field name in the
         * message.
         */
        @Override
        public TripDriverViewModel.Builder setAppealStatus(AppealStatus appealStatus) {
            if (appealStatus == null) {
                throw new NullPointerException("Null onlinePaymentAppeal");
            }
            this.onlinePaymentAppeal = appealStatus;
            return this;
        }
    }
}
