/*
 * Supplies the description screen's CommentFactory as a Dagger Factory binding. get resolves a
 * ResourceProvider from the injected provider and passes it to
 * DescriptionModule.provideScreenEvent, then rejects a null result. Nothing is cached, so every
 * get builds a new CommentFactory.
 */
package belvario.carpool.ride.share.createtrip.description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class DescriptionEventProvider implements Factory<CommentFactory> {
    private final DescriptionModule module;

    private final Provider<ResourceProvider> context;

    public DescriptionEventProvider(DescriptionModule module, Provider<ResourceProvider> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public CommentFactory get() {
        return provideScreenEvent();
    }

    public static DescriptionEventProvider create(DescriptionModule module,
                                                  Provider<ResourceProvider> context) {
        return new DescriptionEventProvider(module, context);
    }

    public CommentFactory provideScreenEvent() {
        // A null from the module throws NullPointerException with this message, so the failure
        // surfaces here and not at the injection site.
        return Preconditions.checkNotNull(module.provideScreenEvent(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
