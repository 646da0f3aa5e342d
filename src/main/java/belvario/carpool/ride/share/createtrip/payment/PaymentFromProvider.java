/*
 * Exposes, as a Dagger Factory binding, the BankCardEventFactory.From value that PaymentModule
 * fixes for the payment step.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;

public final class PaymentFromProvider implements Factory<BankCardEventFactory.From> {
    private final PaymentModule module;

    public PaymentFromProvider(PaymentModule module) {
        this.module = module;
    }

    @Override
    public BankCardEventFactory.From get() {
        return provideFrom();
    }

    public static PaymentFromProvider create(PaymentModule module) {
        return new PaymentFromProvider(module);
    }

    public BankCardEventFactory.From provideFrom() {
        // The module always returns the RIDE_CREATION constant, so every call yields the same
        // value and the null check is never triggered.
        return Preconditions.checkNotNull(module.provideFrom(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
