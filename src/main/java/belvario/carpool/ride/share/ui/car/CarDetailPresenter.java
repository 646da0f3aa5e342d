/*
 * Drives a car detail screen on top of CarPresenter. On start it waits for both the first ride
 * search parameters and the loaded profile, then asks the ride data source to build a RideFlags
 * value from that pair and pushes each flag onto one view state method. Setting a description also
 * sends the current car's maxResults with the description through getUploadUrl and applies the
 * returned LocalizedText with updateDetails. Each request is registered through addSubscription,
 * so the base presenter owns and ends it.
 */
package belvario.carpool.ride.share.ui.car;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import rx.functions.Func1;
import rx.functions.Func2;

public class CarDetailPresenter extends CarPresenter {

    private final RideDataSource carRepository;
    private final ProfileLoader profileRepository;

    /**
     * Kept here as well as passed to super so this class can call the progress and state setters
     * directly.
     */
    final CarView.CarViewCallbacks view;

    public CarDetailPresenter(
            CarView.CarViewCallbacks view, AuthRepository authRepository, RideRepository carUseCase,
            ProfileLoader profileRepository, RideDataSource carRepository, Router navigator,
            ExceptionHandler exceptionHandler, AnalyticsTracker analytics,
            TripCreationFactory analyticsFactory, ResourceProvider resources) {

        super(view, authRepository, carUseCase, navigator, exceptionHandler,
                analytics, analyticsFactory, resources);
        this.view = view;
        this.carRepository = carRepository;
        this.profileRepository = profileRepository;
    }

    @Override
    public void setDescription(String description) {
        // The parent handles the description first; the request below then reads
        // getCar().maxResults() as it stands after that.
        super.setDescription(description);
        // Both onNext and onErrorHook hide the progress again, so a successful result and a failed
        // request each clear it.
        view.showProgress();
        addSubscription(carRepository.getUploadUrl(
                getCar().maxResults(), description)
                .subscribe(new ObservablePresenter<LocalizedText>() {
                    @Override
                    public void onNext(LocalizedText carProfile) {
                        updateDetails(carProfile);
                        view.hideProgress();
                    }

                    @Override
                    protected void onErrorHook() {
                        view.hideProgress();
                    }
                })
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // zip emits only once both sources have produced a value. first().toSingle() takes just
        // the first ride parameters, so later emissions of getRides() do not rebuild the flags
        // here. If that stream completes empty, first() signals an error instead, and it reaches
        // the ObservablePresenter error path.
        addSubscription(
                rx.Single.zip(
                        getUseCase().getRides().first().toSingle(),
                        profileRepository.getProfile(),
                        new Func2<RideSearchParams, Profile, CarProfilePair>() {
                            @Override
                            public CarProfilePair call(RideSearchParams car, Profile profile) {
                                return new CarProfilePair(car, profile);
                            }
                        })
                        .flatMap(new Func1<CarProfilePair, rx.Single<RideFlags>>() {
                            @Override
                            public rx.Single<RideFlags> call(CarProfilePair pair) {
                                return carRepository.buildRideState(pair.car, pair.profile);
                            }
                        })
                        .subscribe(new BasePresenter.ObservablePresenter<RideFlags>() {
                            @Override
                            public void onNext(RideFlags smokingState) {
                                applyCarDetails(smokingState);
                            }
                        }));
    }

    /**
     * Each flag drives one view method, in a fixed pairing: allowSmoking to setVisible, allowPets
     * to setEnabled, allowFood to setEditable, allowMusic to setCompleted, allowChildren to
     * setSelected and allowLuggage to setAvailable.
     */
    private void applyCarDetails(RideFlags flags) {
        view.setVisible(flags.allowSmoking());
        view.setEnabled(flags.allowPets());
        view.setEditable(flags.allowFood());
        view.setCompleted(flags.allowMusic());
        view.setSelected(flags.allowChildren());
        view.setAvailable(flags.allowLuggage());
    }

    /**
     * Immutable holder so the zip function can hand both results to flatMap as one value.
     */
    private static final class CarProfilePair {
        private final RideSearchParams car;
        private final Profile profile;

        private CarProfilePair(RideSearchParams car, Profile profile) {
            this.car = car;
            this.profile = profile;
        }
    }

}
