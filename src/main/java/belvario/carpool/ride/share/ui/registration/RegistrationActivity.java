/*
 * Runs the registration screen. It builds a registration component from the application's
 * component, injects the presenter and image picker, and ties both to the activity lifecycle. Two
 * profile edit views hold the form. On each resume the presenter loads the profile using the user
 * id and avatar URL from the intent, and it fills the views through showProfile; the toolbar menu
 * sends the submit. Picked images go to the main edit view, and activity results are forwarded to
 * a dispatcher built around that same view.
 */
package belvario.carpool.ride.share.ui.registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.registration.RegistrationComponent;
import belvario.carpool.ride.share.di.registration.RegistrationModule;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.ProfileContract;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditResultListener;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewExtended;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMain;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.dialog.FaceConfirmationDialogs;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.util.PlainUrlSpan;

public class RegistrationActivity extends BaseActivity implements Provider, ActivityResultListener,
        ImagePicker.ImagePickListener, ProfileContract.ProfileView {

    private ProfileEditViewMain mainEditView;
    private ProfileEditViewExtended extendedEditView;
    /**
     * Filled by component.inject in onCreate, together with imagePicker; both are null before
     * that.
     */
    RegistrationContract presenter;
    ImagePicker imagePicker;
    private View contentView;
    private View loadingView;
    private RegistrationComponent component;
    private ProfileEditResultListener resultDispatcher;
    private TextView disclaimerView;
    /**
     * -1 when the intent carries no user id; it is passed as is to loadProfile and
     * submitRegistration.
     */
    private long userId;

    private class EditActionsListener implements ProfileEditViewMain.ActionsListener {

        @Override
        public void onAvatarClick() {
            openPhotoChooser();
        }

        @Override
        public void onItemChosen(SeatOptions item) {
            applyPhoto(item);
        }

    }

    private void readUserIdExtra() {
        Intent intent = getIntent();
        // The key matches the one createArguments writes.
        userId = intent.getLongExtra("user_id", -1);
    }

    private class PrivacyLinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            presenter.openPrivacyLink(getString(R.string.app_privacy_link));
        }
    }

    // Replaces the disclaimer's URL spans with the app's own span type.
    private void linkifyDisclaimer() {
        // Each URL span is swapped for a PlainUrlSpan over the same start and end, which keeps the
        // link text and address but changes the span class that renders it.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(disclaimerView.getText());
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new PlainUrlSpan(span.getURL()), start, end, 0);
        }
        // The rebuilt spannable must be set back on the view for the replacements to show.
        disclaimerView.setText(spannable);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.registration_title);
        setSupportActionBar(toolbar);
    }

    private String getAvatarUrlExtra() {
        Intent intent = getIntent();
        return intent.getStringExtra("avatar_url");
    }

    private void applyPhoto(SeatOptions answer) {
        imagePicker.pickImage(answer);
    }

    /**
     * Builds extras under the same keys that readUserIdExtra and getAvatarUrlExtra read back.
     */
    public static  Bundle createArguments(long userId, String avatarUrl) {
        Bundle arguments = new Bundle();
        arguments.putLong("user_id", userId);
        arguments.putString("avatar_url", avatarUrl);
        return arguments;
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Results go to the dispatcher created in onCreate with request code 17, the same code
        // openPhotoChooser uses.
        resultDispatcher.onActivityResult(requestCode, resultCode, data);
    }

    public void showProfile(ProfileModel profile) {
        contentView.setVisibility(View.VISIBLE);
        mainEditView.bindProfile(profile);
        extendedEditView.bindProfile(profile);
        // After binding, the profile's surname is also passed to the main view's onTextEntered.
        mainEditView.onTextEntered(profile.getSurname());
    }

    @Override
    public void showValidationErrors(ProfileValidationViewModel viewModel) {
        mainEditView.showValidationErrors(viewModel);
        extendedEditView.showValidationError(viewModel);
    }

    @Override
    public void showEmptyState(EmptyView.Type type) {

    }

    public RegistrationComponent getComponent() {
        return component;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.showDefault(getSupportFragmentManager());
    }

    @Override
    public void hideProgress() {
        ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
    }

    @Override
    public void showProfile(Object data) {
        // The cast throws ClassCastException if the presenter sends anything but a ProfileModel.
        ProfileModel profile = (ProfileModel) data;
        showProfile(profile);
    }

    public void openPhotoChooser() {
        // The request code is kept equal to the one passed to ProfileEditResultListener in
        // onCreate.
        FaceConfirmationDialogs.show(this, 17);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires the Application to implement Provider and return an ApplicationComponent.
        // Injection must come before the PresenterLifecycle callbacks, since presenter and
        // imagePicker are null until then; all these callbacks are registered before
        // super.onCreate.
        component = ((ApplicationComponent) ((Provider) getApplication()).get()).getVehicleComponentBuilder()
                .registrationModule(new RegistrationModule(this))
                .build();
        component.inject(this);
        addCallback(component.errorHandler());
        addCallback(component.registrationRepository());
        addCallback(new PresenterLifecycle(presenter));
        addCallback(new PresenterLifecycle(imagePicker));
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.registration_activity);
        // The user id is read here, before any menu action or resume can use it.
        readUserIdExtra();
        setupToolbar();
        addCallback(component.registrationView());
        disclaimerView = (TextView) findViewById(R.id.registration_disclaimer);

        mainEditView = (ProfileEditViewMain) findViewById(R.id.profile_edit_view_main);
        mainEditView.setComponentBuilder(component.questionsComponent());
        mainEditView.setActionsListener(new EditActionsListener());

        // Created after mainEditView is found, because the dispatcher is given that view.
        resultDispatcher = new ProfileEditResultListener(mainEditView, 17);

        extendedEditView = (ProfileEditViewExtended) findViewById(R.id.profile_edit_view_extended);
        extendedEditView.setMode(ProfileEditViewExtended.Mode.REGISTER);
        extendedEditView.setComponentBuilder(component.profileComponent());
        contentView = findViewById(R.id.content_view);
        loadingView = findViewById(R.id.loading_view);
        // Runs after disclaimerView is found; a click anywhere on the disclaimer then opens the
        // privacy link through the presenter.
        linkifyDisclaimer();
        disclaimerView.setOnClickListener(new PrivacyLinkClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_bar_submit){
            // Submission uses the id read in onCreate, which is -1 if the intent had none; the
            // item still goes to super afterwards.
            presenter.submitRegistration(userId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not once per creation.
        presenter.loadProfile(userId, getAvatarUrlExtra());
    }

    @Override
    public Object get() {
        // Exposes the registration component as this Provider's value, the same one getComponent
        // returns.
        return getComponent();
    }

    @Override
    public void onImagePicked(Uri imageUri) {
        // The picked image's URI string goes to the main edit view before the presenter is told
        // that a photo was selected.
        mainEditView.onTextEntered(imageUri.toString());
        presenter.onPhotoSelected();
    }
}
