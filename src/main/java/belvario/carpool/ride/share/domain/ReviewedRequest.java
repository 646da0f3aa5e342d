/*
 * Parcelable pairing of a TripRequest with its Event.ReviewStatus, made through of with the
 * request first and the status second.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReviewedRequest implements Parcelable {
    public abstract TripRequest getRequest();

    public abstract Event.ReviewStatus getReviewStatus();

    public static ReviewedRequest of(TripRequest request, Event.ReviewStatus status) {
        return new ReviewedRequestValue(request, status);
    }
}
