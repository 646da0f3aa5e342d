package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

/**
 * Presenter contract of the add-review screen: the user picks a rating and writes a comment about
 * another user, then submits it.
 */
public interface ReviewPresenter extends Lifecycle {

    /**
     * The id of the user the review is about; -1 when the screen got none.
     */
    void setRideId(long profileId);

    void setReviewStatus(ReviewInfo.ReviewStatus status);

    void onRatingChanged(int rating);

    void onCommentChanged(String comment);

    void onCommentTapped();

    void onSubmit(String comment);

    /**
     * The user leaves the screen without submitting.
     */
    void onClose();

    /**
     * View side of the add-review screen.
     */
    interface ReviewView {

        void showAvatar(String url, Profile.Gender gender);

        void showProfileUnavailable();

        void showRatingRequired();

        void hideRatingError();

        void showRatingFeedback();

        void showRequiredHint();

        void showValidComment();

        void clearCommentError();

        void showProgress();

        void hideProgress();

        void showError();

        void setSubmitEnabled(boolean enabled);

        void showMinLengthHint(long minLength);

        void showMinLengthError(long minLength);

        void setName(String name);

        void setComment(String comment);

        void setRating(int rating);

        void setRatingLabel(String text);
    }
}
