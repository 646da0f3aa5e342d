/*
 * Supplies the payment step's CardEvents as a Dagger Factory binding. get resolves a
 * ResourceProvider and hands it to PaymentModule.provideEventFactory, which labels a new
 * CardEvents with the payment-screen string. PaymentScreenEventProvider reads the same string
 * resource for PaymentEvents.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class PaymentEventProvider implements Factory<CardEvents> {
    private final PaymentModule module;

    private final Provider<ResourceProvider> context;

    public PaymentEventProvider(PaymentModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public CardEvents get() {
        return provideEvent();
    }

    public static PaymentEventProvider create(PaymentModule module,
                                              Provider<ResourceProvider> context) {
        return new PaymentEventProvider(module, context);
    }

    public CardEvents provideEvent() {
        // The module method called here is provideEventFactory, while this class's own method is
        // named provideEvent; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideEventFactory(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
