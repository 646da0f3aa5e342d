/*
 * Presenter logic for a list of review suggestions: it keeps the current list, pushes it to the
 * view, and reacts to accept and decline actions on single items. Accepting dismisses the
 * suggestion, marks the review helpful, then asks the suggestion source whether the item is
 * allowed. ReviewConfirmSubscriber uses that answer to either open the add-review screen through
 * the shared router or call removeReview. Declining goes straight to the declined-reason screen.
 * The stored list and the view's rows must stay aligned, since removeReview reports the list index
 * to the view.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.review.ReviewInteractor;
import belvario.carpool.ride.share.interactor.review.ReviewSuggestionSource;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

import java.util.Collections;
import java.util.List;

import rx.functions.Actions;

public class BaseReviewPresenter extends BasePresenter implements ReviewView {

    private final ReviewPresenter view;

    private final ReviewInteractor reviewsInteractor;

    /**
     * Starts as an empty list until setData replaces it; removeReview edits whatever list setData
     * stored, so that list must support removal.
     */
    private List<ProfileInfo> reviews = Collections.emptyList();
    private final ReviewSuggestionSource profileInteractor;
    /**
     * Package-visible so ReviewConfirmSubscriber can navigate with it.
     */
    final Router router;

    BaseReviewPresenter(ReviewPresenter view,
                        ReviewInteractor reviewsInteractor,
                        ReviewSuggestionSource profileInteractor,
                        Router router,
                        ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.view = view;
        this.reviewsInteractor = reviewsInteractor;
        this.profileInteractor = profileInteractor;
        this.router = router;
    }

    @Override
    public void setData(List<ProfileInfo> items) {
        // Stores the list reference as given; removeReview later edits this same list in place.
        this.reviews = items;
        view.showItems(items);
    }

    @Override
    public void onItemClick(int position) {
        // do nothing
    }

    /**
     * Removes the first element equal to the given item and tells the view its former index. For
     * example, removing the item at index 2 of four leaves three and reports 2. An item not in the
     * list is ignored.
     */
    final void removeReview(ProfileInfo reviewPreview) {
        int index = reviews.indexOf(reviewPreview);
        if (index >= 0) {
            this.reviews.remove(index);
            view.onItemRemoved(index);
            return;
        }
    }

    protected ReviewSuggestionSource getInteractor() {
        return profileInteractor;
    }

    protected ReviewPresenter getView() {
        return view;
    }

    @Override
    public void acceptReview(ProfileInfo reviewInfo) {
        // Dismiss and markHelpful are subscribed separately, each with an ErrorAction built on
        // NoOpErrorHandler. The allowed check below is started whatever these two return.
        profileInteractor.dismiss(reviewInfo).subscribe(Actions.empty(), new ErrorAction(new NoOpErrorHandler()));
        subscribeCompletable(reviewsInteractor.markHelpful(reviewInfo.reviewInfo().getAuthorId(),
                reviewInfo.reviewInfo().getTargetId()), Actions.empty(), new ErrorAction(new NoOpErrorHandler()));


        // The boolean result picks the next step in ReviewConfirmSubscriber: true opens the
        // add-review screen, false removes the item from the list.
        addSubscription(profileInteractor.isAllowed(reviewInfo)
                .subscribe(new ReviewConfirmSubscriber(this, reviewInfo)));
    }

    @Override
    public void declineReview(ProfileInfo reviewInfo) {
        // Only navigates; the list is left unchanged here.
        router.navigateTo(Screens.rideDeclinedReasonScreen(reviewInfo.createdAt(),
                reviewInfo.reviewInfo()));
    }
}
