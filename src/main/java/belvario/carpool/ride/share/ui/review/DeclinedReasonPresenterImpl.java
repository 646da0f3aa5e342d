/*
 * Presenter for the screen where a user gives a reason for declining a ride. setRole must run
 * first: it picks the reason type from the role and starts loading, and ReasonsSubscriber later
 * fills the shared reasons list and the reasonType field. submitReview then maps the selected
 * index into that list and sends the chosen reason, the free text and the type to the interactor.
 * The view is closed on success, or on error through ReviewErrorSubscriber.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.review.ReviewReasonInteractor;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class DeclinedReasonPresenterImpl extends BasePresenter implements DeclinedReasonView {

    final DeclinedReasonPresenter view;
    final ReviewConfig remoteConfig;
    private final ReviewReasonInteractor interactor;
    /**
     * Set by ReasonsSubscriber once reasons arrive; null until then.
     */
    Reason.ReasonType reasonType;
    /**
     * Filled in place by ReasonsSubscriber; this is the list the user's selection index refers to.
     */
    final List<Reason> reasons;

    DeclinedReasonPresenterImpl(DeclinedReasonPresenter view,
                                ReviewReasonInteractor interactor,
                                ReviewConfig remoteConfig,
                                ExceptionHandler exceptionHandler) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.remoteConfig = remoteConfig;
        reasons = new ArrayList<>();
    }

    /**
     * Drivers get NO_TRIP_DRIVER; every other caller gets NO_TRIP_PASSENGER.
     */
    final Reason.ReasonType getReasonType(boolean isDriver) {
        if (isDriver) {
            return Reason.ReasonType.NO_TRIP_DRIVER;
        } else {
            return Reason.ReasonType.NO_TRIP_PASSENGER;
        }
    }

    @Override
    public void submitReview(long authorId,
                             ReviewInfo reviewInfo,
                             int selected,
                             String text) {
        // Rejects an index outside the loaded reasons, with no feedback shown. Any index fails
        // while no reasons are loaded, and 3 fails when three reasons exist.
        if (selected < 0 || selected >= reasons.size()) {
            return; // error state
        }

        Reason reason = reasons.get(selected);
        // Loading stays visible until the submit completes or fails; both paths hide it and close
        // the view.
        view.showLoading();
        subscribeCompletable(interactor.submitReviewReason(authorId, reviewInfo, reason, reasonType, text),
                new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                        view.close();
                    }
                }, new ReviewErrorSubscriber(this));
    }

    @Override
    public void setRole(Profile.Role role) {
        view.showLoading();
        // Any role other than DRIVER is treated as passenger.
        boolean isDriver = role == Profile.Role.DRIVER;
        interactor.getReasonsByType(getReasonType(isDriver))
                .subscribe(new ReasonsSubscriber(this, isDriver));
    }

    @Override
    public void onCancel() {
        view.close();
    }
}
