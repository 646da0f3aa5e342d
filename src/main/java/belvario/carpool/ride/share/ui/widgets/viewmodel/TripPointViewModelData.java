/*
 * Holds the nine values of a trip point (location, date, endpoint flag, role, optional distance,
 * price and meet point, meet-point appeal status and action flag) and defines equality, hashing
 * and text form over all of them. Location, role and appeal status are required and null-checked
 * in the constructor. distanceFrom, priceFrom and meetPoint may be null, and equals and hashCode
 * handle them null-safely. The nested Builder gathers values through setters, and build checks the
 * required ones before it creates a TripPointValue, the subclass that adds parceling.
 */
package belvario.carpool.ride.share.ui.widgets.viewmodel;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.Duration;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.Profile.Role;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
abstract class TripPointViewModelData extends TripPointViewModel {

    private final Location location;

    private final long date;

    private final boolean endpoint;

    private final Role role;

    private final Duration distanceFrom;

    private final Price priceFrom;

    private final MeetPoint meetPoint;

    private final AppealStatus meetPointAppealStatus;

    private final boolean needMeetPointAction;

    // Throws NullPointerException for a null location, role or meetPointAppealStatus, checked in
    // that order; the three optional references are stored as given, null included.
    TripPointViewModelData(Location location, long date, boolean endpoint, Role role, Duration
            distanceFrom, Price priceFrom, MeetPoint meetPoint, AppealStatus meetPointAppealStatus,
                           boolean needMeetPointAction) {
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        this.location = location;
        this.date = date;
        this.endpoint = endpoint;
        if (role == null) {
            throw new NullPointerException("Null role");
        }
        this.role = role;
        this.distanceFrom = distanceFrom;
        this.priceFrom = priceFrom;
        this.meetPoint = meetPoint;
        if (meetPointAppealStatus == null) {
            throw new NullPointerException("Null meetPointAppealStatus");
        }
        this.meetPointAppealStatus = meetPointAppealStatus;
        this.needMeetPointAction = needMeetPointAction;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public Role getRole() {
        return role;
    }

    @Override
    public Duration getDistanceFrom() {
        return distanceFrom;
    }

    @Override
    public Price getPriceFrom() {
        return priceFrom;
    }

    @Override
    public MeetPoint getMeetPoint() {
        return meetPoint;
    }

    @Override
    public AppealStatus getMeetPointAppealStatus() {
        return meetPointAppealStatus;
    }

    @Override
    public boolean isNeedMeetPointAction() {
        return needMeetPointAction;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Works with any TripPointViewModel through its getters. The three optional fields match
        // when both are null or when equals says so, so a null on only one side never throws.
        if (o instanceof TripPointViewModel) {
            TripPointViewModel that = (TripPointViewModel) o;
            return (this.location.equals(that.getLocation()))
                    && (this.date == that.getDate())
                    && (this.endpoint == that.isEndpoint())
                    && (this.role.equals(that.getRole()))
                    && (this.distanceFrom == null ? that.getDistanceFrom() == null : this.distanceFrom.equals(that.getDistanceFrom()))
                    && (this.priceFrom == null ? that.getPriceFrom() == null : this.priceFrom.equals(that.getPriceFrom()))
                    && (this.meetPoint == null ? that.getMeetPoint() == null : this.meetPoint.equals(that.getMeetPoint()))
                    && (this.meetPointAppealStatus.equals(that.getMeetPointAppealStatus()))
                    && (this.needMeetPointAction == that.isNeedMeetPointAction());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: start at 1, then for each field multiply by 1000003
        // and XOR in its hash, letting int overflow wrap.
        int h = 1;
        h *= 1000003;
        h ^= location.hashCode();
        h *= 1000003;
        // Folds the 64-bit date into an int by XORing its high and low halves, as Long.hashCode
        // does. For example, date 4294967296 (1 << 32) gives 1 ^ 0 = 1, and date 0 gives 0.
        h ^= (int) ((date >>> 32) ^ date);
        h *= 1000003;
        // Booleans use 1231 for true and 1237 for false, the values Boolean.hashCode uses, so the
        // flag still changes the hash.
        h ^= endpoint ? 1231 : 1237;
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, matching the null-safe checks in equals.
        h ^= (distanceFrom == null) ? 0 : distanceFrom.hashCode();
        h *= 1000003;
        h ^= (priceFrom == null) ? 0 : priceFrom.hashCode();
        h *= 1000003;
        h ^= (meetPoint == null) ? 0 : meetPoint.hashCode();
        h *= 1000003;
        h ^= meetPointAppealStatus.hashCode();
        h *= 1000003;
        h ^= needMeetPointAction ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "TripPointViewModel{"
                + "location=" + location + ", "
                + "date=" + date + ", "
                + "isEndpoint=" + endpoint + ", "
                + "role=" + role + ", "
                + "distanceFrom=" + distanceFrom + ", "
                + "priceFrom=" + priceFrom + ", "
                + "meetPoint=" + meetPoint + ", "
                + "meetPointAppealStatus=" + meetPointAppealStatus + ", "
                + "needMeetPointAction=" + needMeetPointAction
                + "}";
    }

    @Override
    public boolean isEndpoint() {
        return endpoint;
    }

    // Builds a TripPointValue. TripPointViewModel.builder() presets date, endpoint, role and
    // meetPointAppealStatus, so through that entry point only location and needMeetPointAction are
    // left for the caller to set.
    static final class Builder extends TripPointViewModel.Builder {
        private Location location;
        /**
         * Date and the two flags are boxed so null means not set; build can then tell an unset
         * value from 0 or false.
         */
        private Long date;
        private Role role;
        /**
         * The three optional fields start as null and stay null unless set; build does not require
         * them.
         */
        private Duration distanceFrom;
        private Price priceFrom;
        private MeetPoint meetPoint;
        private Boolean endpoint;
        private AppealStatus meetPointAppealStatus;
        private Boolean needMeetPointAction;

        @Override
        public TripPointViewModel.Builder setLocation(Location location) {
            if (location == null) {
                throw new NullPointerException("Null location");
            }
            this.location = location;
            return this;
        }

        @Override
        public TripPointViewModel build() {
            // Lists every missing required property before throwing. For example, a builder from
            // TripPointViewModel.builder() with only location set fails with "Missing required
            // properties: needMeetPointAction". The endpoint field is reported as isEndpoint.
            String missing = "";
            if (location == null) {
                missing += " location";
            }
            if (date == null) {
                missing += " date";
            }
            if (endpoint == null) {
                missing += " isEndpoint";
            }
            if (role == null) {
                missing += " role";
            }
            if (meetPointAppealStatus == null) {
                missing += " meetPointAppealStatus";
            }
            if (needMeetPointAction == null) {
                missing += " needMeetPointAction";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Date, endpoint and needMeetPointAction are unboxed here; the checks above ensure
            // none of them is null.
            return new TripPointValue(
                    this.location,
                    this.date,
                    this.endpoint,
                    this.role,
                    this.distanceFrom,
                    this.priceFrom,
                    this.meetPoint,
                    this.meetPointAppealStatus,
                    this.needMeetPointAction);
        }

        @Override
        public TripPointViewModel.Builder setDistanceFrom(Duration distanceFrom) {
            // Accepts null, unlike the setters for location, role and meetPointAppealStatus, which
            // throw at once.
            this.distanceFrom = distanceFrom;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setDate(long date) {
            // Any long is accepted, including the 0 that TripPointViewModel.builder() presets.
            this.date = date;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setEndpoint(boolean endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setNeedMeetPointAction(boolean needMeetPointAction) {
            this.needMeetPointAction = needMeetPointAction;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setRole(Role role) {
            if (role == null) {
                throw new NullPointerException("Null role");
            }
            this.role = role;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setMeetPointAppealStatus(AppealStatus
                                                                           meetPointAppealStatus) {
            if (meetPointAppealStatus == null) {
                throw new NullPointerException("Null meetPointAppealStatus");
            }
            this.meetPointAppealStatus = meetPointAppealStatus;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setPriceFrom(Price priceFrom) {
            this.priceFrom = priceFrom;
            return this;
        }

        @Override
        public TripPointViewModel.Builder setMeetPoint(MeetPoint meetPoint) {
            this.meetPoint = meetPoint;
            return this;
        }
    }
}
