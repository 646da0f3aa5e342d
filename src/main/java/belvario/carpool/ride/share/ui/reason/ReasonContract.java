/*
 * Declares the reason dialog's presenter and view: the presenter loads a profile, holds a minimum
 * comment length and reacts to comment edits, while the view shows the profile and the length
 * warnings.
 */
package belvario.carpool.ride.share.ui.reason;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.widgets.dialog.ConfirmationPresenter;

public interface ReasonContract extends ConfirmationPresenter {

    interface View extends ConfirmationView{
        void showProfile(Profile profile);
        void clearHelper();
        void clearError();
        void showHelperWarning(int minLength);
        void showErrorWarning(int minLength);
    }

    void loadProfile(long profileId);

    void setMinCommentLength(long minLength);

    void onCommentChanged(String text);
}
