/*
 * Validates the reason dialog's comment against a minimum trimmed length and loads the profile to
 * display. While the user types it shows a helper warning, and it shows an error when confirmation
 * is tried too early.
 */
package belvario.carpool.ride.share.ui.reason;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.ui.widgets.dialog.ConfirmationPresenterImpl;

public class ReasonPresenter extends ConfirmationPresenterImpl<ReasonContract.View> implements ReasonContract {

    private String commentText = "";

    /**
     * Default used unless setMinCommentLength is called.
     */
    private int minCommentLength = 5;

    private final ProfileLoader profileInteractor;

    public ReasonPresenter(ReasonContract.View view, ProfileLoader profileInteractor,
                           ExceptionHandler errorHandler) {
        super(view, errorHandler);
        this.profileInteractor = profileInteractor;
    }

    /**
     * Trimming means surrounding spaces don't count: "  abc  " has length 3 and fails the default
     * minimum of 5.
     */
    private boolean isMinLengthMet() {
        return commentText.trim().length() >= minCommentLength;
    }

    @Override
    public void onConfirm() {
        if (isMinLengthMet()) {
            super.onConfirm();
        } else {
            // A short comment blocks confirmation; the helper is cleared so that only the error
            // shows.
            getView().showErrorWarning(minCommentLength);
            getView().clearHelper();
        }
    }

    @Override
    public void loadProfile(long profileId) {
        // Negative ids, such as the -1 default, skip loading.
        if (profileId >= 0){
            addSubscription(profileInteractor.loadProfile(profileId).subscribe((rx.Observer) new ObservablePresenter() {
                @Override
                public void onNext(Object object) {
                    onProfileLoaded((Profile) object);
                }

                public void onProfileLoaded(Profile profile) {
                    ReasonPresenter.this.getView().showProfile(profile);
                }
            }));
        }
    }

    @Override
    public void setMinCommentLength(long minCommentLength) {
        // The long is narrowed to int, so only values within int range keep their value.
        this.minCommentLength = (int) minCommentLength;
    }

    @Override
    public void onCommentChanged(String text) {
        commentText = text;
        // Any edit clears an earlier confirm error; with a minimum of 5, "abcd" then shows the
        // helper warning and "abcde" clears it.
        getView().clearError();
        if (isMinLengthMet()) {
            getView().clearHelper();
        } else {
            getView().showHelperWarning(minCommentLength);
        }
    }
}
