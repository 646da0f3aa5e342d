/*
 * Presenter for the add-car step, built on CarEditPresenter. onLoad, reached from onAddCarClicked
 * or a created trip, reads the ride search parameters through EditTripStepCallback. Default
 * parameters lead to clearing rides and saving the trip behind a progress indicator, and any other
 * value falls back to the parent's own load. Success of that save, or of the parent's assign path,
 * hides progress and moves to the cars list. While started, it also feeds TripActions' enabled
 * flag into the view's add-button visibility.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.createtrip.TripActions;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarEditPresenter;

import rx.functions.Action1;

public class AddCarPresenterImpl extends CarEditPresenter implements AddCarPresenter
{

    private final TripActions interactor;
    /**
     * This is the same object given to the parent as view, kept with the narrower AddCarView type
     * so its extra methods can be called.
     */
    final AddCarView addCarView;
    private final Router router;

    public AddCarPresenterImpl(AddCarView view, AuthRepository repository, RideRepository rideRepository,
                               RideDataSource rideDataSource, TripActions interactor, Router router,
                               ExceptionHandler exceptionHandler, AnalyticsTracker analytics, TripCreationFactory analyticsEvents)
    {
        super(view, repository, rideRepository, rideDataSource, router, exceptionHandler, analytics, analyticsEvents);
        this.addCarView = view;
        this.interactor = interactor;
        this.router = router;
    }

	@Override
	public void onBackPressed()
	{
		router.back();
	}

	@Override
	protected void onAssignSuccess()
	{
		addCarView.hideProgress();
		addCarView.showCarsList();
	}

	@Override
	public void onLoad()
	{
        // Each call adds another subscription; the callback picks onCarsAvailable or
        // onNoCarsRequired from the emitted parameters.
        addSubscription(getCarInteractor().getRides().subscribe(new EditTripStepCallback(this)));
	}

	final void onCarsAvailable()
	{
		addCarView.showProgress();
		// saveTrip starts only after clearRides completes, because andThen subscribes to the
		// second completable once the first finishes.
		subscribeCompletable(getCarInteractor().clearRides().andThen(interactor.saveTrip()),
				new rx.functions.Action0()
				{
					@Override
					public void call()
					{
						addCarView.hideProgress();
						addCarView.showCarsList();
					}
				}, new AddCarErrorCallback(this));
	}

	final void onNoCarsRequired()
	{
		// Bypasses this class's own onLoad override and runs CarEditPresenter's load directly.
		super.onLoad();
	}

	@Override
	protected rx.functions.Func1<? super Long, ? extends rx.Completable> provideRetryDelay()
	{
		return new rx.functions.Func1<Long, rx.Completable>()
		{
			@Override
			public rx.Completable call(Long id)
			{
				// For a trip id, the retry deletes that trip, clears rides and saves the trip
				// again, each step starting only after the previous one completes.
				return interactor.deleteTrip(id).andThen(getCarInteractor().clearRides()).andThen(interactor.saveTrip());
			}
		};
	}

	@Override
	public void onCarAdded()
	{
		// Handled by clearing the presenter's subscriptions.
		clearSubscriptions();
	}

	@Override
	public void onAddCarClicked()
	{
		getAnalytics().track(getAnalyticsEvents().nextActionV2());
		onLoad();
	}

	@Override
	public void onSkipClicked()
	{
		getAnalytics().track(getAnalyticsEvents().skipActionV2());
		addCarView.showCarsList();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Visibility is subscribed again on each start, after the parent's onStart has run.
		observeSkipVisibility();
	}

	private void observeSkipVisibility()
	{
		addSubscription(interactor.observeEnabled().subscribe(new Action1<Boolean>()
		{
			@Override
			public void call(Boolean visible)
			{
				// The enabled flag is passed to setAddButtonVisible, which in AddCarFragment also
				// sets the skip menu item.
				addCarView.setAddButtonVisible(visible);
			}
		}, new BasePresenter.ErrorAction()));
	}
}
