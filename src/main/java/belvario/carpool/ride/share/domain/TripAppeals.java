/*
 * Holds three required appeal statuses and a list of meet-point appeal statuses as an immutable
 * value, with a Builder to create or modify one. The constructor and every builder setter reject
 * null. build reports all unset properties in one exception before constructing an Appeal.
 * toBuilder copies an existing value into a Builder through the AppealState accessors.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

abstract class TripAppeals extends AppealState {
    /**
     * All four arguments are required; the first null one throws NullPointerException naming its
     * field. The list is kept by reference as passed in.
     */
    TripAppeals(AppealStatus car, AppealStatus carAvatar, List<MeetPointAppealStatus> meetPoints, AppealStatus onlinePayment) {
        if (car == null) {
            throw new NullPointerException("Null car");
        }
        this.car = car;
        if (carAvatar == null) {
            throw new NullPointerException("Null carAvatar");
        }
        this.carAvatar = carAvatar;
        if (meetPoints == null) {
            throw new NullPointerException("Null meetPoints");
        }
        this.meetPoints = meetPoints;
        if (onlinePayment == null) {
            throw new NullPointerException("Null onlinePayment");
        }
        this.onlinePayment = onlinePayment;
    }

    /**
     * getPrimaryStatus returns car, getSecondaryStatus returns carAvatar, getTertiaryStatus
     * returns onlinePayment, and getItems returns meetPoints.
     */
    private final AppealStatus car;
    private final AppealStatus carAvatar;
    private final List<MeetPointAppealStatus> meetPoints;
    private final AppealStatus onlinePayment;

    @Override
    public AppealStatus getPrimaryStatus() {
        return this.car;
    }

    @Override
    public AppealStatus getSecondaryStatus() {
        return this.carAvatar;
    }

    @Override
    public List<MeetPointAppealStatus> getItems() {
        return this.meetPoints;
    }

    @Override
    public AppealStatus getTertiaryStatus() {
        return this.onlinePayment;
    }

    @Override
    public AppealState.Builder toBuilder() {
        // Returns a Builder preloaded with this value's four fields, so changes made through the
        // builder never touch this instance.
        return new Builder(this);
    }

    static final class Builder extends AppealState.Builder {
        private AppealStatus car;
        private AppealStatus carAvatar;
        private List<MeetPointAppealStatus> meetPoints;
        private AppealStatus onlinePayment;

        Builder() {
        }

        /**
         * Copies the four values through the accessors. A source built through the checked
         * constructor leaves every property set, so build succeeds unless a setter changes
         * something.
         */
        private Builder(AppealState appealState) {
            this.car = appealState.getPrimaryStatus();
            this.carAvatar = appealState.getSecondaryStatus();
            this.meetPoints = appealState.getItems();
            this.onlinePayment = appealState.getTertiaryStatus();
        }

        @Override
        public AppealState build() {
            // Gathers every unset property name before failing. For example, if only carAvatar is
            // missing, the message is "Missing required properties: carAvatar".
            StringBuilder str = new StringBuilder();
            if (this.car == null) {
                str.append(" car");
            }
            if (this.carAvatar == null) {
                str.append(" carAvatar");
            }
            if (this.meetPoints == null) {
                str.append(" meetPoints");
            }
            if (this.onlinePayment == null) {
                str.append(" onlinePayment");
            }
            if (str.length() == 0) {
                return new Appeal(this.car, this.carAvatar, this.meetPoints, this.onlinePayment);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }

        @Override
        public AppealState.Builder setItems(List<MeetPointAppealStatus> list) {
            if (list == null) {
                throw new NullPointerException("Null meetPoints");
            }
            this.meetPoints = list;
            return this;
        }

        @Override
        public AppealState.Builder setPrimaryStatus(AppealStatus appealStatus) {
            if (appealStatus == null) {
                throw new NullPointerException("Null car");
            }
            this.car = appealStatus;
            return this;
        }

        @Override
        public AppealState.Builder setSecondaryStatus(AppealStatus appealStatus) {
            if (appealStatus == null) {
                throw new NullPointerException("Null carAvatar");
            }
            this.carAvatar = appealStatus;
            return this;
        }

        @Override
        public AppealState.Builder setTertiaryStatus(AppealStatus appealStatus) {
            if (appealStatus == null) {
                throw new NullPointerException("Null onlinePayment");
            }
            this.onlinePayment = appealStatus;
            return this;
        }
    }

    @Override
    public String toString() {
        return "TripAppeals{car=" + this.car + ", carAvatar=" + this.carAvatar + ", meetPoints=" + this.meetPoints + ", onlinePayment=" + this.onlinePayment + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any AppealState, not only this class, by comparing each field with the accessor
        // that returns it. No null checks are needed because all four fields are non-null.
        if (obj instanceof AppealState) {
            AppealState appealState = (AppealState) obj;
            return this.car.equals(appealState.getPrimaryStatus()) && this.carAvatar.equals(appealState.getSecondaryStatus()) && this.meetPoints.equals(appealState.getItems()) && this.onlinePayment.equals(appealState.getTertiaryStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is the 1000003 multiply-and-xor scheme unrolled from a starting value of 1. Its
        // first step, 1 * 1000003 xored with car's hash, is written here as car's hash xored with
        // 1000003; each later field is xored in after another multiplication by 1000003.
        return ((((((this.car.hashCode() ^ 1000003) * 1000003) ^ this.carAvatar.hashCode()) * 1000003) ^ this.meetPoints.hashCode()) * 1000003) ^ this.onlinePayment.hashCode();
    }
}
