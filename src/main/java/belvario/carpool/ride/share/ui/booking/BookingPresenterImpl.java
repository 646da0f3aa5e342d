/*
 * Booking screen logic that keeps the chosen leg and seats, the loaded trip, the plain price, the
 * applied promo discount and the payment type as fields, and redraws prices from them. loadBooking
 * records the request and fetches the trip. onTripLoaded then starts several independent loads:
 * the cashless flag, the default payment type, the total price, the warning, promo codes, the
 * insurance title and bank cards. Their results land in fields. Payment and promo changes go
 * through selectPaymentType or showPrices. The main button checks the promo code, the payment type
 * and the card state, in that order, before it hands a NewTripRequest and a price to the view.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.PaymentType;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.tripbooking.TripBookingInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.mytrips.mapping.PriceFormatter;
import belvario.carpool.ride.share.ui.tripinfo.widget.PassengerWarningFormatter;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

/**
 * Booking screen presenter. It loads the trip, its price for the chosen seats, the payment types
 * the trip takes and the user's promo codes; it checks a promo code with the server and keeps the
 * chosen payment type. The booking itself goes to BookingPricePresenter through view.showTripPrice.
 * A promo code works only with card payment, and card payment needs a bound card.
 */
public class BookingPresenterImpl extends BasePresenter implements BookingPresenter {

    private final BookingView view;
    private final TripBookingInteractor bookingInteractor;
    private final BankCardBindInteractor bankCardInteractor;
    private final Router router;
    private final ResourceProvider resources;
    private final PassengerWarningFormatter warningFormatter;
    private final AnalyticsTracker analytics;
    private final BookingActionFactory analyticsFactory;
    private final CurrencyFormatter currencyFormatter = new CurrencyFormatter();
    private final PriceFormatter percentFormatter = new PriceFormatter();

    /**
     * The leg and seat count given to loadBooking. fromId and toId are replaced by the trip's own
     * stops when either is not positive.
     */
    private long tripId;
    private long fromId;
    private long toId;
    private int seatsCount;

    private TripRecord trip;
    /** Price of the chosen seats without a promo code. */
    private Price price;
    /** The server's answer for the applied promo code; null while none is applied. */
    private PriceRange discount;
    private String appliedPromoCode;

    /** Null until the trip's default type arrives or the user picks one. */
    private PaymentType paymentType;
    /**
     * Whether the trip accepts card payment, as reported by isCashless. It is false until that
     * answer arrives.
     */
    private boolean cardPaymentAvailable;
    /**
     * Set from loadBankCards. It stays false until the answer arrives, so a card click before then
     * opens the bind-card dialog.
     */
    private boolean hasBankCard;
    /** Set while the bind-card dialog is open, so the repeated card click it causes does not reopen it. */
    private boolean cardDialogShown;
    /** Set when the user leaves to bind a card; card payment is chosen once the card is there. */
    private boolean cardBindingStarted;
    /**
     * Guards enableLayoutTransition, so a second trip load does not call it again.
     */
    private boolean layoutTransitionEnabled;

    public BookingPresenterImpl(BookingView view,
                                TripBookingInteractor bookingInteractor,
                                BankCardBindInteractor bankCardInteractor,
                                Router router,
                                ExceptionHandler errorHandler,
                                ResourceProvider resources,
                                PassengerWarningFormatter warningFormatter,
                                AnalyticsTracker analytics,
                                BookingActionFactory analyticsFactory) {
        super(errorHandler);
        this.view = view;
        this.bookingInteractor = bookingInteractor;
        this.bankCardInteractor = bankCardInteractor;
        this.router = router;
        this.resources = resources;
        this.warningFormatter = warningFormatter;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    @Override
    public void loadBooking(long tripId, long fromId, long toId, int seatsCount) {
        // The arguments are stored before the load, so onTripLoaded and the later requests use
        // them.
        this.tripId = tripId;
        this.fromId = fromId;
        this.toId = toId;
        this.seatsCount = seatsCount;
        subscribeSingle(bookingInteractor.loadTrip(tripId, fromId, toId), new ObservablePresenter<TripRecord>() {
            @Override
            public void onNext(TripRecord trip) {
                onTripLoaded(trip);
            }
        });
    }

    private void onTripLoaded(final TripRecord trip) {
        this.trip = trip;
        // If either id is zero or negative, both are replaced. For example, fromId 5 with toId 0
        // becomes the trip's current-to-last location pair.
        if (fromId <= 0 || toId <= 0) {
            fromId = trip.getCurrentLocation().getId();
            toId = trip.getLastLocation().getId();
        }
        addSubscription(bookingInteractor.isCashless(trip).subscribe(new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean cardEnabled) {
                // When the trip turns out not to take cards, switching to cash keeps an earlier
                // card choice from staying selected.
                cardPaymentAvailable = cardEnabled;
                view.setCardPaymentVisible(cardEnabled);
                if (!cardEnabled && paymentType == PaymentType.CARD) {
                    selectPaymentType(PaymentType.CASH);
                }
            }
        }));
        addSubscription(bookingInteractor.getPaymentType(trip).subscribe(new ObservablePresenter<PaymentType>() {
            @Override
            public void onNext(PaymentType type) {
                // The trip's default applies only while nothing is chosen, so a choice the user
                // made before this answer arrives is kept.
                if (paymentType == null) {
                    selectPaymentType(type);
                }
            }
        }));
        addSubscription(bookingInteractor.calculateTotalPrice(trip, seatsCount).subscribe(new ObservablePresenter<Price>() {
            @Override
            public void onNext(Price total) {
                // showPrices returns early while price is null, so nothing is drawn until this
                // result arrives.
                price = total;
                showPrices();
            }
        }));
        addSubscription(bookingInteractor.loadTripWarning(trip.getRetryCount(), trip.getSeatsBooked())
                .subscribe(new ObservablePresenter<TripBookWarning>() {
                    @Override
                    public void onNext(TripBookWarning warning) {
                        // Booking stays allowed unless the warning is BLOCK. The analytics event
                        // records NONE while no payment type has been chosen yet.
                        view.showBookingInfo(warningFormatter.getMessage(warning, trip.getRetryCount()),
                                warningFormatter.getColor(warning), warning != TripBookWarning.BLOCK);
                        analytics.track(analyticsFactory.viewWarning(warning,
                                paymentType == null ? PaymentType.NONE : paymentType));
                    }
                }));
        // Background loads of the screen go through addSubscription: subscribeSingle and
        // subscribeObservable keep one request at a time and drop the ones made meanwhile.
        addSubscription(bookingInteractor.loadTripRoutes(tripId, fromId, toId).subscribe(
                new ObservablePresenter<List<ServiceItem>>(new NoOpErrorHandler()) {
                    @Override
                    public void onNext(List<ServiceItem> promoCodes) {
                        // The list is enabled only while no code is applied, so picking a code
                        // cannot replace one that was already accepted.
                        if (promoCodes.isEmpty()) {
                            view.hidePromoCodes();
                        } else {
                            view.showPromoCodes(promoCodes);
                            view.setPromoCodesEnabled(appliedPromoCode == null);
                        }
                    }
                }));
        // The insurance row shows only when the remote config turns it on; then its title arrives.
        view.hideInsurance();
        addSubscription(bookingInteractor.getSessionKey().subscribe(new ObservablePresenter<String>(new NoOpErrorHandler()) {
            @Override
            public void onNext(String insuranceTitle) {
                // A null or empty title leaves the insurance row hidden.
                if (!StringUtils.isNullOrEmpty(insuranceTitle)) {
                    view.showInsurance(insuranceTitle);
                }
            }
        }));
        loadBankCards();
        if (!layoutTransitionEnabled) {
            layoutTransitionEnabled = true;
            view.enableLayoutTransition();
        }
    }

    /**
     * Refreshes hasBankCard. If the user left to bind a card and a card now exists, card payment
     * is chosen once, provided the trip takes cards. The binding flag is cleared only when cards
     * are found.
     */
    private void loadBankCards() {
        addSubscription(bankCardInteractor.hasNonEmptyCards().subscribe(new ObservablePresenter<Boolean>() {
            @Override
            public void onNext(Boolean hasCards) {
                hasBankCard = hasCards;
                if (hasCards && cardBindingStarted) {
                    cardBindingStarted = false;
                    if (cardPaymentAvailable) {
                        selectPaymentType(PaymentType.CARD);
                    }
                }
            }
        }));
    }

    /**
     * The card price is the promo code's price when one is applied; cash is always the plain price.
     */
    private Price getCardPrice() {
        // A discount whose base price is zero or less is ignored, and the plain price is used. For
        // example, price 500 with a discount base of 400 shows 400 for card.
        return discount != null && discount.basePrice().getAmount() > 0 ? discount.basePrice() : price;
    }

    /**
     * Draws from the current fields: the cash price, the card price when the trip takes cards, and
     * the total for the chosen type. The total is hidden while the type is null or NONE.
     */
    private void showPrices() {
        if (price == null) {
            return;
        }
        view.showCashPrice(price);
        if (cardPaymentAvailable) {
            view.showCardPrice(getCardPrice());
        }
        if (paymentType == PaymentType.CARD) {
            view.showFullPrice(currencyFormatter.format(getCardPrice()));
        } else if (paymentType == PaymentType.CASH) {
            view.showFullPrice(currencyFormatter.format(price));
        } else {
            view.hideFullPrice();
        }
    }

    /**
     * The only place that sets paymentType. Both toggles are updated together, so exactly one of
     * them is active, or neither; then the prices are redrawn.
     */
    private void selectPaymentType(PaymentType type) {
        paymentType = type;
        view.setCardPaymentActivated(type == PaymentType.CARD);
        view.setCashPaymentActivated(type == PaymentType.CASH);
        // Any type but NONE, null included, hides the payment-type-required hint.
        if (type != PaymentType.NONE) {
            view.hidePaymentTypeRequired();
        }
        showPrices();
    }

    @Override
    public void onPromoCodeSelected(String promoCode) {
        // The picked code is put into the field and applied at once, with no separate apply click.
        view.setPromoCode(promoCode);
        applyPromoCode(promoCode);
    }

    /**
     * The main booking button. A code typed but not applied yet is checked first; the booking
     * then needs a payment type.
     */
    @Override
    public void onPromoApplyClicked(String promoCode) {
        // Ignored until both the trip and its price have loaded.
        if (trip == null || price == null) {
            return;
        }
        // A typed code that differs from the applied one is checked instead of booking. With code
        // A applied and code B typed, B goes to the server and the method stops here.
        String typed = promoCode == null ? "" : promoCode.trim();
        if (!typed.isEmpty() && !typed.equals(appliedPromoCode)) {
            applyPromoCode(typed);
            return;
        }
        if (paymentType == null || paymentType == PaymentType.NONE) {
            view.showPaymentTypeRequired();
            return;
        }
        boolean card = paymentType == PaymentType.CARD;
        if (!card && appliedPromoCode != null) {
            // The promo code would be lost with cash; the dialog asks first.
            view.showCashPaymentDialog();
            return;
        }
        if (card && !hasBankCard) {
            // Card payment needs a bound card; the dialog leads to binding one.
            cardDialogShown = true;
            view.showOnlinePaymentDialog();
            return;
        }
        // The request carries only the applied code, never the typed text, and an empty string
        // when no code is applied.
        NewTripRequest details = NewTripRequest.newBuilder()
                .setTripId(tripId)
                .setSeats(seatsCount)
                .setFromLocationId(fromId)
                .setToLocationId(toId)
                .setPaidByCard(card)
                .setPromoCode(appliedPromoCode != null ? appliedPromoCode : "")
                .build();
        // A card booking uses the discounted price from getCardPrice; a cash booking uses the
        // plain price.
        view.showTripPrice(details, card ? getCardPrice() : price);
    }

    @Override
    public void onPromoClearClicked() {
        // An applied code needs confirmation before it is removed. Text that was only typed is
        // cleared at once.
        if (appliedPromoCode != null) {
            view.showClearPromoCodeDialog();
        } else {
            view.clearPromoCode();
        }
    }

    @Override
    public void onPromoTouched() {
        analytics.track(analyticsFactory.fieldClickAction());
    }

    @Override
    public void applyPromoCode(String promoCode) {
        analytics.track(analyticsFactory.applyClickAction());
        // The code is trimmed before the empty check and the request, so a code of spaces alone
        // counts as empty.
        final String code = promoCode == null ? "" : promoCode.trim();
        if (code.isEmpty()) {
            view.showPromoCodeError(resources.getString(R.string.booking_promo_code_empty));
            return;
        }
        // The empty-code error shows even before the trip has loaded; the server check waits for
        // the trip.
        if (trip == null) {
            return;
        }
        // While the server checks the code, the input is locked and progress is shown. The error
        // hook below undoes each of these steps.
        view.hideKeyboard();
        view.clearPromoCodeError();
        view.hidePromoCodeApply();
        view.disablePromoCodeInput();
        view.showPromoCodeProgress();
        // The check always asks for card payment, because a code applies only to card bookings.
        NewTripRequest details = NewTripRequest.newBuilder()
                .setTripId(tripId)
                .setPromoCode(code)
                .setSeats(seatsCount)
                .setFromLocationId(fromId)
                .setToLocationId(toId)
                .setPaidByCard(true)
                .build();
        // A refused code is reported in the promo field, not through the screen's error handler.
        subscribeSingle(bookingInteractor.loadSearchResult(details), new ObservablePresenter<PriceRange>(new NoOpErrorHandler()) {
            @Override
            protected void onErrorHook() {
                view.hidePromoCodeProgress();
                view.enablePromoCodeInput();
                view.showPromoCodeApply();
                view.showPromoCodeError(resources.getString(R.string.booking_promo_code_invalid));
                analytics.track(analyticsFactory.promoFailedEvent());
            }

            @Override
            public void onNext(PriceRange result) {
                onPromoCodeApplied(code, result);
            }
        });
    }

    /**
     * Accepting a code locks the code list. If the trip takes cards, the choice moves to card;
     * otherwise only the prices are redrawn with the new discount.
     */
    private void onPromoCodeApplied(String code, PriceRange result) {
        appliedPromoCode = code;
        discount = result;
        view.hidePromoCodeProgress();
        view.showPromoCodeClear();
        view.setPromoCodesEnabled(false);
        view.showPromoCodeStatus(resources.getString(R.string.promo_code_plate_title, code));
        // A fixed fee wins over a percentage. A fee amount above zero shows as minus the formatted
        // fee; otherwise the discount shows as minus the formatted percent of result.amount().
        String value = result.fee().getAmount() > 0
                ? "-" + currencyFormatter.format(result.fee())
                : "-" + percentFormatter.formatPercent(result.amount());
        view.showPromoCodeDiscount(value);
        analytics.track(analyticsFactory.promoOkEvent());
        if (cardPaymentAvailable) {
            selectPaymentType(PaymentType.CARD);
        } else {
            showPrices();
        }
    }

    /**
     * Resets the promo state and every promo widget to the empty, editable form. The prices are
     * then redrawn, so the card price falls back to the plain price.
     */
    private void clearPromoCode() {
        appliedPromoCode = null;
        discount = null;
        view.clearPromoCode();
        view.clearPromoCodeError();
        view.hidePromoCodeStatus();
        view.hidePromoCodeDiscount();
        view.hidePromoCodeClear();
        view.hidePromoCodeApply();
        view.enablePromoCodeInput();
        view.setPromoCodesEnabled(true);
        showPrices();
    }

    @Override
    public void onPromoTextChanged(String text) {
        // Edits are ignored while a code is applied, because the input is locked and the clear
        // button is the way out.
        if (appliedPromoCode != null) {
            return;
        }
        view.clearPromoCodeError();
        if (StringUtils.isNullOrEmpty(text)) {
            view.hidePromoCodeApply();
            view.hidePromoCodeClear();
        } else {
            view.showPromoCodeApply();
            view.enablePromoCodeApply();
            view.showPromoCodeClear();
        }
    }

    @Override
    public void onCashPaymentClicked() {
        // A promo code works only with card payment; the dialog asks before it is dropped.
        if (appliedPromoCode != null) {
            view.showCashPaymentDialog();
        } else {
            selectPaymentType(PaymentType.CASH);
        }
    }

    /**
     * Confirming the cash dialog drops the code first, so the showPrices call inside
     * selectPaymentType already uses the plain price.
     */
    @Override
    public void onPaymentConfirmed() {
        clearPromoCode();
        selectPaymentType(PaymentType.CASH);
    }

    @Override
    public void onCardPaymentClicked() {
        // Without a bound card, the dialog opens once. Further clicks are ignored until
        // onCardPaymentResult or onPaymentCancelled resets the flag.
        if (!hasBankCard) {
            if (!cardDialogShown) {
                cardDialogShown = true;
                view.showOnlinePaymentDialog();
            }
            return;
        }
        selectPaymentType(PaymentType.CARD);
    }

    /**
     * The user agreed to bind a card: the binding page opens, and card payment is chosen when the
     * screen comes back with a card.
     */
    @Override
    public void onCardPaymentResult() {
        cardDialogShown = false;
        // Only the first URL is used. cardBindingStarted is set only when navigation happens, so a
        // failed lookup leaves it false.
        subscribeObservable(bankCardInteractor.getBindingUrl().first(), new ObservablePresenter<String>() {
            @Override
            public void onNext(String url) {
                cardBindingStarted = true;
                router.navigateTo(Screens.bankCardWebViewScreen(url, BankCardEventFactory.From.TRIP));
            }
        });
    }

    @Override
    public void onPaymentCancelled() {
        // Dismissing the dialog lets the next card click show it again.
        cardDialogShown = false;
    }

    @Override
    public void onPaymentRequestResult() {
        // Clears any applied code; the payment type stays as it was.
        clearPromoCode();
    }

    @Override
    public void onInsuranceClicked() {
        router.navigateTo(Screens.webViewScreen(resources.getString(R.string.insurance_link)));
    }

    @Override
    public void onLicenceClicked() {
        router.navigateTo(Screens.webViewScreen(resources.getString(R.string.booking_agreement)));
    }

    @Override
    public void onCancel() {
        // Only records an analytics event; the presenter's state is not changed.
        analytics.track(analyticsFactory.close());
    }
}
