/*
 * Immutable view model for a trip's driver card: name, profile summary, social items,
 * verification, appeal flags and appeal status, plus the shared trip fields from
 * TripViewModelBase. Callers take a builder from builder(), set fields and call build(). The one
 * computed value, getStatusText, compares the departure time with the current clock to pick a
 * countdown string.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class TripDriverViewModel extends TripViewModelBase {

    public abstract String getDriverName();

    public abstract ProfileSummary getProfileSummary();

    public abstract List<SocialItem> getSocialItems();

    public abstract boolean isVerified();

    public abstract boolean isAppealable();

    public abstract TripPermissions getPermissions();

    public abstract AppealStatus getAppealStatus();

    /**
     * The string resource naming the time left before departure (getUpdatedAt holds the departure
     * time), shown inside the request status line.
     */
    public int getStatusText() {
        // Milliseconds until departure. This is negative once the departure time has passed, and
        // that case falls into the under-an-hour branch.
        long left = getUpdatedAt() - System.currentTimeMillis();
        if (left < TimeUnit.HOURS.toMillis(1)) {
            return R.string.trip_time_left_less_than_hour;
        }
        // For example, 30 minutes left returns the under-an-hour string, 5 hours returns the hours
        // string, and 2 days or more returns the days string.
        return left < TimeUnit.DAYS.toMillis(1) ? R.string.trip_time_left_hours : R.string.trip_time_left_days;
    }

    public static Builder builder() {
        // Social items start as an empty list, so build() succeeds when a caller never sets them.
        return new PassengerTripViewModelImpl.Builder().setSocialItems(Collections.emptyList());
    }

    public static abstract class Builder extends TripViewModelBase.Builder<Builder> {

        public abstract Builder setDriverName(String driverName);

        public abstract Builder setProfileSummary(ProfileSummary userProfile);

        public abstract Builder setSocialItems(List<SocialItem> socialItems);

        public abstract Builder setVerified(boolean verified);

        public abstract Builder setPermissions(TripPermissions permissions);

        public abstract Builder setAppealable(boolean appealable);

        public abstract Builder setAppealStatus(AppealStatus appealStatus);

        public abstract TripDriverViewModel build();

    }
}
