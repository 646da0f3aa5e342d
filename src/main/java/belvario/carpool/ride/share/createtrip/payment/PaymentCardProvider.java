/*
 * Exposes the payment step's BankCardConfig, taken from PaymentModule.provideBankCardInfo, as a
 * Dagger Factory binding that needs no other dependency.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.bankcard.BankCardConfig;

public final class PaymentCardProvider implements Factory<BankCardConfig> {
    private final PaymentModule module;

    public PaymentCardProvider(PaymentModule module) {
        this.module = module;
    }

    @Override
    public BankCardConfig get() {
        return provideBankCardInfo();
    }

    public static PaymentCardProvider create(PaymentModule module) {
        return new PaymentCardProvider(module);
    }

    public BankCardConfig provideBankCardInfo() {
        // Each call asks the module again, and the module calls BankCardConfig.of with the trip
        // info message resource id; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideBankCardInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
