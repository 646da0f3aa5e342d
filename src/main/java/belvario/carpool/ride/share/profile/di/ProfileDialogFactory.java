/*
 * Turns a ResourceProvider into a LastActiveMapper by delegating to the profile module each time
 * get() runs, with a non-null check in between; no instance is kept between calls.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads a ResourceProvider from appProvider and passes it to
 * ProfileModule.provideProfileViewModelImpl for a LastActiveMapper.
 */
public final class ProfileDialogFactory implements Factory {
    private final ProfileModule module;
    private final javax.inject.Provider<ResourceProvider> appProvider;

    /**
     * Accepts null arguments without complaint; the resulting NullPointerException surfaces only
     * when provideProfileDialog runs.
     */
    public ProfileDialogFactory(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static ProfileDialogFactory create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new ProfileDialogFactory(profileComponent, appProvider);
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public LastActiveMapper provideProfileDialog() {
        // Evaluation order: appProvider.get(), then the module method, then the null check on its
        // result.
        return Preconditions.checkNotNull(this.module.provideProfileViewModelImpl(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideProfileDialog();
    }
}
