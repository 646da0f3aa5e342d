/*
 * Standalone car edit presenter built on CarEditBasePresenter. A successful assignment exits the
 * screen through the router, and updateCar pushes edits to the ride repository. onFinish clears
 * the stored rides. It keeps in saved state whether the avatar picker was opened, so
 * showAvatarPicker opens the cropper at most once per saved instance, using options built from two
 * integer resources.
 */
package belvario.carpool.ride.share.ui.car;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.util.ErrorHandler;

import rx.functions.Actions;

public class CarEditStandalonePresenter extends CarEditBasePresenter implements CarEditStandaloneView {

    /**
     * Restored in onCreate and written in onSaveInstanceState under the same key. Code here only
     * ever sets it to true, apart from restoring a saved value.
     */
    private boolean avatarPickerShown;

    private final CarEditStandaloneCallbacks callbacks;
    private final ResourceProvider resources;

    public CarEditStandalonePresenter(CarEditStandaloneCallbacks callbacks, AuthRepository authRepository,
                                      RideRepository carInteractor, RideDataSource carRepository,
                                      Router navigator, ExceptionHandler exceptionHandler,
                                      ResourceProvider resources) {

        super(callbacks, authRepository, carInteractor, carRepository, navigator, exceptionHandler);
        this.callbacks = callbacks;
        this.resources = resources;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Null on first creation, so the flag keeps its default of false.
        if (savedState != null) {
            avatarPickerShown = savedState.getBoolean("avatar_picker_shown");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("avatar_picker_shown", avatarPickerShown);
    }

    @Override
    public void onFinish() {
        // Not registered with addSubscription; success is ignored and errors go to the util
        // ErrorHandler.
        getCarInteractor().clearRides().subscribe(Actions.empty(), new ErrorHandler());
    }

    @Override
    public void updateCar(RideSearchParams car) {
        // Success needs no action; a failure goes through the presenter's ErrorAction.
        addSubscription(getCarInteractor().updateRide(car)
                .subscribe(Actions.empty(), new ErrorAction()));
    }

    @Override
    protected void onCarAssigned() {
        getNavigator().exit();
    }

    @Override
    public void exitScreen() {
        getNavigator().exit();
    }

    @Override
    public void showAvatarPicker(boolean show) {
        // Opens only on the first call with show set to true. For example, two calls with true
        // open the cropper once, and a call with false neither opens it nor resets the flag.
        if (!avatarPickerShown && show) {
            avatarPickerShown = true;
            // minCount and maxCount come from the car photo aspect ratio width and height
            // resources, with recurring off and enabled on.
            SeatOptions options = SeatOptions.builder()
                    .recurring(false)
                    .enabled(true)
                    .minCount(resources.getInteger(R.integer.car_photo_aspect_ratio_width))
                    .maxCount(resources.getInteger(R.integer.car_photo_aspect_ratio_height))
                    .build();
            callbacks.showCropper(options);
        }
    }
}
