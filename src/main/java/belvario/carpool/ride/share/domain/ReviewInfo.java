/*
 * Immutable Parcelable summary of one review slot for a trip: author and target ids, route
 * endpoints, the author's role, whether a review can be added or edited, and which finishing step
 * comes next. DEFAULT and newBuilder share the same placeholder values.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReviewInfo implements Parcelable {

    /**
     * Shared instance built from the builder defaults alone.
     */
    public static final ReviewInfo DEFAULT = ReviewInfo.newBuilder().build();

    /**
     * Unknown ids are -1 except the author id, which is 0. Both locations are created with id -1,
     * review status is FORBIDDEN, and finish status and role are UNKNOWN. Profile.getReviewStatus
     * returns the same FORBIDDEN when a profile has no entries.
     */
    public static ReviewInfo.Builder newBuilder() {
        return new ReviewInfoValue.Builder()
                .setId(-1)
                .setStartLocation(Location.createWithId(-1))
                .setEndLocation(Location.createWithId(-1))
                .setTripId(-1)
                .setAuthorId(0)
                .setTargetId(-1)
                .setReviewStatus(ReviewStatus.FORBIDDEN)
                .setFinishStatus(FinishStatus.UNKNOWN)
                .setRole(Profile.Role.UNKNOWN);
    }

    public abstract long getId();

    public abstract Location getStartLocation();

    public abstract Location getEndLocation();

    public abstract long getTripId();

    public abstract long getAuthorId();

    public abstract long getTargetId();

    public abstract Profile.Role getRole();

    public abstract ReviewStatus getReviewStatus();

    public abstract FinishStatus getFinishStatus();

    public enum ReviewStatus {
        ADD, EDIT, FORBIDDEN
    }

    public enum FinishStatus {
        QUESTION, REVIEW, REASONS, UNKNOWN
    }

    public static abstract class Builder {
        public abstract Builder setRole(Profile.Role role);

        public abstract Builder setFinishStatus(FinishStatus finishStatus);

        public abstract Builder setReviewStatus(ReviewStatus reviewStatus);

        public abstract Builder setId(long id);

        public abstract Builder setTripId(long tripId);

        public abstract Builder setAuthorId(long authorId);

        public abstract Builder setTargetId(long targetId);

        public abstract Builder setStartLocation(Location startLocation);

        public abstract Builder setEndLocation(Location endLocation);

        public abstract ReviewInfo build();
    }
}
