/*
 * Holds the CreateTripPaymentFragment and builds the payment step's dependencies. It supplies a
 * bank card config keyed to the trip info message, the RIDE_CREATION origin, a DiscountFormatter,
 * PaymentEvents and CardEvents for analytics, and an info dialog event factory for the ride flow.
 * Each method that takes a ResourceProvider creates a new object on every call.
 */
package belvario.carpool.ride.share.createtrip.payment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PaymentEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.bankcard.BankCardConfig;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;
import belvario.carpool.ride.share.ui.createtrip.mapper.DiscountFormatter;

public class PaymentModule {

    private final CreateTripPaymentFragment screen;

    public PaymentModule(CreateTripPaymentFragment screen) {
        this.screen = screen;
    }

    /**
     * Public, while the other modules' getScreen accessors are package-private;
     * PaymentScreenProvider returns this same instance and rejects it if it is null.
     */
    public CreateTripPaymentFragment getScreen() {
        return screen;
    }

    BankCardConfig provideBankCardInfo(){
        return BankCardConfig.of(R.string.bank_card_trip_info_message);
    }

    BankCardEventFactory.From provideFrom(){
        return BankCardEventFactory.From.RIDE_CREATION;
    }

    DiscountFormatter provideDialog(ResourceProvider resourceProvider){return new DiscountFormatter(resourceProvider);}

    /**
     * PaymentEvents here and CardEvents below carry the same payment-screen string resource as
     * their label.
     */
    PaymentEvents provideScreenName(ResourceProvider resourceProvider){
        return new PaymentEvents(resourceProvider.getString(R.string.trip_create_payment_screen));
    }

    CardEvents provideEventFactory(ResourceProvider resourceProvider){
        return new CardEvents(resourceProvider.getString(R.string.trip_create_payment_screen));
    }

    InfoDialogEventFactory provideInfoDialog(ResourceProvider resourceProvider){
        return new InfoDialogEventFactory(resourceProvider, InfoDialogEventFactory.From.RIDE);
    }
}
