/*
 * Drives the payment step of trip creation. onCreate subscribes to canEditSeats for the continue
 * buttons and zips the first settings snapshot with the trip's payment state into one
 * LoadedPaymentState, which LoadPaymentSubscriber applies. The switch, the on button and a
 * discount choice each request an updated CardBindingConfig from the interactor and pass it back
 * through applyPaymentState. Continue and skip log the card bind, then run the cancel completable;
 * a need-approve error opens a dialog, and its confirmation runs the save completable. The
 * discounts field is shared state: showDiscounts writes it, and applyPaymentState and
 * onDiscountSelected read it by index.
 */
package belvario.carpool.ride.share.ui.createtrip.payment;

import android.os.Bundle;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.CardBindingConfig;
import belvario.carpool.ride.share.domain.CardSelection;
import belvario.carpool.ride.share.domain.LevelPrice;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.NeedApproveException;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.createtrip.TripEditInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PaymentEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.DiscountFormatter;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class CreateTripPaymentPresenterImpl extends BasePresenter implements CreateTripPaymentPresenter {
    /**
     * Not final because onCreate replaces it with NONE when state is restored.
     */
    private TripEditAction tripEditAction;
    /**
     * Starts as an empty list so applyPaymentState's search finds nothing before showDiscounts
     * stores the real list.
     */
    private List<PriceRange> discounts;

    /**
     * Package-private, like analytics and analyticsFactory, so the subscriber classes in this
     * package can reach them.
     */
    final PaymentView view;
    private final TripEditInteractor interactor;
    private final Router navigator;
    final AnalyticsTracker analytics;
    final PaymentEvents analyticsFactory;
    private final DiscountFormatter discountMapper;
    private final ResourceProvider resources;

    public CreateTripPaymentPresenterImpl(PaymentView view, TripEditInteractor interactor, Router navigator, ExceptionHandler exceptionHandler,
                                          ResourceProvider resources, DiscountFormatter discountMapper, AnalyticsTracker analytics,
                                          PaymentEvents analyticsFactory, TripEditAction action) {
        super(exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.discountMapper = discountMapper;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.tripEditAction = action;

        discounts = Collections.emptyList();
        this.resources = resources;
    }

    /**
     * Wrapping the action in just and flatMap defers the choice until subscription.
     * ENABLE_ONLINE_PAYMENT first sets the online flag to true through observeTripWithFlag,
     * converted with toObservable; any other action just observes the trip.
     */
    private Observable<CardBindingConfig> loadPaymentState(TripEditAction action) {
        return Observable.just(action)
                .flatMap(new Func1<TripEditAction, Observable<CardBindingConfig>>() {
                    @Override
                    public Observable<CardBindingConfig> call(TripEditAction action) {
                        if (action == TripEditAction.ENABLE_ONLINE_PAYMENT) {
                            return interactor.observeTripWithFlag(true)
                                    .toObservable();
                        } else {
                            return interactor.observeTrip();
                        }
                    }
                });
    }

    private void loadPaymentData() {
        view.showLoading();

        // zip emits only as many items as its shorter source; observeSettings is limited by first,
        // so at most one LoadedPaymentState is produced.
        Observable<LoadedPaymentState> loadPaymentState = Observable
                .zip(interactor.observeSettings().first(),
                        loadPaymentState(tripEditAction),
                        new Func2<CardSelection, CardBindingConfig, LoadedPaymentState>() {
                            @Override
                            public LoadedPaymentState call(CardSelection cardInfo, CardBindingConfig paymentState) {
                                return new LoadedPaymentState(cardInfo, paymentState);
                            }
                        });

        addSubscription(loadPaymentState
                .subscribe(new LoadPaymentSubscriber(this)));
    }

    private void subscribeOnlineState() {
        addSubscription(interactor.canEditSeats()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean visible) {
                        view.setContinueVisible(visible);
                    }
                }));
    }

    private void submitTrip() {
        view.showLoading();

        // On completion the loading dialog is hidden and finishFlow hands the trip to the router;
        // on error HideLoadingErrorSubscriber hides the dialog and passes the error to the handler
        // below.
        subscribeCompletable(interactor.getCancelCompletable(),
                new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                        view.finishFlow();
                    }
                },
                new HideLoadingErrorSubscriber(this, new ForwardingExceptionHandler(getErrorHandler()) {
                    @Override
                    public void onNeedApprove(NeedApproveException exception) {
                        view.showNeedApproveDialog(exception.getServerError().message());
                    }
                }));
    }

    private void checkBankCardBind() {
        // Only the first trip emission is used, so the analytics event is logged at most once per
        // call; errors are dropped by NoOpErrorHandler.
        addSubscription(interactor.observeTrip().first()
                .subscribe(new BankCardBindSubscriber(this, new NoOpErrorHandler())));
    }

    @Override
    public void continueTrip() {
        // The card-bind event is requested before the submit begins; the two subscriptions then
        // run independently.
        checkBankCardBind();

        submitTrip();
    }

    @Override
    public void onPaymentVerified() {
        // Called when the progress dialog returns RESULT_CANCELED; it clears every subscription
        // this presenter holds, including canEditSeats.
        clearSubscriptions();
    }

    @Override
    public void onSkipPayment() {
        checkBankCardBind();

        submitTrip();
    }

    @Override
    public void onNeedApproveResult() {
        // After the user approves, the save completable runs; success ends the flow like a submit,
        // and failure only hides the loading dialog.
        view.showLoading();

        subscribeCompletable(interactor.getSaveCompletable(),
                new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                        view.finishFlow();
                    }
                },
                new HideLoadingSubscriber(this));
    }

    /**
     * Shared by the on button and the switch; the two callers differ only in the analytics event
     * they track first.
     */
    private void enableOnlinePayment() {
        addSubscription(interactor.observeTripWithFlag(true)
                .subscribe(new OnlineOnSubscriber(this)));
    }

    @Override
    public void onEnableOnlinePayment() {
        analytics.track(analyticsFactory.switchLabelOn());

        enableOnlinePayment();
    }

    @Override
    public void onOnlineChecked() {
        analytics.track(analyticsFactory.switchTopOn());

        enableOnlinePayment();
    }

    @Override
    public void onOnlineUnchecked() {
        analytics.track(analyticsFactory.switchTopOff());

        // Sets the online flag to false; OnlineOffSubscriber applies the resulting state.
        addSubscription(interactor.observeTripWithFlag(false)
                .subscribe(new OnlineOffSubscriber(this)));
    }

    @Override
    public void onAgreementClicked() {
        navigator.navigateTo(Screens.chromeCustomTabsScreen(resources.getString(R.string.bank_card_info_url)));
    }

    void showIntroText(CardSelection trip) {
        // Only the first stop's level is used. With an empty list nothing is shown, so the off
        // container keeps its previous text.
        List<LevelPrice> availableLevels = trip.getMode().getStops();
        if (!availableLevels.isEmpty()) {
            LevelPrice minLevel = availableLevels.get(0);
            view.showOffText(String.format(resources.getString(R.string.create_trip_payment_intro_text), minLevel.getLevel()));
        }
    }

    final void showDiscounts(List<PriceRange> discounts) {
        this.discounts = discounts;

        // An empty list hides the discount section. Otherwise the formatted strings go to the
        // spinner in the same order, so positions match indexes in this list.
        if (this.discounts.isEmpty()) {
            view.hideDiscount();
        } else {
            view.setDiscounts(discountMapper.formatDiscounts(this.discounts));
        }
    }

    void applyPaymentState(CardBindingConfig payment) {
        if (payment.isEnabled()) {
            view.setSwitchChecked(true);
            view.setSwitchText(R.string.create_trip_online_payment_on);
            view.showOnState();
        } else {
            // A disabled payment needs a settings snapshot for the intro text, so the off state is
            // shown later by OnlineOffResultSubscriber and not here.
            interactor.observeSettings().first()
                    .subscribe(new OnlineOffResultSubscriber(this));
        }

        // Amounts match by exact bit pattern. For discounts 0.0, 50.0 and 100.0 with a payment of
        // 50.0, position 1 is selected and the loop stops. A payment of 75.0 matches none, so the
        // spinner selection stays unchanged.
        for (int position = 0; position < discounts.size(); position++) {
            if (Double.doubleToLongBits(discounts.get(position).amount()) == Double.doubleToLongBits(payment.getAmount())) {
                view.selectDiscount(position);
                break;
            }
        }

        // An amount of exactly zero shows the motivation message; any other amount shows the
        // thanks message.
        if (payment.getAmount() == 0) {
            view.showDiscountMotivation();
        } else {
            view.showDiscountThanks();
        }
    }

    @Override
    public void onDiscountSelected(int position) {
        // The position must index the list last passed to showDiscounts; the chosen amount is sent
        // to the interactor, and the returned state is tracked and then applied.
        PriceRange price = discounts.get(position);
        addSubscription(interactor.observeTripWithPrice(price.amount())
                .subscribe(new Action1<CardBindingConfig>() {
                    @Override
                    public void call(CardBindingConfig payment) {
                        analytics.track(analyticsFactory.selectDiscount(payment.getAmount()));
                        applyPaymentState(payment);
                    }
                }, new ErrorHandler()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the screen is being recreated, so the ENABLE_ONLINE_PAYMENT step
        // in loadPaymentState is not repeated.
        if (savedInstanceState != null) {
            tripEditAction = TripEditAction.NONE;
        }

        // Both subscriptions start here; loadPaymentData shows the loading dialog that
        // LoadPaymentSubscriber later hides.
        subscribeOnlineState();
        loadPaymentData();
    }

    /**
     * Pairs the settings snapshot from zip (held in trip) with the payment state, so
     * LoadPaymentSubscriber gets both in one onNext.
     */
    static class LoadedPaymentState {
        final CardSelection trip;
        final CardBindingConfig payment;

        LoadedPaymentState(CardSelection trip, CardBindingConfig payment) {
            this.trip = trip;
            this.payment = payment;
        }
    }
}
