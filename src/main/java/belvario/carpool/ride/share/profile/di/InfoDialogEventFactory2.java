/*
 * Supplies an InfoDialogEventFactory by reading a ResourceProvider and passing it to
 * ProfileModule.provideProfileInfoDialogEventFactory. Nothing is cached, so each get() runs the
 * module method again and may return a new object.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads a ResourceProvider from appProvider and passes it to
 * ProfileModule.provideProfileInfoDialogFactory.
 */
public final class InfoDialogEventFactory2 implements Factory {
    private final ProfileModule module;
    /**
     * Kept as a Provider rather than a ResourceProvider, so the resource source is resolved at
     * each call and not at construction.
     */
    private final javax.inject.Provider<ResourceProvider> appProvider;

    public InfoDialogEventFactory2(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static InfoDialogEventFactory2 create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new InfoDialogEventFactory2(profileComponent, appProvider);
    }

    /**
     * A null InfoDialogEventFactory throws NullPointerException with this message instead of being
     * injected.
     */
    public InfoDialogEventFactory provideInfoDialogEvent() {
        // The provider is read before the module runs; if it throws, the module method is never
        // called.
        return Preconditions.checkNotNull(this.module.provideProfileInfoDialogEventFactory(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideInfoDialogEvent();
    }
}
