/*
 * Supplies an InfoDialogEventFactory, the same type as InfoDialogEventFactory2, but through
 * ProfileModule.provideInfoDialogFactory, so the two differ only in which module method builds the
 * result.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads a ResourceProvider from appProvider and passes it to
 * ProfileModule.provideInfoDialogFactory.
 */
public final class InfoDialogFactory implements Factory {
    private final ProfileModule module;
    private final javax.inject.Provider<ResourceProvider> appProvider;

    /**
     * Stores both arguments as given, without null checks; a null module or provider fails only on
     * the first get().
     */
    public InfoDialogFactory(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static InfoDialogFactory create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new InfoDialogFactory(profileComponent, appProvider);
    }

    /**
     * A null InfoDialogEventFactory throws NullPointerException with this message instead of being
     * injected.
     */
    public InfoDialogEventFactory provideInfoDialog() {
        return Preconditions.checkNotNull(this.module.provideInfoDialogFactory(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented raw; the typed result is available through
        // provideInfoDialog.
        return this.provideInfoDialog();
    }
}
