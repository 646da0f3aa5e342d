/*
 * Runs the edit-profile form. On creation it builds a component from the application, injects the
 * presenter and image picker, registers lifecycle callbacks, and wires the two profile edit views
 * and the cars list. Each resume asks the presenter to load the profile, and the presenter answers
 * through the View methods here. The activity keeps its own copy of the cars list so removals can
 * be redrawn without a reload. A car edit fragment pushed onto the back stack sits above the form,
 * and back presses pop it before reaching the presenter.
 */
package belvario.carpool.ride.share.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditComponent;
import belvario.carpool.ride.share.profile.di.ProfileEditModule;
import belvario.carpool.ride.share.ui.car.CarEditFragment;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileValidationViewModel;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditResultListener;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewExtended;
import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMain;
import belvario.carpool.ride.share.ui.widgets.CarsEmptyView;
import belvario.carpool.ride.share.ui.widgets.CarsView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.FaceConfirmationDialogs;
import belvario.carpool.ride.share.ui.widgets.viewmodel.CarViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit-profile screen (route "edit_profile"): name, surname, birthday, gender and photo
 * (ProfileEditViewMain), email, driving experience and about (ProfileEditViewExtended), and the
 * user's cars. The draft is saved from the submit menu item.
 */
public class ProfileEditActivity extends BaseActivity implements Provider, ProfileEditContract.View,
        ImagePicker.ImagePickListener, CarEditFragment.CarEditListener {

    /**
     * Written by createArguments and read in onCreate, where a missing extra counts as false.
     */
    private static final String EXTRA_FOCUS_ABOUT = "extra_focus_about";
    // Must match the request code given to ProfileEditResultListener.
    private static final int PHOTO_REQUEST_CODE = 17;

    /**
     * Both fields are package-private so ProfileEditActivityInjector can assign them; they stay
     * null until component.inject runs.
     */
    ProfileEditContract presenter;
    ImagePicker imagePicker;

    private ProfileEditComponent component;
    private ProfileEditViewMain mainEditView;
    private ProfileEditViewExtended extendedEditView;
    private CarsView carsView;
    private View contentView;
    private View loadingView;
    /**
     * Starts empty, so showCars hides the cars view until the presenter supplies a list.
     */
    private List<RideSearchParams> cars = new ArrayList<>();

    /**
     * focusAbout opens the screen with the about field focused (Screens.editProfileScreenWithFlag).
     */
    public static Bundle createArguments(boolean focusAbout) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FOCUS_ABOUT, focusAbout);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application exposes its component through Provider; ProfileEditModule receives this
        // activity.
        component = ((ApplicationComponent) ((Provider) getApplication()).get()).getSettingsComponent()
                .bindModule(new ProfileEditModule(this))
                .build();
        // Must run before the PresenterLifecycle wrappers below are created, or they would wrap
        // null presenter and picker fields.
        component.inject(this);
        addCallback(component.exceptionHandler());
        addCallback(component.router());
        addCallback(component.eventTracker());
        addCallback(new PresenterLifecycle<>(presenter));
        addCallback(new PresenterLifecycle<>(imagePicker));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit_activity);
        setupToolbar();
        contentView = findViewById(R.id.content_view);
        loadingView = findViewById(R.id.loading_view);

        mainEditView = (ProfileEditViewMain) findViewById(R.id.profile_edit_view_main);
        mainEditView.setComponentBuilder(component.profileBuilder());
        mainEditView.setActionsListener(new EditActionsListener());
        // Shares PHOTO_REQUEST_CODE with FaceConfirmationDialogs.show in onAvatarClick and is
        // bound to mainEditView.
        addCallback(new ProfileEditResultListener(mainEditView, PHOTO_REQUEST_CODE));

        extendedEditView = (ProfileEditViewExtended) findViewById(R.id.profile_edit_view_extended);
        extendedEditView.setMode(ProfileEditViewExtended.Mode.EDIT);
        extendedEditView.setComponentBuilder(component.screenBuilder());

        carsView = (CarsView) findViewById(R.id.profile_edit_cars);
        carsView.setTitle(R.string.profile_edit_cars_title);
        carsView.setIsCurrentProfile(true);
        carsView.setCarActionListener(new CarActionListener());
        // The add-car button goes to presenter.onHelpClick, which the contract defines as opening
        // the add-car screen.
        findViewById(R.id.profile_edit_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHelpClick();
            }
        });
        // savedInstanceState is null only on the first creation, so the about field is focused
        // once and not again after the activity is recreated.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_FOCUS_ABOUT, false)) {
            extendedEditView.focusAbout();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.profile_edit_title);
        setSupportActionBar(toolbar);
        // DISPLAY_HOME_AS_UP shows the up arrow, whose android.R.id.home click
        // onOptionsItemSelected sends to presenter.onBackClick.
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a car added on the car screen shows on return.
        presenter.loadProfile(0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and submit are consumed here by returning true; any other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        } else if (item.getItemId() == R.id.app_bar_submit) {
            presenter.submitProfile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While a car edit fragment added by onCarEdit is on the back stack, back only pops it.
        // The presenter sees the back press only when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        presenter.onBackPressed();
    }

    @Override
    public void onCarRemoved(long carId) {
        // Pops the car edit fragment first, then drops the car from the local list and redraws.
        getSupportFragmentManager().popBackStack();
        showItemRemoved(carId);
    }

    @Override
    public void onImagePicked(Uri uri) {
        // The picked Uri is handed to the main view as a string, and the presenter is then told
        // that a new avatar was chosen.
        mainEditView.onTextEntered(uri.toString());
        presenter.onTermsClick();
    }

    @Override
    public void showLoading() {
        // This shows a progress dialog, while showProgress below toggles the in-layout
        // loading_view; the two are separate indicators.
        ProgressDialogFragment.showDefault(getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        ProgressDialogFragment.dismissIfShown(getSupportFragmentManager());
    }

    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void resetContent() {
        // Content stays hidden until showProfileModel makes it visible again.
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showProfileModel(ProfileModel profile) {
        contentView.setVisibility(View.VISIBLE);
        mainEditView.bindProfile(profile);
        extendedEditView.bindProfile(profile);
    }

    @Override
    public void showRidePreferences(List<RideSearchParams> cars) {
        // Copying the list means later removals in showItemRemoved change only this copy, not the
        // caller's list.
        this.cars = new ArrayList<>(cars);
        showCars();
    }

    private void showCars() {
        // An empty list hides the whole cars view; removing the last car hides it the same way.
        if (cars.isEmpty()) {
            carsView.setVisibility(View.GONE);
            return;
        }
        List<CarViewModel> items = new ArrayList<>();
        for (RideSearchParams car : cars) {
            // Every car is shown with Status.NONE.
            items.add(CarViewModel.create(car, CarsEmptyView.Status.NONE));
        }
        carsView.setVisibility(View.VISIBLE);
        carsView.showCars(items);
    }

    @Override
    public void showValidationErrors(ProfileValidationViewModel viewModel) {
        mainEditView.showValidationErrors(viewModel);
        // Both edit views receive the same validation model.
        extendedEditView.showValidationError(viewModel);
    }

    @Override
    public void showAffectedFields(String fields) {
        // The fields string is inserted into the message as a format argument. OK continues the
        // save through onRetryClick, and Cancel reports the dismissal through onPhotoClick.
        new AlertDialog.Builder(this)
                .setTitle(R.string.profile_edit_affected_fields_title)
                .setMessage(getString(R.string.profile_edit_affected_fields_message, fields))
                .setPositiveButton(R.string.profile_edit_affected_fields_ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        presenter.onRetryClick();
                    }
                })
                .setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        presenter.onPhotoClick();
                    }
                })
                .show();
    }

    @Override
    public void showItemRemoved(long itemId) {
        // Removes only the first car whose maxResults equals itemId. With ids [5, 9] and itemId 9
        // the list becomes [5]. When nothing matches, the list is unchanged but still redrawn.
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).maxResults() == itemId) {
                cars.remove(i);
                break;
            }
        }
        showCars();
    }

    @Override
    public void showCarUsedError() {
        Toast.makeText(this, R.string.profile_edit_car_used, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object get() {
        // Exposes this screen's component through Provider, the same way the application exposes
        // its own component in onCreate.
        return component;
    }

    private class EditActionsListener implements ProfileEditViewMain.ActionsListener {
        @Override
        public void onAvatarClick() {
            // Opens the dialog with PHOTO_REQUEST_CODE, the code that ProfileEditResultListener
            // was registered with.
            FaceConfirmationDialogs.show(ProfileEditActivity.this, PHOTO_REQUEST_CODE);
        }

        @Override
        public void onItemChosen(SeatOptions item) {
            // This activity implements ImagePickListener, and onImagePicked handles a picked Uri.
            imagePicker.pickImage(item);
        }
    }

    private class CarActionListener implements ProfileScreen.ProfileActionListener {
        /**
         * Selecting a car does nothing on this screen.
         */
        @Override
        public void onCarSelect(RideSearchParams car) {
        }

        /**
         * Passes car.maxResults() as the id, which is the same value showItemRemoved matches
         * against.
         */
        @Override
        public void onCarEdit(RideSearchParams car) {
            // The car form opens over the profile form; back returns to it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.profile_edit_car_container, CarEditFragment.newInstance(car.maxResults()))
                    .addToBackStack("edit_car")
                    .commit();
        }

        @Override
        public void onCarDelete(RideSearchParams car) {
            // The local list is not changed here; only showItemRemoved removes entries from it.
            presenter.deleteItem(car.maxResults());
        }
    }
}
