/*
 * Exposes the CreateTripPaymentFragment held by a PaymentModule as a Dagger Factory binding.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;

public final class PaymentScreenProvider implements Factory<CreateTripPaymentFragment> {
    private final PaymentModule module;

    public PaymentScreenProvider(PaymentModule module) {
        this.module = module;
    }

    @Override
    public CreateTripPaymentFragment get() {
        return provideScreen();
    }

    public static PaymentScreenProvider create(PaymentModule module) {
        return new PaymentScreenProvider(module);
    }

    public CreateTripPaymentFragment provideScreen() {
        // Returns the same fragment on every call because the module stores a single instance; a
        // module built with null makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.getScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
