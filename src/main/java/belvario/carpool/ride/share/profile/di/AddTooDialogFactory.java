/*
 * Supplies an AddTooDialogEventFactory to the profile graph: get() delegates to
 * provideAddTooDialogFactory, which reads a ResourceProvider from appProvider and passes it to
 * ProfileModule.provideProfileAddTooDialogFactory.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTooDialogFactory implements Factory {
    private final ProfileModule module;
    private final javax.inject.Provider<ResourceProvider> appProvider;

    public AddTooDialogFactory(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static AddTooDialogFactory create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new AddTooDialogFactory(profileComponent, appProvider);
    }

    public AddTooDialogEventFactory provideAddTooDialogFactory() {
        // The provider is asked again on every call, and a null return from the module triggers
        // checkNotNull's exception with the message given.
        return Preconditions.checkNotNull(this.module.provideProfileAddTooDialogFactory(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAddTooDialogFactory();
    }
}
