/*
 * Drives a car-list screen in trip creation. loadCars() fetches rides from the ride data source,
 * maps them to car models, and lets the trip selection actions mark a default before showing the
 * result. The latest shown list is kept in the cars field. Picking a car sends that stored list
 * and the car's id back through the selection actions, so the screen always shows the list those
 * actions last returned. The done button reacts only after onCreate, which alone subscribes to the
 * enabled state; done tracks two analytics events and then saves the trip behind a progress
 * indicator.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.createtrip.CarItemMapper;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.interactor.createtrip.TripSelectionActions;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.ui.createtrip.model.CarModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class CarListPresenterImpl extends BasePresenter implements EditCarsPresenter {
    final EditCarsView view;

    private final RideDataSource carInteractor;
    private final TripSelectionActions tripInteractor;
    private final CarItemMapper carMapper;
    private final AnalyticsTracker analytics;
    private final CreateTripEvents events;
    /**
     * Last list passed to showCars. It is null until the first load or selection result arrives,
     * and onCarSelected uses it as the base for each new selection.
     */
    private List<CarModel> cars;

    public CarListPresenterImpl(EditCarsView view, RideDataSource carInteractor,
                                TripSelectionActions tripInteractor,
                                ExceptionHandler exceptionHandler,
                                CarItemMapper carMapper, AnalyticsTracker analytics, CreateTripEvents events) {
        super(exceptionHandler);
        this.view = view;
        this.carInteractor = carInteractor;
        this.tripInteractor = tripInteractor;
        this.carMapper = carMapper;
        this.analytics = analytics;
        this.events = events;
    }

    /**
     * Mirrors the selection actions' enabled stream onto the done button's visibility; this
     * subscription is started once, from onCreate.
     */
    private void observeNextButtonState() {
        addSubscription(tripInteractor.observeEnabled()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        view.setDoneVisible(enabled);
                    }
                }, new ErrorHandler()));
    }

    /**
     * Second stage of loading: it turns the loading indicator off before asking the selection
     * actions to mark a default among the mapped cars, then displays the list they return.
     */
    final void loadCars(List<CarModel> carModels) {
        view.setLoading(false);
        addSubscription(tripInteractor.selectDefault(carModels)
                .subscribe(new Action1<List<CarModel>>() {
                    @Override
                    public void call(List<CarModel> cars) {
                        showCars(cars);
                    }
                }, new ErrorHandler()));
    }

    /**
     * Stores and shows the same list, so the next selection starts from what the user currently
     * sees.
     */
    private void showCars(List<CarModel> carModels) {
        cars = carModels;
        view.showCars(carModels);
    }

    @Override
    public void reload() {
        view.showProgress();
        // The view returns to the car list only after the save completes. On failure the progress
        // is hidden before the inherited error handling in super.onErrorHook runs.
        subscribeCompletable(tripInteractor.saveTrip(), new Action0() {
            @Override
            public void call() {
                view.hideProgress();
                view.showCarsList();
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                view.hideProgress();
                super.onErrorHook();
            }
        });
    }

    @Override
    public void onCarAdded() {
        // Clears the subscriptions collected through addSubscription, including the done-button
        // observer started in onCreate; nothing here subscribes it again.
        clearSubscriptions();
    }

    @Override
    public void onDoneClicked() {
        // Both events are tracked for a single click, before the save in reload().
        analytics.track(events.next());
        analytics.track(events.nextV2());
        reload();
    }

    @Override
    public void loadCars() {
        view.setLoading(true);
        // flatMap wraps the synchronous mapping result in Observable.just, so each emitted ride
        // list yields exactly one car-model list.
        addSubscription(carInteractor.listRides()
                .flatMap(new Func1<List<RideSearchParams>, Observable<List<CarModel>>>() {
                    @Override
                    public Observable<List<CarModel>> call(List<RideSearchParams> cars) {
                        return Observable.just(carMapper.mapCars(cars));
                    }
                })
                .subscribe((rx.Observer) new ObservablePresenter(new ForwardingExceptionHandler(getErrorHandler()) {

                    @Override
                    public void onNetworkError(NetworkErrorException e) {
                        view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
                    }

                    @Override
                    public void onServerError(ServerErrorException e) {
                        view.showEmptyState(EmptyView.Type.SERVER_ERROR);
                    }
                }) {
                    @Override
                    public void onNext(Object carModels) {
                        onCarsLoaded((List<CarModel>) carModels);
                    }

                    public void onCarsLoaded(List<CarModel> carModels) {
                        loadCars(carModels);
                    }
                }));
    }

    @Override
    public void onAddCarClicked() {
        analytics.track(events.newCar());
        view.navigateToStep(EditTripStep.ADD_CAR);
    }

    @Override
    public void onCarSelected(CarModel carModel) {
        // Selection starts from the stored list, not from the view, and the returned list replaces
        // it through showCars.
        addSubscription(tripInteractor.selectItem(cars, carModel.getId()).subscribe(new Action1<List<CarModel>>() {
            @Override
            public void call(List<CarModel> carModels) {
                showCars(carModels);
            }
        }, new ErrorHandler()));
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // The enabled-state subscription starts only after the base onCreate has run.
        observeNextButtonState();
    }
}
