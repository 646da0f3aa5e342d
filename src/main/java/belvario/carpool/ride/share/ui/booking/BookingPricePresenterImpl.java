/*
 * Drives the booking step of a ride. onBookClicked records analytics and the payment type, stores
 * the trip id, then passes a request for trip details to checkAuth. The returned TimedLabel picks
 * the next step. An empty label updates the trip's payment summary at once and finishes the
 * screen. A non-empty label opens a payment screen with that label and the price, and
 * onPayWithCard later runs the same update with a card summary. tripId is the state shared between
 * booking and payment, and it is saved to and restored from the instance-state bundle.
 */
package belvario.carpool.ride.share.ui.booking;

import android.os.Bundle;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.PaymentStatus;
import belvario.carpool.ride.share.domain.PaymentSummary;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.tripbooking.TripUpdateService;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.analytics.factories.BookingResultFactory;
import belvario.carpool.ride.share.services.performance.Metric;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.ui.auth.model.AuthChooserViewType;
import belvario.carpool.ride.share.util.StringUtils;

import rx.functions.Action0;

public class BookingPricePresenterImpl extends AuthPresenter implements BookingPricePresenter {
    /**
     * Bundle key under which tripId is saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String TRIP_ID_EXTRA = "trip_id_extra";

    final BookingPriceListener view;
    final AnalyticsTracker analytics;
    final BookingActionFactory analyticsFactory;
    private final PerformanceMonitor performanceTracker;
    private final TripUpdateService bookingInteractor;
    private final BookingResultFactory paymentMethodTracker;
    private final Router router;

    /**
     * Trip that startPayment updates. It is set by onBookClicked or restored in onCreate, and
     * stays 0 until one of those runs.
     */
    private long tripId = 0L;

    public BookingPricePresenterImpl(BookingPricePresenter.BookingPriceListener view,
                              AuthRepository authInteractor,
                              TripUpdateService bookingInteractor,
                              Router router,
                              ExceptionHandler errorHandler,
                              AnalyticsTracker analyticsTracker,
                              BookingActionFactory analyticsFactory,
                              BookingResultFactory bookingResultFactory,
                              PerformanceMonitor performanceTracker) {
        super(authInteractor, router, errorHandler);
        this.view = view;
        this.bookingInteractor = bookingInteractor;
        this.router = router;
        this.analytics = analyticsTracker;
        this.analyticsFactory = analyticsFactory;
        this.performanceTracker = performanceTracker;
        this.paymentMethodTracker = bookingResultFactory;
    }

    /**
     * An empty or null label means no separate payment screen is needed, so the payment is
     * recorded straight away. Otherwise the view gets the label and opens the payment screen. The
     * booking-ok event is tracked in both branches, after the view has been updated.
     */
    private void onPaymentResult(TimedLabel timedLabel, boolean isCreditCard, Price price) {
        view.hideProgress();
        String label = timedLabel.label();
        if (StringUtils.isNullOrEmpty(label)) {
            startPayment(isCreditCard,price);
        } else {
            view.openPaymentScreen(label,price);
        }
        analytics.track(analyticsFactory.bookOkEvent(isCreditCard));
    }

    private void startPayment(boolean isCreditCard, Price price) {
        // Card payments are stored as PROCESSING together with the price. Cash uses
        // PaymentSummary.DEFAULT, and the price is not passed on.
        PaymentSummary paymentSummary = isCreditCard ? PaymentSummary.of(PaymentStatus.PROCESSING,price) : PaymentSummary.DEFAULT;
        // Registered through addSubscription. Completion finishes the screen with a result, and
        // failures go to ErrorAction.
        addSubscription(bookingInteractor
                .updateTrip(tripId,paymentSummary)
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        onPaymentCompleted();
                    }
                }, new ErrorAction()));
        // The metrics are stopped as soon as the update is subscribed to, without waiting for it
        // to complete.
        trackPaymentMetrics();

    }

    /**
     * Stops all three payment timing metrics, whichever payment type was actually used.
     */
    private void trackPaymentMetrics() {
        performanceTracker.stopMetric(Metric.BOOK_CASH_PAYMENT);
        performanceTracker.stopMetric(Metric.BOOK_ONLINE_SELECT_CARD);
        performanceTracker.stopMetric(Metric.BOOK_ONLINE_SELECT_CASH);
    }

    private void onPaymentCompleted() {
        view.finishWithResult();
    }

    private void bookTrip(final NewTripRequest rideDetails, final Price price) {
        // Progress shown here is hidden again by onErrorHook on failure or by onPaymentResult on
        // success.
        view.showProgress();
        subscribeObservable(bookingInteractor.getTripDetails(rideDetails),

                // Blocked content closes the screen instead of showing an error.
                new ObservablePresenter<TimedLabel>(new ForwardingExceptionHandler(getErrorHandler()) {
                    @Override
                    public void onBlockedContent(BlockedContentException e) {
                        router.exit();
                    }
                }) {

                    @Override
                    protected void onErrorHook() {
                        view.hideProgress();
                        // The qualified this makes sure the presenter's analytics field is used
                        // from inside the anonymous ObservablePresenter.
                        BookingPricePresenterImpl.this.analytics.track(analyticsFactory.bookingFailedEvent());

                    }

                    @Override
                    public void onNext(TimedLabel label) {
                        // The card flag matches the "card" or "cash" type recorded in
                        // onBookClicked.
                        onPaymentResult(label,rideDetails.isPaidByCard(), price);
                    }
                });
    }

    @Override
    public void onPaymentCancelled() {
        analytics.track(analyticsFactory.paymentCancelEvent());
    }

    @Override
    public void onBookClicked(final NewTripRequest rideDetails,final Price price) {
        analytics.track(analyticsFactory.bookAction(rideDetails.getSeats(),rideDetails.isPaidByCard(),rideDetails.getPromoCode()));
        paymentMethodTracker.setPromoCodeUsed(!StringUtils.isNullOrEmpty(rideDetails.getPromoCode()));
        paymentMethodTracker.setType(rideDetails.isPaidByCard() ? "card" : "cash");
        // Stored before the auth check so that startPayment has the id even when bookTrip runs
        // later.
        tripId = rideDetails.getTripId();
        // bookTrip is not called directly but handed to checkAuth, using the BOOK chooser type.
        checkAuth(new Runnable() {
            @Override
            public void run() {
                bookTrip(rideDetails,price);
            }
        }, AuthChooserViewType.BOOK);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tripId is only overwritten when a saved value exists; otherwise it keeps its default of
        // 0.
        if (bundle != null && bundle.containsKey(TRIP_ID_EXTRA)) {
            tripId = bundle.getLong(TRIP_ID_EXTRA);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Negative ids are not saved, so after recreation onCreate leaves tripId at 0 for them.
        if (tripId >= 0) {
            bundle.putLong(TRIP_ID_EXTRA, tripId);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPayWithCard(Price price) {
        startPayment(true, price);
    }
}
