/*
 * Supplies the payment step's PaymentEvents as a Dagger Factory binding. get resolves a
 * ResourceProvider and passes it to PaymentModule.provideScreenName, which labels a new
 * PaymentEvents with the payment-screen string, the same label PaymentEventProvider uses for
 * CardEvents.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.PaymentEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class PaymentScreenEventProvider implements Factory<PaymentEvents> {
    private final PaymentModule module;

    private final Provider<ResourceProvider> context;

    public PaymentScreenEventProvider(PaymentModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public PaymentEvents get() {
        return provideScreenName();
    }

    public static PaymentScreenEventProvider create(PaymentModule module,
                                                    Provider<ResourceProvider> context) {
        return new PaymentScreenEventProvider(module, context);
    }

    public PaymentEvents provideScreenName() {
        // Called once per get with no caching, so each injection receives its own PaymentEvents; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideScreenName(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
