/*
 * Runs the profile screen for one user. onAttach builds the dependency component from the parent
 * fragment or the activity, onCreate injects the presenter and image picker from it, onCreateView
 * wires the views, and onResume reloads the profile each time. The presenter drives the screen
 * through the many view methods here. Clicks, menu items and picker results go back to presenter
 * calls. Dialogs are shown in the child fragment manager with request codes that match the cases
 * handled in onActivityResult. A custom app bar behavior, a scrim listener and a status bar helper
 * chosen by API level keep the collapsing header's colors in step with scrolling.
 */
package belvario.carpool.ride.share.ui.profile;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SmoothAppBarBehavior;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.profile.di.ProfileComponentParent;
import belvario.carpool.ride.share.profile.di.ProfileFragmentComponent;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.util.ShareIntents;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.ui.bankcard.BankCardBindActivity;
import belvario.carpool.ride.share.ui.bankcard.BankCardDialogs;
import belvario.carpool.ride.share.ui.complain.ComplainView;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.adapter.DocumentHolder;
import belvario.carpool.ride.share.ui.profile.adapter.SocialHolder;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.profile.model.ProfileMenuViewModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.TripRequestViewModel;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.verification.documents.AvailableDocumentsDialog;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileInfoView;
import belvario.carpool.ride.share.ui.widgets.ChooserHelper;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.dialog.CallDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.ContactDialog;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.FaceConfirmationDialogs;
import belvario.carpool.ride.share.ui.widgets.dialog.VerifyPassportTooDialog;
import belvario.carpool.ride.share.ui.widgets.viewmodel.AppealTryDialogViewModel;

import java.util.List;

/**
 * Implements OffsetRangeProvider so the SmoothAppBarBehavior installed in setupToolbar can ask
 * this fragment for its scroll ranges. Implements Provider so code holding the fragment can reach
 * its component through get().
 */
public class ProfileFragment extends BaseFragment implements SmoothAppBarBehavior.OffsetRangeProvider, Provider, ImagePicker.ImagePickListener,
        ProfileEditView.ProfileEditScreenView {

    /**
     * Copied from the arguments in initPresenter, and -1 when the "user_id" key is missing. It
     * must be set before onCreateView, because the review pager adapter captures it there;
     * onResume also passes it to loadProfile.
     */
    private long userId;

    private View rootView;
    private ProfileInfoView profileInfoView;
    private ViewPager reviewPager;
    private TabLayout tabLayout;
    private View divider;
    private AppBarLayout appBarLayout;
    private RequestConfirmationView requestConfirmationView;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ProgressBar progressView;
    private EmptyView emptyView;
    private ComplainView complainView;
    private View blockedEmptyView;
    /**
     * Built in onAttach, so it exists by the time onCreate injects from it and onCreateView reads
     * analytics and repositories from it.
     */
    private ProfileFragmentComponent profileComponent;
    /**
     * Picked in onCreate by SDK level; every later status bar call goes through it.
     */
    private StatusBarHelper statusBarHelper;
    /**
     * Created in setupToolbar; enableScrim attaches it to the app bar and disableScrim detaches
     * it.
     */
    private ScrimListener scrimListener;
    private View shadowView;
    private View container;
    /**
     * Stays null until showItemDetails; while it is null no menu items are inflated or toggled.
     */
    private ProfileMenuViewModel profileState;
    private ChooserHelper dialogHelper;

    /**
     * Never assigned in this class; it stays null until profileComponent.inject(this) runs in
     * onCreate, so no method that uses it may run before then.
     */
    ProfileEditView presenter;

    /**
     * Same as the presenter: only usable after injection in onCreate.
     */
    ImagePicker imageHelper;

    /**
     * Created in onCreateView; onActivityResult hands every result to it before its own dispatch.
     */
    private BankCardDialogs bankCardHelper;

    /**
     * Mirrors whether the toolbar currently shows primary colors. ScrimListener starts fade
     * animations only when its computed state differs from this flag.
     */
    private boolean scrimActive = false;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Trip id 0 and ProfileAction.NONE mean "no trip" and "no action"; getTripId reads the same 0
     * back as its default.
     */
    public static Bundle createUserArguments(long userId) {
        return buildArguments(userId, 0, ProfileAction.NONE);
    }

    public static Bundle createArguments(long userId, long tripId) {
        return buildArguments(userId, tripId, ProfileAction.NONE);
    }

    public static Bundle buildArguments(long userId, ProfileAction action) {
        return buildArguments(userId, 0, action);
    }

    /**
     * The keys written here are the ones getUserId, getTripId and getAction read back, so renaming
     * one breaks the others.
     */
    static Bundle buildArguments(long userId, long tripId, ProfileAction action) {
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        bundle.putLong("extra_trip_id", tripId);
        bundle.putSerializable("extra_action", action);
        return bundle;
    }

    /**
     * The order matters. The status bar helper must exist before onCreateView uses it, and
     * injection must come before initPresenter touches the presenter and imageHelper. The dialog
     * helper needs a context, which is available once the fragment is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        statusBarHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new ModernStatusBarHelper()
                : new LegacyStatusBarHelper();
        profileComponent.inject(this);
        addComponent(profileComponent.getErrorHandler());
        dialogHelper = new ChooserHelper(getContext(), getChildFragmentManager(), new PhonePickerEventFactory(getString(R.string.profile_screen)));
        initPresenter(savedInstanceState);
    }

    /**
     * Runs after injection. It sets userId before onCreateView needs it for the pager adapter, and
     * it passes the argument trip id, which is 0 when none was given.
     */
    private void initPresenter(Bundle savedInstanceState) {
        userId = getUserId();
        presenter.onCreate(savedInstanceState);
        presenter.showItemDeleted(getTripId());
        imageHelper.onCreate(savedInstanceState);
    }

    /**
     * Hides the difference between Lollipop and older platforms: only the Lollipop helper can
     * color the status bar and report its height.
     */
    private interface StatusBarHelper {
        void prepareStatusBar();

        int getStatusBarInset();

        void setScrimHidden(boolean hidden);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class ModernStatusBarHelper implements StatusBarHelper {

        @Override
        public void prepareStatusBar() {
            // Lets the container take padding for the system bars, so header content is not drawn
            // under the status bar.
            container.setFitsSystemWindows(true);
        }

        /**
         * Takes the top of the window's visible frame as the status bar height. For example, a
         * frame top of 63 px yields 63. It returns 0 while the fragment is detached, because there
         * is no window to measure.
         */
        @Override
        public int getStatusBarInset() {
            if (getActivity() == null) {
                return 0;
            }
            Rect offset = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(offset);
            return offset.top;
        }

        @Override
        public void setScrimHidden(boolean hidden) {
            int color;
            if (hidden) {
                color = getResources().getColor(R.color.toolbar_gray);
                shadowView.setVisibility(View.INVISIBLE);
            } else {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getActivity().getTheme();
                // Passing true resolves references, so typedValue.data holds the final color value
                // and not a resource id.
                theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                color = typedValue.data;
                shadowView.setVisibility(View.VISIBLE);
            }
            Window window = getActivity().getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent status flag is off, which is why both flags are changed first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Below Lollipop the status bar cannot be colored, so this helper only toggles the shadow and
     * reports an inset of 0.
     */
    private class LegacyStatusBarHelper implements StatusBarHelper {

        @Override
        public void prepareStatusBar() {
        }

        @Override
        public int getStatusBarInset() {
            return 0;
        }

        @Override
        public void setScrimHidden(boolean hidden) {
            shadowView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private long getTripId() {
        return getArguments().getLong("extra_trip_id", 0);
    }

    @Override
    public void showItemId(long tripId) {
        // Opens the call dialog for the given trip in the host's fragment manager, not the child
        // one.
        CallDialog.show(getFragmentManager(), true, tripId);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Enabling shows the complain view and disabling removes it from layout entirely.
        complainView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private long getUserId() {
        return getArguments().getLong("user_id", -1);
    }

    /**
     * Falls back to ProfileAction.NONE when the key is missing, so the component builder in
     * onAttach never receives null.
     */
    private ProfileAction getAction() {
        return getArguments().getSerializable("extra_action") == null ? ProfileAction.NONE :
                ((ProfileAction) getArguments().getSerializable("extra_action"));
    }

    @Override
    public void onImagePicked(Uri uri) {
        presenter.uploadAvatar(uri);
    }

    @Override
    public Object get() {
        return getProfileComponent();
    }

    @Override
    public void showFieldState(String field, boolean states) {
        profileInfoView.showAddPhotoSuggestion(field, states);
    }

    @Override
    public void showFirstName(String message) {
        // Request code 7: a confirming result calls showLanguagePicker, and any other result calls
        // showDiscardDialog.
        DialogProvider.showFragment(VerifyPassportTooDialog.newInstance(AppealTryDialogViewModel.builder()
                        .setTitle(getString(R.string.verify_passport_too_title))
                        .setMessage(message).setButtonText(getString(R.string.confirm))
                        .setImageIcon(R.drawable.passport).setImageBackground(R.drawable.passport_background).build()),
                "verify_passport_too", 7, getChildFragmentManager());
    }

    @Override
    public void showLastName(String message) {
        // Request code 13: a confirming result calls showWorkEditor, and any other result calls
        // showSocialEditor.
        DialogProvider.showFragment(new DialogProvider.SimpleBuilder().setTitle(getString(R.string.avatar_appeal_dialog_title)).setMessage(message)
                        .setOkButtonRes(R.string.ask).setCancelButtonRes(R.string.cancel).create(),
                "avatar_appeal_dialog", 13, getChildFragmentManager());
    }

    @Override
    public void showMiddleName(String message) {
        // Request code 15: a confirming result calls showAboutEditor, and any other result calls
        // showNicknameEditor.
        DialogProvider.showFragment(VerifyPassportTooDialog.newInstance(AppealTryDialogViewModel.builder()
                        .setTitle(getString(R.string.add_avatar_too_title)).setMessage(message).setButtonText(getString(R.string.add))
                        .setImageIcon(R.drawable.ic_avatar).setImageBackground(R.drawable.passport_background).build()),
                "add_avatar_too_dialog", 15, getChildFragmentManager());
    }

    @Override
    public void showProfileSummary(SeatOptions profile) {
        // Hands the seat options to the image picker; the picked image comes back through
        // onImagePicked, which uploads it as the avatar.
        imageHelper.pickImage(profile);
    }

    @Override
    public void showEmail(String message) {
        // Request code 20: a confirming result calls showDeleteConfirm, and any other result calls
        // showSocialEditor.
        DialogProvider.showFragment(new DialogProvider.SimpleBuilder().setTitle(getString(R.string.ask_about_title)).setMessage(message)
                .setOkButtonRes(R.string.ask).setCancelButtonRes(R.string.cancel).create(), "about_appeal_dialog",
                20, getChildFragmentManager());
    }

    @Override
    public void showPhone(String message) {
        // Uses no tag and request code -1, so no case in onActivityResult reacts to this dialog.
        DialogProvider.showFragment(
                buildInfoDialog(message).create(),
                null,
                -1,
                getChildFragmentManager()
        );
    }

    @Override
    public void showNickname(String message) {
        // Passes the same text to ShareIntents.sendEmail, which leaves the screen for an email
        // app.
        ShareIntents.sendEmail(getContext(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bank card helper sees every result first, whatever its code, before this fragment's
        // own dispatch.
        bankCardHelper.onActivityResult(requestCode, resultCode, data);
        // Results are split in two: RESULT_OK goes to the first switch, and every other result
        // code, cancel included, goes to the second.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Code 1 comes from the radio list in showOptionsDialog; the chosen index
                    // arrives as "extra_result" and defaults to 0 when absent.
                    int requestResult = data.getIntExtra("extra_result", 0);
                    presenter.showSecondCounter(requestResult);
                    break;
                case 4:
                    // Code 4 comes from the email-verified dialog.
                    presenter.confirmProfileRequest();
                    break;
                case 5:
                    // Code 5 comes from the decline-request dialog.
                    presenter.showAddressEditor();
                    break;
                case 6:
                    // Code 6 comes from UpdateEmailDialog, which returns the entered address under
                    // Intent.EXTRA_EMAIL.
                    String city = data.getStringExtra(Intent.EXTRA_EMAIL);
                    presenter.showCity(city);
                    break;
                case 7:
                    presenter.showLanguagePicker();
                    break;
                case 8:
                    presenter.showCountryPicker();
                    break;
                case 9:
                    presenter.showPhotoPicker();
                    break;
                case 10:
                    // Code 10 comes from the bank card limit dialog.
                    presenter.showKeyboard();
                    break;
                case 11:
                    // Code 11 comes from BankCardBindActivity, started in showCardEditor.
                    presenter.showProgressBar();
                    break;
                case 12:
                    // Codes 12 and 14 come from the two add-photo dialogs and lead to the same
                    // presenter call.
                    presenter.showSchoolEditor();
                    break;
                case 13:
                    presenter.showWorkEditor();
                    break;
                case 14:
                    presenter.showSchoolEditor();
                    break;
                case 15:
                    presenter.showAboutEditor();
                    break;
                case 16:
                    // Codes 16 to 20 come from the remove-phone, face confirmation, add-about,
                    // add-about-too and ask-about dialogs.
                    presenter.showSaveSuccess();
                    break;
                case 17:
                    presenter.showSaveError();
                    break;
                case 18:
                    presenter.showPasswordEditor();
                    break;
                case 19:
                    presenter.showLogoutConfirm();
                    break;
                case 20:
                    presenter.showDeleteConfirm();
                    break;
                default:
                    break;
            }
        } else {
            // Codes 1 to 6 and 16 have no case here, so declining those dialogs reaches the
            // presenter only through the bank card helper and the counter check below.
            switch (requestCode) {
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 18:
                case 20:
                    presenter.showSocialEditor();
                    break;
                case 10:
                    presenter.hideKeyboard();
                    break;
                case 11:
                    presenter.hideProgressBar();
                    break;
                case 7:
                    presenter.showDiscardDialog();
                    break;
                case 17:
                    presenter.showNoNetwork();
                    break;
                case 15:
                case 19:
                    presenter.showNicknameEditor();
                    break;
                default:
                    break;
            }
        }
        // Runs after both switches, so a confirmed document dialog (codes 401 to 409) still
        // reaches the presenter even though no case above matches it.
        dispatchResultCallback(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void dispatchResultCallback(int requestCode, int resultCode) {
        if (isBlockedCode(requestCode) && resultCode == Activity.RESULT_OK) {
            presenter.showThirdCounter(requestCode);
        }
    }

    private ContactDialog.ContactDialogBuilder buildInfoDialog(String message) {
        // The same string is used as both the phone number and the SMS target.
        return new ContactDialog.ContactDialogBuilder(getContext()).setPhone(message).setSms(message);
    }

    // Request codes 401..409 are passed on to the presenter when confirmed
    private boolean isBlockedCode(int requestCode) {
        // Both ends are inclusive: 401 and 409 match, while 400 and 410 do not.
        return requestCode >= 401 && requestCode <= 409;
    }

    @Override
    public void enableScrim() {
        // The presenter may call this after the fragment is detached, when the views and child
        // manager cannot be used.
        if (!isAdded()) {
            return;
        }
        // The toolbar starts transparent and the listener fades it in once the header scrolls far
        // enough.
        applyTransparentToolbar();
        appBarLayout.addOnOffsetChangedListener(scrimListener);
        profileInfoView.setProfileNameVisibility(true);
    }

    @Override
    public void disableScrim() {
        if (!isAdded()) {
            return;
        }
        // With the listener removed, the toolbar stays in primary colors whatever the scroll
        // position.
        applyPrimaryToolbar();
        appBarLayout.removeOnOffsetChangedListener(scrimListener);
        profileInfoView.setProfileNameVisibility(false);
    }

    @Override
    public void showEmailVerifiedDialog() {
        // Request code 4: a confirming result calls confirmProfileRequest.
        new DialogProvider.SimpleBuilder()
                .setTitleRes(R.string.profile_verify)
                .setMessageRes(R.string.profile_email_verify_completed)
                .setOkButtonRes(R.string.profile_send_again)
                .show(getChildFragmentManager(), 4);
    }

    @Override
    public void hideConfirmation() {
        requestConfirmationView.setVisibility(View.GONE);
    }

    public ProfileFragmentComponent getProfileComponent() {
        return profileComponent;
    }

    @Override
    public void showLoading() {
        // The empty view and content are hidden so only the spinner shows.
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        hideContent();
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
        // Also dismisses any progress dialog, so one call clears both loading indicators.
        hideProgress();
    }

    public void resetContent() {
        hideContent();
    }

    @Override
    public void showProgress() {
        // Skipped when not added, because the child fragment manager cannot show dialogs then.
        if (isAdded()) {
            ProgressDialogFragment.showDefault(getChildFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    /**
     * Looks at the parent fragment first and falls back to the activity. Whichever it finds must
     * implement Provider, and its get() must return a ProfileComponentParent, or the casts throw
     * ClassCastException.
     */
    public ProfileFragmentComponent.ProfileComponentBuilder resolveComponent() {
        Object parent = getParentFragment();
        if (parent == null) {
            parent = getActivity();
        }
        return ((ProfileComponentParent) ((Provider) parent).get()).profileComponentBuilder();
    }

    @Override
    public void showDeclineRequestDialog() {
        // Request code 5: a confirming result calls showAddressEditor.
        new DialogProvider.SimpleBuilder().setMessageRes(R.string.decline_request_title)
                .show(getChildFragmentManager(), 5);
    }

    @Override
    public void showCancelRequestDialog() {
        // Request code 6: a confirming result passes the returned address to showCity.
        UpdateEmailDialog.show(getChildFragmentManager(), 6);
    }

    @Override
    public void showRequestDialog() {
        // Closes the dialog opened by showCancelRequestDialog.
        UpdateEmailDialog.dismiss(getChildFragmentManager());
    }

    @Override
    public void showInvalidEmailToast() {
        Toast.makeText(getContext(), R.string.invalid_email, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearProfileInfo() {
        profileInfoView.hideAddPhotoPrompt();
    }

    @Override
    public void refreshInfo() {
        profileInfoView.hideAddAboutPrompt();
    }

    @Override
    public void showBlockedView() {
        // Leaves the empty view untouched, so both can show if showEmptyState ran earlier.
        blockedEmptyView.setVisibility(View.VISIBLE);
        hideContent();
    }

    @Override
    public void showSocialVerificationDialog() {
        // The tag matches showLocationFields' tag, but request code -1 means no result case
        // reacts.
        DialogProvider.showFragment(
                new DialogProvider.InfoBuilder()
                        .setTitleRes(R.string.profile_social_verification_title)
                        .setMessageRes(R.string.profile_social_verification_information)
                        .create(),
                "send_passport_appeal_information",
                -1,
                getChildFragmentManager()
        );
    }

    @Override
    public void showBankCardLimitDialog() {
        // Request code 10: a confirming result calls showKeyboard, and any other result calls
        // hideKeyboard.
        DialogFragment provider = new DialogProvider.CancelableBuilder()
                .setTitleRes(R.string.add_bank_card_too_dialog_title)
                .setMessageRes(R.string.add_bank_card_too_dialog_message)
                .setOkButtonRes(R.string.add_bank_card_too_dialog_ok)
                .setCancelButtonRes(R.string.add_bank_card_too_dialog_cancel)
                .create();
        DialogProvider.showFragment(
                provider,
                "do_you_want_add_bank_card_dialog",
                10,
                getChildFragmentManager()
        );
    }

    @Override
    public void showPhotoAddingWaitDialog() {
        // Request code 12: a confirming result calls showSchoolEditor, and any other result calls
        // showSocialEditor.
        DialogProvider.showFragment(
                new DialogProvider.SimpleBuilder()
                        .setTitleRes(R.string.photo_adding)
                        .setMessageRes(R.string.add_your_photo_while_waiting_message)
                        .setOkButtonRes(R.string.add)
                        .setCancelButtonRes(R.string.cancel)
                        .create(),
                "add_your_photo_wile_waiting_dialog",
                12,
                getChildFragmentManager()
        );
    }

    @Override
    public void showAddPhotoDialog() {
        // Request code 14 is handled the same way as 12.
        DialogProvider.showFragment(
                new DialogProvider.SimpleBuilder()
                        .setTitleRes(R.string.photo_adding)
                        .setMessageRes(R.string.add_your_photo_message)
                        .setOkButtonRes(R.string.add)
                        .setCancelButtonRes(R.string.cancel)
                        .create(),
                "add_your_photo",
                14,
                getChildFragmentManager()
        );
    }

    @Override
    public void showAddressDetails(int code, String title, String message, String okText) {
        String mMessage;
        if (code == 408) {
            mMessage = message + getString(R.string.car_verify_mandatory_fields);
        } else {
            mMessage = message;
        }
        showDocInfoDialog(title, mMessage, okText, code);
    }

    /**
     * Every document dialog shares one tag, whatever its request code.
     */
    private void showDocInfoDialog(String title, String message, String okText, int requestCode) {
        final DialogFragment docInfoDialog = new DialogProvider.InfoBuilder()
                .setTitle(title)
                .setMessage(message)
                .setOkText(okText).create();
        DialogProvider.showFragment(
                docInfoDialog,
                "doc_info_dialog_tag",
                requestCode,
                getChildFragmentManager()
        );
    }

    @Override
    public void showSectionDetails(TripRequestViewModel entity) {
        // doShowSection must run first, because it sets a decline listener that the next lines
        // replace. Swapping the order would make decline call showAddressEditor instead of
        // showBirthdayEditor.
        doShowSection(entity);
        requestConfirmationView.setConfirmVisible(false);
        requestConfirmationView.setDeclineClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showBirthdayEditor();
            }
        });
    }

    @Override
    public void showContactDetails(String link, String title, boolean fieldValue) {
        profileInfoView.showAddAboutAlready(link, title, fieldValue);
    }

    @Override
    public void showOptionList(List<String> options, String title) {
        // Shown as a radio list with request code 1; the chosen index comes back as
        // "extra_result".
        showOptionsDialog(options, getString(R.string.delete_passenger_late_title, title));
    }

    @Override
    public void showSkillList(List<String> options) {
        // Unlike the other lists, skills go to the ChooserHelper and not to a request-coded
        // dialog.
        dialogHelper.openChooser(options);
    }

    @Override
    public void showLanguageList(List<String> options) {
        showOptionsDialog(options, getString(R.string.delete_passenger_title));
    }

    @Override
    public void showWidgetList(List<ListItem> items) {
        profileInfoView.setAdapterItems(items);
    }

    @Override
    public void showDocumentList(List<ProfileInfo> detailList) {
        profileInfoView.setRideConfirmData(detailList);
    }

    private void showOptionsDialog(List<String> options, String title) {
        // Every list shown here uses request code 1, so onActivityResult cannot tell the
        // late-deletion list from the normal one.
        new DialogProvider.ListBuilder()
                .setMessage(title)
                .setItems(options)
                .setAppearance(DialogProvider.ListAppearance.RADIO)
                .show(getChildFragmentManager(), 1);
    }

    @Override
    public void showCardDetails(DocumentVerification card) {
        AvailableDocumentsDialog.show(getChildFragmentManager(), card);
    }

    @Override
    public void showCardEditor(String title, BankCardEventFactory.From from) {
        // Request code 11: a confirming result calls showProgressBar, and any other result calls
        // hideProgressBar.
        Intent intent = new Intent(getActivity(), BankCardBindActivity.class);
        intent.putExtras(BankCardBindActivity.buildArgs(title, from));
        startActivityForResult(intent, 11);
    }

    @Override
    public int getPrimaryRange() {
        ReviewFragment reviewFragment = getReviewFragment(reviewPager.getCurrentItem());
        if (reviewFragment != null) {
            return reviewFragment.getContentHeight();
        }
        return 0;
    }

    @Override
    public int getSecondaryRange() {
        // The measured height of the whole fragment view, 0 until the first measure pass.
        return rootView.getMeasuredHeight();
    }

    @Override
    public int getExtraRange() {
        return statusBarHelper.getStatusBarInset() + tabLayout.getMeasuredHeight()
                + divider.getMeasuredHeight();
    }

    /**
     * Sets scrimActive to true to match the opaque look it applies.
     */
    private void applyPrimaryToolbar() {
        scrimActive = true;
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitleTextColor(0xFFFFFFFF);
        statusBarHelper.setScrimHidden(false);
    }

    /**
     * Sets scrimActive to false, so the scroll listener's first change of state is a fade-in.
     */
    private void applyTransparentToolbar() {
        scrimActive = false;
        toolbar.setBackgroundColor(0x00000000);
        toolbar.setTitleTextColor(0x00000000);
        statusBarHelper.setScrimHidden(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        this.container = rootView.findViewById(R.id.container);
        setupToolbar(rootView);
        profileInfoView = (ProfileInfoView) rootView.findViewById(R.id.profile_info);
        reviewPager = (ViewPager) rootView.findViewById(R.id.review_view_pager);
        complainView = (ComplainView) rootView.findViewById(R.id.complain_view);
        complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCarEditor();
            }
        });
        progressView = (ProgressBar) rootView.findViewById(R.id.progress_view);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        blockedEmptyView = rootView.findViewById(R.id.blocked_empty_view);
        // The adapter keeps a copy of userId, so later changes to the field do not reach the
        // review pages.
        reviewPager.setAdapter(new ReviewPagerAdapter(getChildFragmentManager(), userId));
        reviewPager.addOnPageChangeListener(new PageChangeListener());
        divider = rootView.findViewById(R.id.divider);
        tabLayout = (TabLayout) rootView.findViewById(R.id.profile_info_tab_layout);
        tabLayout.setupWithViewPager(reviewPager);
        requestConfirmationView = (RequestConfirmationView) rootView.findViewById(R.id.request_confirmation_view);
        // Keeps each review page's bottom offset equal to the confirmation bar's height whenever
        // that bar is laid out.
        requestConfirmationView.addOnLayoutChangeListener(new LayoutChangeListener());
        // Hidden until bindConfirmation fades it in.
        requestConfirmationView.setVisibility(View.GONE);
        profileInfoView.setAnalytics(profileComponent.analytics(), profileComponent.analyticsFactory());
        profileInfoView.setRideConfirmBuilder(profileComponent.getTripRepository());
        bankCardHelper = new BankCardDialogs(this, getChildFragmentManager());
        // bankCardHelper must be created just above, because the adapters receive it here.
        profileInfoView.setAdapters(profileComponent.getViewBuilder(), bankCardHelper, new DocumentListener(), new SocialListener());
        profileInfoView.setOnLeaveReviewClickListener(new LeaveReviewClickListener());
        profileInfoView.setContactUserClickListener(new ContactUserClickListener());
        profileInfoView.setCarClickListener(new CarClickListener());
        profileInfoView.setAddPhotoClickListener(new AddPhotoClickListener());
        profileInfoView.setAddPhotoInfoClickListener(new AddPhotoInfoClickListener());
        profileInfoView.setAddAboutClickListener(new AddAboutClickListener());
        profileInfoView.setAddAboutInfoClickListener(new ReviewClickListener());
        // Starts with the scrim hidden, which on newer platforms gives a gray status bar and hides
        // the shadow.
        statusBarHelper.setScrimHidden(true);
        statusBarHelper.prepareStatusBar();
        return rootView;
    }

    /**
     * Select and edit are forwarded to the presenter, while delete is ignored.
     */
    private class CarClickListener implements ProfileScreen.ProfileActionListener {

        @Override
        public void onCarSelect(RideSearchParams params) {
            presenter.showRemovedItem(params);
        }

        @Override
        public void onCarEdit(RideSearchParams parameters) {
            presenter.showAddedItem(parameters);
        }

        @Override
        public void onCarDelete(RideSearchParams parameters) {
        }
    }

    /**
     * Attached as the add-about info click listener, and it opens the bank card editor path.
     */
    private class ReviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.showBankCardEditor();
        }
    }

    private class AddAboutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.showCarEditor();
        }
    }

    private class AddPhotoInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.showAvatarInfo();
        }
    }

    private class AddPhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            presenter.showEmailEditor();
        }
    }

    /**
     * Makes the same presenter call as a confirmed result with code 11.
     */
    private class ContactUserClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            presenter.showProgressBar();
        }
    }

    private class SocialListener implements SocialHolder.SocialListener {
        @Override
        public void onSocialPrimary(SocialItem item) {
            presenter.addSocial(item);
        }

        @Override
        public void onSocialSecondary(SocialItem item) {
            presenter.removeSocial(item);
        }
    }

    private class DocumentListener implements DocumentHolder.DocumentListener {
        @Override
        public void onDocumentPrimary(DocumentItem item) {
            presenter.showDocument(item);
        }

        @Override
        public void onDocumentSecondary(DocumentItem item) {
            presenter.removeDocument(item);
        }
    }

    private class LeaveReviewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            presenter.openReviewsInfo();
        }
    }

    /**
     * Walks the pager's child indexes, looks up each page fragment by pager tag, and skips any
     * page that does not exist yet.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            for (int index = 0; index < reviewPager.getChildCount(); index++) {
                ReviewFragment reviewFragment = getReviewFragment(index);
                if (reviewFragment == null) {
                    continue;
                }
                reviewFragment.setBottomOffset(requestConfirmationView.getMeasuredHeight());
            }
        }
    }

    private void setupToolbar(View rootView) {
        // The toolbar becomes the activity's action bar, so this fragment's options menu appears
        // on it.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The title starts transparent and empty; showProfileDetails sets the text and
        // ScrimListener fades its color in.
        toolbar.setTitleTextColor(0x00000000);
        toolbar.setTitle("");
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_tool_bar_layout);
        collapsingToolbar.setScrimAnimationDuration(100);
        collapsingToolbar.setTitleEnabled(false);
        shadowView = rootView.findViewById(R.id.shadow);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        // Created here, not in the field initializer, because its constructor reads the activity
        // theme and resources.
        scrimListener = new ScrimListener();
        // The behavior gets this fragment, which implements SmoothAppBarBehavior.OffsetRangeProvider
        // through getPrimaryRange, getSecondaryRange and getExtraRange.
        SmoothAppBarBehavior smoothAppBarBehavior = new SmoothAppBarBehavior(this);
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(smoothAppBarBehavior);
    }

    private ReviewFragment getReviewFragment(int index) {
        // Returns null when that page has not been created yet.
        return ((ReviewFragment) getChildFragmentManager().findFragmentByTag(switcherTag(index)));
    }

    // Tag under which the pager adapter keeps its page fragments
    private String switcherTag(int index) {
        // For a pager id of 7 and index 1, the tag is "android:switcher:7:1".
        return "android:switcher:" + reviewPager.getId() + ":" + index;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageSelected(int position) {
            profileInfoView.requestLayout();
            presenter.showFirstCounter(position);
        }
    }

    /**
     * A new instance is passed to bindProfile each time profile details are shown.
     */
    private class ProfileInfoListener implements ProfileInfoView.ProfileInfoViewListener {
        @Override
        public void onAvatarLoaded() {
            presenter.showProfileMenu();
        }

        @Override
        public void onAvatarFailed() {
            presenter.hideProfileMenu();
        }

        @Override
        public void onAvatarClicked() {
            presenter.showTitleBar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The null checks allow saving state before injection has happened.
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
        if (imageHelper != null) {
            imageHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        // Restores the status bar's colored state before the view goes away, so the next screen
        // does not keep the gray color.
        statusBarHelper.setScrimHidden(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, not only the first.
        presenter.loadProfile(userId);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        imageHelper.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreate and reads the arguments, so setArguments must be called before
        // attachment, as newInstance does.
        profileComponent = resolveComponent()
                .setUserId(getUserId())
                .setView(this)
                .setAction(getAction())
                .build();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        imageHelper.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated until showItemDetails sets the state and invalidates the menu.
        if (profileState != null) {
            // The settings menu is inflated only when an item with its id is not already present
            // in the menu.
            if (menu.findItem(R.id.action_menu_settings) == null) {
                inflater.inflate(R.menu.profile_settings_menu, menu);
            }
            inflater.inflate(R.menu.profile_report_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (profileState != null) {
            // Assumes both menus were inflated in onCreateOptionsMenu, which the same null check
            // guarantees.
            menu.findItem(R.id.action_menu_settings).setVisible(profileState.isEditMenuItemVisible());
            menu.findItem(R.id.action_menu_complain).setVisible(profileState.isComplainMenuItemVisible());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Handles the up button through the presenter and consumes the event.
        if (id == android.R.id.home) {
            presenter.showPermissionDialog();
            return true;
        } else if (id == R.id.action_menu_settings) {
            presenter.showFieldErrors();
            return true;
        } else if (id == R.id.action_menu_complain) {
            presenter.showPhoneEditor();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSectionItem(TripRequestViewModel profile) {
        // The same bar as showSectionDetails, but with the confirm button visible and decline
        // calling showAddressEditor.
        doShowSection(profile);
        requestConfirmationView.setConfirmVisible(true);
    }

    private void doShowSection(TripRequestViewModel profile) {
        // Binds the data first and then installs both default click listeners; callers may replace
        // the decline listener afterwards.
        bindConfirmation(profile);
        requestConfirmationView.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmTripRequest();
            }
        });
        requestConfirmationView.setDeclineClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showAddressEditor();
            }
        });
    }

    @Override
    public void showItemDetails(ProfileMenuViewModel profileMenuItemViewModel) {
        // Invalidating the menu makes onCreateOptionsMenu and onPrepareOptionsMenu run again with
        // the new state.
        this.profileState = profileMenuItemViewModel;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showItemAtPosition(ProfileSummary entity, int position) {
        profileInfoView.setLastActive(entity, position);
    }

    @Override
    public void showAddAboutDialog() {
        // Request code 18: a confirming result calls showPasswordEditor, and any other result
        // calls showSocialEditor.
        DialogFragment provider =
                new DialogProvider.SimpleBuilder()
                        .setTitleRes(R.string.add_about_title)
                        .setMessageRes(R.string.add_about_msg)
                        .setOkButtonRes(R.string.add)
                        .setCancelButtonRes(R.string.cancel)
                        .create();
        DialogProvider.showFragment(provider, "add_about_dialog",
                18, getChildFragmentManager());
    }

    @Override
    public void showAddAboutTooDialog() {
        String reviewContent = getString(R.string.add_about_too_msg);
        // Request code 19: a confirming result calls showLogoutConfirm, and any other result calls
        // showNicknameEditor.
        DialogProvider.showFragment(VerifyPassportTooDialog.newInstance(AppealTryDialogViewModel.builder()
                        .setTitle(getString(R.string.add_about_title)).setMessage(reviewContent).setButtonText(getString(R.string.add))
                        .setImageIcon(R.drawable.ic_avatar).setImageBackground(R.drawable.passport_background).build()),
                "add_about_too_dialog", 19, getChildFragmentManager());
    }

    @Override
    public void showRemovePhoneDialog() {
        // Request code 16: a confirming result calls showSaveSuccess.
        DialogFragment provider = new DialogProvider.SimpleBuilder()
                .setMessageRes(R.string.profile_secondary_phone_remove_msg).setOkButtonRes(R.string.delete)
                .setCancelButtonRes(R.string.cancel)
                .create();
        DialogProvider.showFragment(provider, "remove_extra_phone",
                16, getChildFragmentManager());
    }

    @Override
    public void showPermissionDialog() {
        // Request code 17: a confirming result calls showSaveError, and any other result calls
        // showNoNetwork.
        FaceConfirmationDialogs.show(this, 17);
    }

    @Override
    public void showEmptyState(EmptyView.Type emptyType) {
        // hideLoading also dismisses the progress dialog, and resetContent hides the header, tabs
        // and pager before the empty view appears.
        hideLoading();
        resetContent();
        emptyView.setType(emptyType);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        // The app bar is made invisible rather than gone, so it keeps its space, while the tabs,
        // pager and confirmation bar leave the layout.
        appBarLayout.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.GONE);
        reviewPager.setVisibility(View.GONE);
        requestConfirmationView.setVisibility(View.GONE);
        profileInfoView.requestLayout();
    }

    private void showContent() {
        // Does not bring back the confirmation bar; only bindConfirmation shows it.
        appBarLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        reviewPager.setVisibility(View.VISIBLE);
        profileInfoView.requestLayout();
    }

    @Override
    public void showProfileDetails(Profile details, boolean isSelf) {
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // A new ProfileInfoListener is passed with each bind to route avatar events.
        profileInfoView.bindProfile(details, isSelf, new ProfileInfoListener());
        toolbar.setTitle(details.getDisplayName());
        showContent();
        // Sets the review tab titles from the counts in the loaded profile.
        updateReviewTabs(details);
    }

    @Override
    public void showProfileSaved(Profile profile) {
        String toastMessage = getString(R.string.profile_ask_profile_info_toast, profile.name());
        Snackbar.make(rootView, toastMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProfile(Profile profile) {
        String toastMessage = getString(R.string.profile_ask_photo_toast, profile.name());
        Snackbar.make(rootView, toastMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNameFields(String colorField, String iconField) {
        profileInfoView.showAddPhotoPrompt(colorField, iconField);
    }

    @Override
    public void showAddressFields(String colorField, String iconField) {
        profileInfoView.showAddAboutPrompt(colorField, iconField);
    }

    @Override
    public void showContactFields(String colorField, String iconField) {
        final String base = "doy_you_want_verify_passport";
        DialogFragment provider = new DialogProvider.SimpleBuilder()
                .setTitle(colorField).setMessage(iconField).setOkButtonRes(R.string.confirm).setCancelButtonRes(android.R.string.cancel).create();
        DialogProvider.showFragment(provider, base, 9, getChildFragmentManager());
    }

    @Override
    public void showLocationFields(String colorField, String iconField) {
        final String base = "send_passport_appeal_information";
        DialogFragment provider = new DialogProvider.SimpleBuilder()
                .setTitle(colorField).setMessage(iconField).setOkButtonRes(R.string.ask).setCancelButtonRes(R.string.cancel).create();
        DialogProvider.showFragment(provider, base, 8,
                getChildFragmentManager());
    }

    @Override
    public void showReviewsInfo(List<ReviewInfo> reviews) {
        // Collapses the header and brings the received reviews page into view.
        appBarLayout.setExpanded(false, true);
        // Page 0 holds the received reviews in ReviewPagerAdapter.
        reviewPager.setCurrentItem(0, true);
    }

    private void bindConfirmation(TripRequestViewModel entity) {
        // Fades in only when the bar is not already visible. It starts at alpha 0 and animates for
        // 100 ms to full alpha, while shifting down by its bottom margin. Rebinding a visible bar
        // just updates its fields.
        if (requestConfirmationView.getVisibility() != View.VISIBLE) {
            requestConfirmationView.setVisibility(View.VISIBLE);
            requestConfirmationView.setAlpha(0F);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) requestConfirmationView.getLayoutParams();
            requestConfirmationView.animate().setDuration(100).translationY(layoutParams.bottomMargin).alpha(1F);
        }
        requestConfirmationView.setDate(entity.getId());
        requestConfirmationView.setPrice(entity.getName());
        requestConfirmationView.setFullPrice(entity.getPhone());
        requestConfirmationView.setOnlinePaymentVisible(entity.isVerified());
        // The full price shows only when the count exceeds 1: a count of 1 hides it, and 2 shows
        // it.
        requestConfirmationView.setFullPriceVisible(entity.getCount() > 1);
        requestConfirmationView.setRoute(entity.getEmail(), entity.getStatus());
    }

    private void updateReviewTabs(Profile details) {
        tabLayout.setVisibility(View.VISIBLE);
        reviewPager.setVisibility(View.VISIBLE);
        // Either tab can be null when the tab layout has not been populated, so each is checked
        // before use.
        TabLayout.Tab receivedTab = tabLayout.getTabAt(0);
        TabLayout.Tab sentTab = tabLayout.getTabAt(1);
        if (receivedTab != null) {
            // The first tab is titled from the trip count. For example, 3 is formatted into the
            // received header, and 0 uses the empty-state header.
            int reviewCount = details.getTripCount();
            String tabTitle =
                    reviewCount > 0 ? String.format(getString(R.string.profile_info_review_received_header), reviewCount)
                            : getString(R.string.profile_info_empty_review_received_header);
            receivedTab.setText(tabTitle);
        }
        if (sentTab != null) {
            // The second tab uses the review count in the same way.
            int reviewCount = details.getReviewCount();
            String tabTitle =
                    reviewCount > 0 ? String.format(getString(R.string.profile_info_review_sent_header), reviewCount)
                            : getString(R.string.profile_info_empty_review_sent_header);
            sentTab.setText(tabTitle);
        }
    }

    /**
     * Builds one ReviewFragment per tab: position 0 for received reviews and position 1 for sent
     * reviews. Any other position gives null, which getCount's value of 2 keeps from being
     * requested.
     */
    private class ReviewPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final long userId;

        ReviewPagerAdapter(FragmentManager fragmentManager, long userId) {
            super(fragmentManager);
            this.userId = userId;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = ReviewFragment.newInstance(userId, Review.Type.RECEIVED);
            }
            if (position == 1) {
                fragment = ReviewFragment.newInstance(userId, Review.Type.SENT);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Builds all four color animators once, in the constructor, and starts the matching pair each
     * time the header crosses the scrim threshold.
     */
    private class ScrimListener implements AppBarLayout.OnOffsetChangedListener {

        private final int scrimOffset;
        private final ValueAnimator titleFadeOut;
        private final ValueAnimator titleFadeIn;
        private final ValueAnimator backgroundFadeOut;
        private final ValueAnimator backgroundFadeIn;

        ScrimListener() {
            TypedValue typedValue = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int primaryColor = typedValue.data;
            // Keeps the RGB channels and sets alpha to zero, so ArgbEvaluator fades only
            // transparency and not hue.
            int transparentPrimaryColor = Color.argb(0, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
            int transparentWhiteColor = Color.argb(0, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));
            scrimOffset = getScrimOffset();
            titleFadeOut = createTitleAnimator(Color.WHITE, transparentWhiteColor);
            titleFadeIn = createTitleAnimator(transparentWhiteColor, Color.WHITE);
            backgroundFadeOut = createBackgroundAnimator(primaryColor, transparentPrimaryColor);
            backgroundFadeIn = createBackgroundAnimator(transparentPrimaryColor, primaryColor);
        }

        private int getScrimOffset() {
            // A pixel value from resources that moves the scrim threshold.
            return getResources().getDimensionPixelSize(R.dimen.profile_toolbar_scrim_offset);
        }

        private ValueAnimator createTitleAnimator(int from, int to) {
            ValueAnimator titleColorValueAnimator = createColorAnimator(from, to);
            titleColorValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    toolbar.setTitleTextColor((Integer) animator.getAnimatedValue());
                }
            });
            return titleColorValueAnimator;
        }

        private ValueAnimator createBackgroundAnimator(int from, int to) {
            ValueAnimator backgroundColorAnimator = createColorAnimator(from, to);
            backgroundColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                }
            });
            return backgroundColorAnimator;
        }

        private ValueAnimator createColorAnimator(int from, int to) {
            // ArgbEvaluator blends each channel separately across the 100 ms run.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            animator.setDuration(100);
            animator.setInterpolator(new android.support.v4.view.animation.FastOutLinearInInterpolator());
            return animator;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The threshold is the avatar height minus the toolbar height, the status bar inset
            // and scrimOffset. For example, 600 − 168 − 63 − 30 = 339.
            int offset = profileInfoView.getAvatarHeight() - toolbar.getHeight() - statusBarHelper.getStatusBarInset() - scrimOffset;
            // Moves the collapsing toolbar's own scrim trigger to the same point.
            collapsingToolbar.setScrimVisibleHeightTrigger(collapsingToolbar.getHeight() - offset);
            // AppBarLayout reports 0 when fully expanded and negative values as it collapses. With
            // the 339 example, the scrim turns on once the header has scrolled more than 339 px
            // up.
            boolean shouldActivateScrim = verticalOffset < -offset;
            // Animations start only when the state flips, so repeated offsets on the same side do
            // not restart them.
            if (scrimActive != shouldActivateScrim) {
                scrimActive = shouldActivateScrim;
                if (shouldActivateScrim) {
                    backgroundFadeIn.start();
                    titleFadeIn.start();
                    shadowView.setVisibility(View.VISIBLE);
                } else {
                    backgroundFadeOut.start();
                    titleFadeOut.start();
                    shadowView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
