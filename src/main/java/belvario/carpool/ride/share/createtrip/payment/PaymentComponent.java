/*
 * Declares the payment-step component: it extends BankCardParentComponent, injects a
 * CreateTripPaymentFragment, and its Builder takes a PaymentModule before building.
 */
package belvario.carpool.ride.share.createtrip.payment;

import belvario.carpool.ride.share.di.bankcard.BankCardParentComponent;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;

public interface PaymentComponent extends BankCardParentComponent {

    void inject(CreateTripPaymentFragment payment);

    interface Builder {
        Builder setModule(PaymentModule module);
        PaymentComponent build();
    }
}
