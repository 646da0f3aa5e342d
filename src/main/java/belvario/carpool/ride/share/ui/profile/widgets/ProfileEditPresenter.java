/*
 * Contract between the profile edit screen and its presenter. The presenter side takes user
 * actions and email-suggestion updates. The nested ProfileEditView is what the presenter calls to
 * show the results.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

public interface ProfileEditPresenter extends Lifecycle {

    void trackEmailClick();

    void loadReviews();

    void loadAboutLimit();

    void setEmailSuggestions(String emailName, List<String> emailDomainSuggestions);

    void selectRegistrationDate(long dateMillis);

    void saveAbout(String about);

    void saveName(String name);

    /**
     * index is a row position in the latest list passed to setEmailSuggestions.
     */
    void selectMailDomain(int index);

    interface ProfileEditView {

        void setEmail(String email);

        void setAboutMaxLength(int maxLength);

        void showName(String name);

        void showRegistrationDate(long registrationDateMillis);

        void showSaving();
    }
}
