/*
 * Declares the display contracts for the profile screen. The outer interface also inherits
 * loadProfile and the Lifecycle methods through ProfileBaseView, and offers editors, pickers,
 * dialogs, counters and item add and remove calls. The nested ProfileEditScreenView adds field
 * display, dialogs, loading and save-state calls on top of ProfileStatusView's progress and
 * empty-state calls. Neither interface has default methods, so an implementer supplies every call.
 * ProfileMembersInjector uses the outer type for a fragment's presenter field.
 */
package belvario.carpool.ride.share.ui.profile;

import android.net.Uri;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.profile.model.TripRequestViewModel;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.ui.profile.model.ProfileMenuViewModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;

import java.util.List;

/**
 * Public, while ProfileBaseView is package-private: code outside this package can refer to this
 * type but cannot name its parent.
 */
public interface ProfileEditView extends ProfileBaseView {
    /**
     * Separate from the outer interface because it extends ProfileStatusView rather than
     * ProfileEditView, so implementing one does not bring in the other's methods.
     */
    interface ProfileEditScreenView extends ProfileBaseView.ProfileStatusView {
        void showLanguageList(List<String> languages);

        void showEmail(String email);

        void showPhone(String phone);

        void showAddressDetails(int id, String name, String address, String city);

        void showContactDetails(String content, String ensured, boolean displayContacts);

        void showNickname(String nickname);

        void showNameFields(String firstName, String lastName);

        void showFirstName(String firstName);

        void showMiddleName(String middleName);

        void showLastName(String lastName);

        void showAddressFields(String address, String city);

        void showLocationFields(String country, String city);

        void showSectionItem(TripRequestViewModel profileSummary);

        void showSectionDetails(TripRequestViewModel profileSummary);

        void showSkillList(List<String> skills);

        void showWidgetList(List<ListItem> widgets);

        void showDocumentList(List<ProfileInfo> profileInfo);

        void showOptionList(List<String> options, String title);

        /**
         * Also declared on the outer interface; the two are unrelated methods of separate types.
         */
        void showPermissionDialog();

        void showAddAboutDialog();

        void enableScrim();

        void hideConfirmation();

        void showRemovePhoneDialog();

        void showEmailVerifiedDialog();

        void showAddPhotoDialog();

        void showAddAboutTooDialog();

        void disableScrim();

        void showPhotoAddingWaitDialog();

        void showItemDetails(ProfileMenuViewModel profileMenuViewModel);

        void showBankCardLimitDialog();

        void showBlockedView();

        void showDeclineRequestDialog();

        void showCancelRequestDialog();

        void showRequestDialog();

        void showInvalidEmailToast();

        void clearProfileInfo();

        void refreshInfo();

        void showSocialVerificationDialog();

        void showProfileDetails(Profile profile, boolean full);

        /**
         * showLoading and hideLoading are distinct from the inherited showProgress and
         * hideProgress, so an implementer handles two separate indicator pairs.
         */
        void showLoading();

        void hideLoading();

        void showProfile(Profile profile);

        void showProfileSaved(Profile profile);

        /**
         * Takes the card number as a string together with a BankCardEventFactory.From mode.
         */
        void showCardEditor(String cardNumber, BankCardEventFactory.From mode);

        void showContactFields(String title, String message);

        void showReviewsInfo(List<ReviewInfo> reviews);

        void showItemAtPosition(ProfileSummary item, int position);

        void showCardDetails(DocumentVerification document);

        void showItemId(long itemId);

        /**
         * A single flag turns the save action on or off, rather than separate enable and disable
         * calls.
         */
        void setSaveEnabled(boolean isComplete);

        void showFieldState(String field, boolean success);

        void showProfileSummary(SeatOptions photo);
    }

    void showRemovedItem(RideSearchParams item);

    void showDocument(DocumentItem document);

    void showAddedItem(RideSearchParams item);

    void showAddressEditor();

    void showBirthdayEditor();

    void showGenderEditor();

    void showPhoneEditor();

    void showEmailEditor();

    void showCarEditor();

    void showBankCardEditor();

    void showDocumentEditor();

    void showSocialEditor();

    void showPhotoPicker();

    void showAvatarInfo();

    void showCountryPicker();

    void showLanguagePicker();

    void openUserTrips();

    void showSchoolEditor();

    void showWorkEditor();

    void showAboutEditor();

    void showNicknameEditor();

    void showPasswordEditor();

    void showLogoutConfirm();

    void showDeleteConfirm();

    void showSaveSuccess();

    void showSaveError();

    void showNoNetwork();

    void showProfileMenu();

    void hideProfileMenu();

    void showTitleBar();

    void showDiscardDialog();

    void showKeyboard();

    void hideKeyboard();

    /**
     * showProgressBar and hideProgressBar belong to the outer interface, which does not inherit
     * the showProgress pair of the nested one.
     */
    void showProgressBar();

    void hideProgressBar();

    void showEmptyMessage();

    void confirmProfileRequest();

    void openReviewsInfo();

    void confirmTripRequest();

    void showFieldErrors();

    /**
     * Same name as the nested interface's method, but a separate declaration; an implementer of
     * both satisfies both with one method.
     */
    void showPermissionDialog();

    void removeDocument(DocumentItem document);

    void addSocial(SocialItem social);

    void removeSocial(SocialItem social);

    void showItemDeleted(long itemId);

    void showCity(String city);

    /**
     * The three counter calls each take one int and differ only in name.
     */
    void showFirstCounter(int bio);

    void showSecondCounter(int bio);

    void showThirdCounter(int bio);

    /**
     * An ordinary method of this contract, declared apart from any Lifecycle methods inherited
     * through ProfileBaseView.
     */
    void onPause();

    /**
     * Receives the image location as an android.net.Uri.
     */
    void uploadAvatar(Uri url);
}
