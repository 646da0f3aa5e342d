/*
 * Abstract base shared by the trip view models. It declares the trip fields each subclass exposes,
 * such as role, duration, price, counts, timestamps, lists of tags, comments, ratings and stops,
 * state flags and request status, plus a matching generic builder. Subclasses such as
 * TripDriverViewModel extend both the class and its builder and add their own fields. All
 * accessors here are abstract, so storage and the build step come from each subclass's generated
 * class.
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.widgets.viewmodel.TripPointViewModel;

import java.util.List;

public abstract class TripViewModelBase {

    public abstract Profile.Role getRole();

    public abstract int getDurationMinutes();

    public abstract int getPriceCents();

    public abstract String getNote();

    public abstract int getRating();

    public abstract int getPassengerCount();

    public abstract int getSeatCount();

    public abstract int getWaitlistCount();

    public abstract long getCreatedAt();

    /**
     * TripDriverViewModel.getStatusText reads this as a time in milliseconds and subtracts
     * System.currentTimeMillis() from it.
     */
    public abstract long getUpdatedAt();

    public abstract List<TripTag> getTags();

    public abstract List<Comment> getComments();

    public abstract List<TripPointViewModel> getRatings();

    public abstract DriverInfo getSummary();

    public abstract List<PassengerItem> getStops();

    public abstract boolean isShared();

    public abstract boolean isOwnTrip();

    public abstract boolean isExpandable();

    public abstract boolean isEditable();

    public abstract boolean isActive();

    public abstract boolean isFinished();

    public abstract boolean isReviewed();

    public abstract TripRequest.Status getRequestStatus();

    public abstract boolean isCancelled();

    public abstract boolean isPinned();

    /**
     * Self-typed builder: T is the subclass's own Builder, so every setter here returns that
     * subclass builder. Calls can then chain straight into subclass setters, e.g.
     * TripDriverViewModel.builder().setRole(r).setDriverName(n).
     */
    public static abstract class Builder<T extends Builder> {

        public abstract T setRole(Profile.Role role);

        public abstract T setDurationMinutes(int durationMinutes);

        public abstract T setPriceCents(int priceCents);

        public abstract T setNote(String note);

        public abstract T setRating(int rating);

        public abstract T setPassengerCount(int passengerCount);

        public abstract T setSeatCount(int seatCount);

        public abstract T setWaitlistCount(int waitlistCount);

        public abstract T setCreatedAt(long createdAt);

        public abstract T setUpdatedAt(long createdAt);

        public abstract T setTags(List<TripTag> tags);

        public abstract T setComments(List<Comment> comments);

        public abstract T setRatings(List<TripPointViewModel> ratings);

        public abstract T setSummary(DriverInfo summary);

        public abstract T setStops(List<PassengerItem> stops);

        public abstract T setShared(boolean shared);

        public abstract T setOwnTrip(boolean ownTrip);

        public abstract T setExpandable(boolean expandable);

        public abstract T setEditable(boolean editable);

        public abstract T setActive(boolean active);

        public abstract T setFinished(boolean finished);

        public abstract T setReviewed(boolean reviewed);

        public abstract T setRequestStatus(TripRequest.Status status);

        public abstract T setCancelled(boolean cancelled);

        public abstract T setPinned(boolean pinned);
    }
}
