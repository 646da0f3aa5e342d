/*
 * Supplies the payment step's DiscountFormatter as a Dagger Factory binding. get resolves a
 * ResourceProvider and passes it to PaymentModule.provideDialog, which wraps it in a new
 * DiscountFormatter, so every call yields a distinct formatter.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.DiscountFormatter;

public final class PaymentDialogProvider implements Factory<DiscountFormatter> {
    private final PaymentModule module;

    /**
     * Resolved again on each get, and whatever it returns at that moment goes into the new
     * formatter's constructor.
     */
    private final Provider<ResourceProvider> context;

    public PaymentDialogProvider(PaymentModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public DiscountFormatter get() {
        return provideDialog();
    }

    public static PaymentDialogProvider create(PaymentModule module,
                                               Provider<ResourceProvider> context) {
        return new PaymentDialogProvider(module, context);
    }

    public DiscountFormatter provideDialog() {
        // A null from the module throws NullPointerException with this message, so the failure
        // surfaces here and not at the injection site.
        return Preconditions.checkNotNull(module.provideDialog(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
