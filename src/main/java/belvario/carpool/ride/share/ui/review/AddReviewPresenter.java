/*
 * Drives the add-review screen from the Activity's lifecycle calls and the view's input callbacks.
 * onCreate restores or initialises the rating and comment, then starts the profile load and, on a
 * fresh EDIT screen, the load of the earlier review; each result arrives in an inner subscriber
 * that updates the view. onRatingChanged and onCommentChanged keep the fields current and the
 * hints up to date, and onSubmit validates them before inserting the review. SubmitSubscriber then
 * asks for questions about the new review id and QuestionsSubscriber routes on, while the sending
 * flag blocks a second submit until the insert finishes.
 */
package belvario.carpool.ride.share.ui.review;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Question;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;
import belvario.carpool.ride.share.ui.review.rating.RatingDescriptionProvider;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter of the add-review screen. It loads the reviewed user's profile, keeps the chosen
 * rating and the comment, checks both against the review settings and sends the review.
 * With status EDIT the review the current user already wrote about that user is loaded first.
 * Once sent, the server's questions about the new review open in place of this screen.
 */
public class AddReviewPresenter extends BasePresenter implements ReviewPresenter {

    /**
     * Bundle keys under which onSaveInstanceState stores the rating and comment and onCreate reads
     * them back.
     */
    private static final String STATE_RATING = "add_review_rating";
    private static final String STATE_COMMENT = "add_review_comment";

    final ReviewPresenter.ReviewView view;
    private final ReviewInteractor reviewInteractor;
    private final ProfileRepository profileRepository;
    private final ProfileLoader profileLoader;
    private final ReviewConfig reviewConfig;
    private final RatingDescriptionProvider ratingDescriptions;
    private final Router router;

    /**
     * onCreate reads both profileId and reviewStatus, so setRideId and setReviewStatus must be
     * called before it; with the defaults the profile is requested for id -1 and no earlier review
     * is loaded.
     */
    private long profileId = -1;
    private ReviewInfo.ReviewStatus reviewStatus = ReviewInfo.ReviewStatus.ADD;
    /**
     * 0 until the user picks a star.
     */
    private int rating;
    /**
     * Never null, because both setters replace a null text with an empty string, so the trim() and
     * isEmpty() calls below need no null check.
     */
    private String comment = "";
    /**
     * The reviewed user; null until the profile has loaded.
     */
    Profile profile;
    /**
     * True from the moment a review is handed to insertReview until SubmitSubscriber gets its id
     * or an error; onSubmit ignores taps while it is set.
     */
    private boolean sending;

    AddReviewPresenter(ReviewPresenter.ReviewView view,
                       ReviewInteractor reviewInteractor,
                       ProfileRepository profileRepository,
                       ProfileLoader profileLoader,
                       ReviewConfig reviewConfig,
                       RatingDescriptionProvider ratingDescriptions,
                       Router router,
                       ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.view = view;
        this.reviewInteractor = reviewInteractor;
        this.profileRepository = profileRepository;
        this.profileLoader = profileLoader;
        this.reviewConfig = reviewConfig;
        this.ratingDescriptions = ratingDescriptions;
        this.router = router;
    }

    @Override
    public void setRideId(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public void setReviewStatus(ReviewInfo.ReviewStatus status) {
        this.reviewStatus = status;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // After a restore the saved values win, and the earlier review is not fetched again, so an
        // edit in progress is not overwritten by the server copy.
        if (savedState != null) {
            rating = savedState.getInt(STATE_RATING, 0);
            comment = savedState.getString(STATE_COMMENT, "");
            showRating();
        } else {
            view.showRequiredHint();
        }
        loadProfile();
        if (savedState == null && reviewStatus == ReviewInfo.ReviewStatus.EDIT) {
            loadWrittenReview();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(STATE_RATING, rating);
        bundle.putString(STATE_COMMENT, comment);
    }

    private void loadProfile() {
        view.showProgress();
        addSubscription(profileRepository.getProfile(profileId)
                .subscribe(new ProfileSubscriber()));
    }

    /**
     * The written review is looked up by the current user as author and the reviewed user as
     * target.
     */
    private void loadWrittenReview() {
        // The current user's id is known only after profileLoader resolves, so the review request
        // is chained onto it with flatMap.
        addSubscription(profileLoader.getProfile().toObservable()
                .flatMap(new Func1<Profile, Observable<Review>>() {
                    @Override
                    public Observable<Review> call(Profile me) {
                        return reviewInteractor.getReview(me.getUserId(), profileId);
                    }
                })
                .subscribe(new WrittenReviewSubscriber()));
    }

    private void showRating() {
        // A rating of 0 means no star was picked, so the required hint is shown instead of stars
        // and a label.
        if (rating > 0) {
            view.setRating(rating);
            view.setRatingLabel(ratingDescriptions.getRatingDescription(rating));
        } else {
            view.showRequiredHint();
        }
    }

    private long getMinLength() {
        return reviewConfig.getReviewMinLen();
    }

    private boolean isCommentTooShort(String text) {
        // When text is not required, any length passes. Otherwise the trimmed length is compared:
        // with a minimum of 20, "  nice ride  " counts as 9 characters and is too short.
        return reviewConfig.isReviewTextRequired() && text.trim().length() < getMinLength();
    }

    @Override
    public void onRatingChanged(int rating) {
        // Read before the assignment. Going from 0 to 4 stars with an empty comment shows the
        // feedback prompt; a later change from 4 to 5 does not.
        boolean first = this.rating == 0;
        this.rating = rating;
        view.hideRatingError();
        view.setRatingLabel(ratingDescriptions.getRatingDescription(rating));
        // The first star moves the user on to the comment.
        if (first && comment.isEmpty()) {
            view.showRatingFeedback();
        }
    }

    @Override
    public void onCommentChanged(String comment) {
        this.comment = comment != null ? comment : "";
        view.clearCommentError();
        // While the user types, only the hint form is shown; the error form of the message comes
        // from onSubmit.
        if (isCommentTooShort(this.comment)) {
            view.showMinLengthHint(getMinLength());
        } else {
            view.showValidComment();
        }
    }

    @Override
    public void onCommentTapped() {
        if (rating == 0) {
            view.showRatingRequired();
        }
    }

    @Override
    public void onSubmit(String text) {
        if (sending) {
            return;
        }
        // The text is stored before validation, so onSaveInstanceState still keeps a rejected
        // submit. The checks run in the order rating, length, loaded profile, and the first
        // failure stops the submit.
        comment = text != null ? text : "";
        if (rating == 0) {
            view.showRatingRequired();
            return;
        }
        if (isCommentTooShort(comment)) {
            view.showMinLengthError(getMinLength());
            return;
        }
        if (profile == null) {
            view.showProfileUnavailable();
            return;
        }
        Review review = Review.newBuilder()
                .setAuthor(profile)
                .setText(comment.trim())
                .setRating(rating)
                .setDirection(Review.Type.SENT)
                .build();
        // The flag and the disabled button are set only after every check passes, so a failed
        // validation leaves the form usable.
        sending = true;
        view.setSubmitEnabled(false);
        view.showProgress();
        addSubscription(reviewInteractor.insertReview(review, null)
                .subscribe(new SubmitSubscriber()));
    }

    @Override
    public void onClose() {
        router.exit();
    }

    private class ProfileSubscriber extends ObservablePresenter<Profile> {

        @Override
        public void onNext(Profile loaded) {
            profile = loaded;
            view.hideProgress();
            view.setName(loaded.getDisplayName());
            LocalizedText avatar = loaded.getStrings();
            // The avatar URL is the first text of the profile's strings; when they are missing,
            // null is passed and the view gets only the gender.
            view.showAvatar(avatar != null ? avatar.firstText() : null, loaded.getGender());
        }

        /**
         * Without the profile there is nobody to review, so the screen closes.
         */
        @Override
        protected void onErrorHook() {
            view.hideProgress();
            view.showProfileUnavailable();
            router.exit();
        }
    }

    /**
     * The review is sent either way: the questions open when there are any, and this screen exits.
     */
    private class QuestionsSubscriber extends ObservablePresenter<Screen> {

        @Override
        public void onNext(Screen questions) {
            view.hideProgress();
            // A null Screen is how SubmitSubscriber reports an empty question list; the exit below
            // runs in both cases.
            if (questions != null) {
                router.navigateTo(questions);
            }
            router.exit();
        }

        @Override
        protected void onErrorHook() {
            // A failed question lookup still exits, since the insert already returned an id.
            view.hideProgress();
            router.exit();
        }
    }

    private class WrittenReviewSubscriber extends ObservablePresenter<Review> {

        @Override
        public void onNext(Review review) {
            // Only the rating is copied into presenter state here; the comment field keeps its
            // value until onCommentChanged or onSubmit supplies the text.
            rating = review.getRating();
            showRating();
            view.setComment(review.getText());
        }
    }

    private class SubmitSubscriber extends ObservablePresenter<Long> {

        @Override
        public void onNext(final Long id) {
            // Cleared as soon as the id arrives. The button stays disabled and the progress stays
            // shown while the question lookup runs, since the screen exits after it.
            sending = false;
            addSubscription(profileLoader.getProfile().toObservable()
                    .flatMap(new Func1<Profile, Observable<Screen>>() {
                        @Override
                        public Observable<Screen> call(final Profile me) {
                            return reviewInteractor.getQuestions(me.getUserId(), id)
                                    .map(new Func1<List<Question>, Screen>() {
                                        @Override
                                        public Screen call(List<Question> questions) {
                                            // An empty list becomes null, so QuestionsSubscriber
                                            // exits without opening the questions screen.
                                            return questions.isEmpty() ? null : Screens.questionsScreen(me.getUserId(), id);
                                        }
                                    });
                        }
                    })
                    .subscribe(new QuestionsSubscriber()));
        }

        @Override
        protected void onErrorHook() {
            // After a failed insert, everything onSubmit locked is undone, so the user can retry
            // with the same rating and text.
            sending = false;
            view.hideProgress();
            view.setSubmitEnabled(true);
            view.showError();
        }
    }
}
