/*
 * Splits the profile widget into a presenter contract, with one method per user action or screen
 * event, and the nested ProfileWidgetView through which the presenter pushes display state back.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.SeatOptions;

/**
 * Presenter contract for the profile widget. It also receives screen lifecycle callbacks through
 * Lifecycle.
 */
public interface ProfileWidget extends Lifecycle {

    void onScreenShown();

    void onBirthdayClicked();

    /**
     * Takes a numeric id rather than display text. The presenter turns the updated draft into the
     * text it passes to showLocation.
     */
    void onCountrySelected(long countryId);

    void onGenderSelected(Profile.Gender gender);

    void onNameEdited(String name);

    void onSurnameEdited(String surname);

    void onAvatarRequested();

    void onEmailChanged(String email);

    void onLocationClicked();

    void onNameClicked();

    void onSurnameClicked();

    void reloadProfile();

    interface ProfileWidgetView {

        void showName(String name);

        void showLocation(String location);

        void showGenderSaving();

        void setGender(Profile.Gender gender);

        /**
         * Arguments come in the order timestamp, upper bound, lower bound, so callers must pass
         * the maximum before the minimum.
         */
        void showBirthdayDate(long timestamp, long maxTime, long minTime);

        void showNameSaving();

        void showSurnameSaving();

        void showEmailInvalid();

        void showAvatarSettings(SeatOptions action);

    }

}
