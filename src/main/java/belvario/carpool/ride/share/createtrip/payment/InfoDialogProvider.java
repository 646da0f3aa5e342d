/*
 * Supplies the payment step's InfoDialogEventFactory as a Dagger Factory binding. get takes a
 * ResourceProvider from its provider and passes it to PaymentModule.provideInfoDialog, which
 * builds the factory with InfoDialogEventFactory.From.RIDE. The module creates a new factory on
 * each call.
 */
package belvario.carpool.ride.share.createtrip.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class InfoDialogProvider implements Factory<InfoDialogEventFactory> {
    private final PaymentModule module;

    private final Provider<ResourceProvider> context;

    public InfoDialogProvider(PaymentModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public InfoDialogEventFactory get() {
        return provideInfoDialog();
    }

    public static InfoDialogProvider create(PaymentModule module,
                                            Provider<ResourceProvider> context) {
        return new InfoDialogProvider(module, context);
    }

    public InfoDialogEventFactory provideInfoDialog() {
        // A null from the module throws NullPointerException with this message, so the failure
        // surfaces here and not at the injection site.
        return Preconditions.checkNotNull(module.provideInfoDialog(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
