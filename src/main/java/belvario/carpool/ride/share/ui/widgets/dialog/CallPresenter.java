/*
 * Contract between the call dialog and its presenter. The presenter loads one profile and pushes
 * each piece of display data to the view.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.base.Lifecycle;

public interface CallPresenter extends Lifecycle {

    void onActionClicked();

    /**
     * The isDriver flag decides which of the two message setters the view receives.
     */
    void loadProfile(long profileId, boolean isDriver);

    /**
     * Every method sets one part of the dialog. The presenter decides which ones to call and with
     * what text.
     */
    interface CallView {

        void setAvatar(String avatarUrl, Profile.Gender gender);

        void setActionVisible(boolean visible);

        void dialPhone(String phoneNumber);

        void setDriverMessage(String name);

        void setPassengerMessage(String name);

        void setPhoneNumber(String formatted);

        void setTitle(String title);
    }
}
