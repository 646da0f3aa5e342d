/*
 * Drives trip submission for the approval screens. onSubmit subscribes to the interactor's watched
 * offers once checkAuth lets it, and each emitted offer is first checked with isStepUpcoming. On a
 * true result, the interactor's cancelStep completable runs behind a progress indicator; success
 * hides progress and calls the subclass hook onTripCreated. Errors reach ErrorCallbackAction,
 * which hides progress, and CreateTripErrorHandler, which shows a creation error for a NOT_EMPTY
 * server code and forwards anything else to the presenter's own handler.
 */
package belvario.carpool.ride.share.ui.createtrip;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.ServerError;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;

import rx.functions.Action1;

public abstract class BaseApproveTripPresenter<View extends ApproveTripView.ApproveTripViewListener> extends AuthPresenter
		implements ApproveTripView
{

	/**
	 * Package-visible so the helper callbacks in this package can reach the view directly.
	 */
	final View view;
	private final TripInteractor interactor;

	public BaseApproveTripPresenter(AuthRepository authRepository, View view, Router navigator, ExceptionHandler exceptionHandler,
			TripInteractor interactor)
	{
		super(authRepository, navigator, exceptionHandler);
		this.view = view;
		this.interactor = interactor;
	}

	/**
	 * The creation step runs only after the availability check emits true; a false result shows
	 * the date error instead.
	 */
	final void submitTrip(final TripOffer offer)
	{
		verifyThen(offer, new Action1<TripOffer>()
		{
			@Override
			public void call(TripOffer verifiedOffer)
			{
				createTrip(offer);
			}
		});
	}

	void verifyThen(TripOffer offer, Action1<TripOffer> callback)
	{
		// The availability subscription is held by the presenter, and AvailabilityCallback decides
		// between the callback and the error message.
		addSubscription(interactor.isStepUpcoming(offer).subscribe(new AvailabilityCallback(this, callback, offer)));
	}

	private void createTrip(TripOffer offer)
	{

		// A fresh handler is built per attempt and wraps the handler the presenter holds at that
		// moment.
		final CreateTripErrorHandler exceptionHandler = new CreateTripErrorHandler();
		showLoadingUntil(interactor.cancelStep(offer), exceptionHandler);
	}

	void showLoadingUntil(rx.Completable completable, ForwardingExceptionHandler errorHandler)
	{
		// Progress is shown before subscribing, and both the success action and
		// ErrorCallbackAction hide it, so it closes on either outcome.
		view.showProgress();
		subscribeCompletable(completable, new rx.functions.Action0()
		{
			@Override
			public void call()
			{
				view.hideProgress();
				onTripCreated();
			}
		}, new ErrorCallbackAction(this, errorHandler));
	}

	/**
	 * Runs on success only, after the progress indicator has been hidden.
	 */
	protected abstract void onTripCreated();

	void subscribeToOffers(final rx.Observer<TripOffer> observer)
	{
		// Offers are watched only once checkAuth runs this Runnable, with CREATE_TRIP passed as
		// the auth chooser type.
		checkAuth(new Runnable() {
			@Override
			public void run()
			{
				addSubscription(interactor.watchSteps().subscribe(observer));
			}
		}, AuthChooserViewType.CREATE_TRIP);
	}

	TripInteractor getInteractor()
	{
		return interactor;
	}

	class CreateTripErrorHandler extends ForwardingExceptionHandler
	{

		CreateTripErrorHandler()
		{
			super(BaseApproveTripPresenter.this.getErrorHandler());
		}

		@Override
		public void onServerError(ServerErrorException e)
		{
			// Only the NOT_EMPTY code gets its own message; every other server error takes the
			// forwarding default.
			if (e.getServerError().getCode() == ServerError.Code.NOT_EMPTY)
				view.showCreationError();
			else
			{
				super.onServerError(e);
			}
		}
	}

	public View getView()
	{
		return view;
	}

	public void onSubmit()
	{
		subscribeToOffers(new SubmitAction(this));
	}
}
