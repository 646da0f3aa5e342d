/*
 * Carries review data for one event on top of a timestamped item: the event's review status, a
 * user id, a comment, a review info status and the review itself. Of the two create methods, the
 * two-argument one picks the info status from the model's profile and hands off to the
 * three-argument one.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class ReviewedEvent extends TimestampedEventItem {

    private final Event.ReviewStatus reviewStatus;
    private final String comment;
    private final long userId;
    private final ReviewInfo.ReviewStatus reviewInfoStatus;
    /**
     * May be null; FeedbackEventBinder skips opening the review when it is.
     */
    private final Review review;

    private ReviewedEvent(TimestampedEventItem event,
                          Event.ReviewStatus reviewStatus,
                          long userId,
                          String comment, ReviewInfo.ReviewStatus reviewInfoStatus, Review review) {
        // Copies the base item and its timestamp before storing the review fields.
        super(event, event.getTimestamp());
        this.reviewStatus = reviewStatus;
        this.comment = comment;
        this.userId = userId;
        this.reviewInfoStatus = reviewInfoStatus;
        this.review = review;
    }

    public static ReviewedEvent create(Event model, BinderDelegate delegate,
                                       ReviewInfo.ReviewStatus status) {
        // The status is stored as passed, so this path can yield a null info status. The user id
        // is the other user's, which EventMapper stores through setUpdatedTime and getTripId reads.
        return new ReviewedEvent(TimestampedEventItem.createTimestamped(model, delegate),
                model.getReviewStatus(),
                model.getTripId(),
                model.getComment(),
                status,
                model.getReview());
    }

    /**
     * Uses the profile's own review status when the model has a profile, and FORBIDDEN otherwise,
     * so a missing profile maps to FORBIDDEN rather than to a null status.
     */
    public static ReviewedEvent create(Event model, BinderDelegate delegate) {
        return create(model, delegate,
                model.getProfile() != null ? model.getProfile().getReviewStatus() :
                        ReviewInfo.ReviewStatus.FORBIDDEN);
    }

    public Event.ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    public String getComment() {
        return comment;
    }

    public ReviewInfo.ReviewStatus getReviewInfoStatus() {
        return reviewInfoStatus;
    }

    public Review getReview() {
        return review;
    }

    public long getUserId() {
        return userId;
    }
}
