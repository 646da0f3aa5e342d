/*
 * Coordinates the trip-details editor. Each option change is written through
 * EditTripDetailsInteractor, and when the write completes the settings are reloaded, mapped to
 * RideOptions and rebound to the view. onCreate subscribes to continue-button visibility, shows
 * the loading state and runs the first load. Most subscriptions go through addSubscription, and
 * onCancelled clears them. Most user actions first record an analytics event. A seat decrease is
 * validated and may show an error, show the passenger count, or clear passengers and reload. The
 * cancel-trip path loads removal reasons, keeps them in cancelReasons and later resolves the
 * picked index against that list.
 */
package belvario.carpool.ride.share.ui.createtrip.details;

import android.os.Bundle;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.TripDetailsData;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.createtrip.EditTripDetailsInteractor;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripSettingsMapper;
import belvario.carpool.ride.share.ui.createtrip.model.RideOptions;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsPresenterImpl extends AuthPresenter implements TripDetailsPresenter {

    /**
     * The screen, in practice EditTripDetailsFragment; every UI update passes through it.
     */
    final TripDetailsView view;

    private final EditTripDetailsInteractor editTripDetailsInteractor;
    private final TripRepository tripInteractor;
    final Router router;
    final TripSettingsMapper tripDetailsMapper;
    /**
     * Filled by onCancelTripClicked and read by onCancelReasonSelected. It stays null until the
     * reasons have loaded, and the index the user picks must fall inside it.
     */
    List<Reason> cancelReasons;
    private final AnalyticsTracker analyticsTracker;
    private final TripOptionsEvents analyticsFactory;

    public TripDetailsPresenterImpl(TripDetailsView view, EditTripDetailsInteractor interactor,
                                    TripRepository tripInteractor, AuthRepository authInteractor,
                                    Router router, ExceptionHandler exceptionHandler,
                                    AnalyticsTracker analyticsTracker, TripOptionsEvents analyticsFactory) {
        super(authInteractor, router, exceptionHandler);
        this.view = view;
        this.editTripDetailsInteractor = interactor;
        this.tripInteractor = tripInteractor;
        this.router = router;
        this.analyticsTracker = analyticsTracker;
        this.analyticsFactory = analyticsFactory;
        // A single mapper converts stored TripDetailsData to RideOptions, and converts between
        // baggage types and dialog row indexes in both directions.
        tripDetailsMapper = new TripSettingsMapper();
    }

    /**
     * Pushes one loaded RideOptions to the view: the seat count, the baggage label and the three
     * toggles. It runs on every successful load, so each reload subscribes again to the
     * seat-button and option-enable streams.
     */
    private void bindTripDetails(RideOptions options) {
        view.showSeats(options.getSeats());
        view.showBaggageType(options.getBaggageType());
        view.setTwoOnBackseat(options.isSmokingAllowed());
        view.setSmokeAllowed(options.isMusicAllowed());
        view.setPetAllowed(options.isLuggageAllowed());
        bindDecreaseEnabled();
        bindIncreaseEnabled();
        // The option rows are enabled or disabled from each value emitted by the instant-booking
        // stream.
        editTripDetailsInteractor.observeInstantBooking().subscribe(new rx.functions.Action1() {
            public void handle(Boolean enabled) {
                view.setOptionsEnabled(enabled);
            }

            @Override
            public void call(Object obj) {
                handle(((Boolean) obj));
            }
        }, new ErrorHandler());
    }

    private void bindContinueVisibility() {
        // The continue button stays visible only while the emitted can-edit flag is true, and
        // updates whenever the stream emits again.
        addSubscription(editTripDetailsInteractor.observeCanEdit().subscribe(new rx.functions.Action1() {
            public void handle(Boolean canEdit) {
                view.setContinueVisible(canEdit);
            }

            @Override
            public void call(Object obj) {
                handle(((Boolean) obj));
            }
        }, new ErrorHandler()));
    }

    private void checkMinPassengers() {
        // Reads the current settings only to put their count into the minimum-passengers error; no
        // data changes on this path.
        addSubscription(editTripDetailsInteractor.observeTripSettings()
                .subscribe(new ObservablePresenter<TripDetailsData>() {
                    @Override
                    public void onNext(TripDetailsData settings) {
                        onPassengersLoaded(settings);
                    }

                    public void onPassengersLoaded(TripDetailsData settings) {
                        view.showMinPassengersError(settings.getCount());
                    }
                })
        );
    }

    private void bindDecreaseEnabled() {
        addSubscription(editTripDetailsInteractor.observeAllowsSmoking().subscribe(new rx.functions.Action1() {
            public void handle(Boolean smokingAllowed) {
                view.setDecreaseEnabled(!smokingAllowed);
            }

            @Override
            public void call(Object obj) {
                handle(((Boolean) obj));
            }
        }, new ErrorAction()));
    }

    private void bindIncreaseEnabled() {
        addSubscription(editTripDetailsInteractor.observeAllowsPets().subscribe(new rx.functions.Action1() {
            public void handle(Boolean increaseEnabled) {
                view.setIncreaseEnabled(!increaseEnabled);
            }

            @Override
            public void call(Object obj) {
                handle(((Boolean) obj));
            }
        }, new ErrorAction()));
    }

    private void onSeatsValid() {
        // After passengers are cleared, a full reload rebinds the screen from the updated
        // settings.
        addSubscription(editTripDetailsInteractor.clearPassengers().subscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                loadTripDetails();
            }
        }, new ErrorAction()));
    }

    /**
     * Keeps the order of the reasons, so a label's position in the dialog equals its reason's
     * index in cancelReasons. An empty list gives an empty dialog list.
     */
    final List<String> reasonLabels(List<Reason> reasons) {
        List<String> labels = new ArrayList<>();
        for (Reason reason : reasons) {
            labels.add(reason.getText());
        }
        return labels;
    }

    private void loadTripDetails() {
        // Each emission is mapped to RideOptions, bound to the view, and then the content state is
        // shown. Network and server failures switch the screen to the matching empty state. Other
        // errors are left to the forwarding handler built on getErrorHandler.
        addSubscription(editTripDetailsInteractor.observeTripSettings()
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object obj) {
                        return toViewModel(((TripDetailsData) obj));
                    }

                    public RideOptions toViewModel(TripDetailsData settings) {
                        return tripDetailsMapper.toSettingsViewModel(settings);
                    }
                })
                .subscribe((rx.Observer) new ObservablePresenter(new ForwardingExceptionHandler(getErrorHandler()) {
                    @Override
                    public void onNetworkError(NetworkErrorException error) {
                        view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
                    }

                    @Override
                    public void onServerError(ServerErrorException error) {
                        view.showEmptyState(EmptyView.Type.SERVER_ERROR);
                    }
                }) {
                    @Override
                    public void onNext(Object obj) {
                        onTripDetailsLoaded(((RideOptions) obj));
                    }

                    public void onTripDetailsLoaded(RideOptions options) {
                        bindTripDetails(options);
                        view.showContent();
                    }
                })
        );
    }

    @Override
    public void saveTripDetails() {
        // The progress dialog is hidden on both the completion and the error callbacks; on error
        // this happens before the base error handling runs.
        view.showLoadingDialog();
        subscribeCompletable(editTripDetailsInteractor.resetDetails(), new rx.functions.Action0() {
            @Override
            public void call() {
                view.hideLoadingDialog();
                view.navigateAfterSave();
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                view.hideLoadingDialog();
                super.onErrorHook();
            }
        });
    }

    @Override
    public void onCancelled() {
        // Called by the fragment when request code 2 returns a zero result code; it clears the
        // presenter's subscriptions.
        clearSubscriptions();
    }

    @Override
    public void onContinueClicked() {
        // One click records two analytics events before saving.
        analyticsTracker.track(analyticsFactory.next());
        analyticsTracker.track(analyticsFactory.nextV2());
        saveTripDetails();
    }

    @Override
    public void onSeatsIncreased() {
        analyticsTracker.track(analyticsFactory.raiseSeats());
        // Unlike a decrease, an increase runs no validation: once clearDetails completes, the
        // settings are reloaded.
        addSubscription(editTripDetailsInteractor.clearDetails().subscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                loadTripDetails();
            }
        }, new ErrorAction()));
    }

    @Override
    public void onSeatsDecreased() {
        analyticsTracker.track(analyticsFactory.descentSeats());
        addSubscription(editTripDetailsInteractor.observeSeatsValidation().subscribe(new rx.functions.Action1() {
            public void handle(EditTripDetailsInteractor.SeatsValidatorResult validatorResult) {
                // Only OK changes data. MIN_SEATS and MIN_REQUESTS just show a snackbar, and
                // MIN_PASSENGERS loads settings to show the passenger count. For example,
                // MIN_SEATS shows the snackbar whose delete action starts the cancel-trip flow.
                switch (validatorResult) {
                    case MIN_SEATS:
                        view.showMinSeatsError();
                        return;
                    case MIN_REQUESTS:
                        view.showMinRequestsError();
                        return;
                    case MIN_PASSENGERS:
                        checkMinPassengers();
                        return;
                    case OK:
                        onSeatsValid();
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void call(Object obj) {
                handle(((EditTripDetailsInteractor.SeatsValidatorResult) obj));
            }
        }, new ErrorAction()));
    }

    @Override
    public void onBaggageTypeClicked() {
        analyticsTracker.track(analyticsFactory.luggage());
        // Reads the current settings so the dialog opens with the stored baggage type
        // pre-selected, converted to a row index by the mapper.
        addSubscription(editTripDetailsInteractor.observeTripSettings()
                .subscribe(new ObservablePresenter<TripDetailsData>() {
                    @Override
                    public void onNext(TripDetailsData settings) {
                        onBaggageLoaded(settings);
                    }

                    public void onBaggageLoaded(TripDetailsData settings) {
                        view.showBaggageDialog(tripDetailsMapper.toBaggageIndex(settings.getBaggageType()));
                    }
                }));
    }

    @Override
    public void onCancelTripClicked() {
        // The loading dialog is hidden either on error or once the reasons arrive, just before the
        // reason list opens.
        view.showLoadingDialog();
        addSubscription(tripInteractor.observeDriverRemovedReasons()
                .subscribe(new ObservablePresenter<List<Reason>>() {
                    @Override
                    protected void onErrorHook() {
                        view.hideLoadingDialog();
                    }

                    public void onReasonsLoaded(List<Reason> reasons) {
                        // Cached so the index later returned by the dialog can be resolved to a
                        // reason id.
                        cancelReasons = reasons;
                        view.hideLoadingDialog();
                        view.showCancelReasons(reasonLabels(reasons));
                    }

                    @Override
                    public void onNext(List<Reason> reasons) {
                        onReasonsLoaded(reasons);
                    }
                }));
    }

    @Override
    public void onTwoOnBackseatChanged(boolean allowsSmoking) {
        analyticsTracker.track(analyticsFactory.twoOnBack(allowsSmoking));
        addSubscription(editTripDetailsInteractor.setAllowsSmoking(allowsSmoking)
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadTripDetails();
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onSmokeChanged(boolean allowsPets) {
        analyticsTracker.track(analyticsFactory.smoking(allowsPets));
        addSubscription(editTripDetailsInteractor.setAllowsPets(allowsPets)
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadTripDetails();
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onPetChanged(boolean instantBooking) {
        analyticsTracker.track(analyticsFactory.animals(instantBooking));
        addSubscription(editTripDetailsInteractor.setInstantBooking(instantBooking)
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadTripDetails();
                    }
                }, new ErrorAction()));
        // The pet checkbox is updated at once, without waiting for the write. The reload after the
        // write completes binds it again from the stored options.
        view.setPetAllowed(instantBooking);
    }

    @Override
    public void onBaggageTypeSelected(int index) {
        // The analytics value is derived from the raw row index through BaggageType.fromValue. The
        // stored value goes through the mapper's toBaggageType instead.
        analyticsTracker.track(analyticsFactory.luggageType(TripSettings.BaggageType.fromValue(index)));
        addSubscription(editTripDetailsInteractor.setBaggage(tripDetailsMapper.toBaggageType(index))
                .subscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loadTripDetails();
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onCancelReasonSelected(int selectedReason) {
        view.showLoadingDialog();
        // selectedReason indexes cancelReasons directly, and the reason's id is what is sent. The
        // list must therefore be the one the dialog was built from.
        addSubscription(editTripDetailsInteractor.validateDescription(cancelReasons.get(selectedReason).id())
                .subscribe(new ObservablePresenter<Void>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadingDialog();
                        // After the reason is submitted, navigation returns to the my-trips screen
                        // instead of continuing the editing flow.
                        router.goBackTo(Screens.myTripsScreen());
                    }

                    @Override
                    protected void onErrorHook() {
                        view.hideLoadingDialog();
                    }
                }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindContinueVisibility();
        view.showLoading();
        loadTripDetails();
    }
}
