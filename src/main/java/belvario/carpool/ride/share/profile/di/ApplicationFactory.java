/*
 * Supplies a ContactRepository to the profile edit graph through the dagger Factory interface.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.ContactRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads BelvaRioApplication from its provider and passes it to provideBelvaRioFactory,
 * which makes a new SessionStore.
 */
public final class ApplicationFactory implements Factory {
    private final ProfileEditModule module;
    /**
     * Stored as a provider, so the application is looked up each time a repository is requested,
     * not when this factory is built.
     */
    private final javax.inject.Provider<BelvaRioApplication> applicationProvider;

    public ApplicationFactory(ProfileEditModule profileComponent, javax.inject.Provider<BelvaRioApplication> applicationProvider) {
        this.module = profileComponent;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationFactory create(ProfileEditModule profileComponent, javax.inject.Provider<BelvaRioApplication> applicationProvider) {
        return new ApplicationFactory(profileComponent, applicationProvider);
    }

    /**
     * Nothing is cached here, so two get() calls return two distinct repositories; the
     * checkNotNull guard throws only if the module returns null.
     */
    public ContactRepository provideBelvaRioFactory() {
        return Preconditions.checkNotNull(this.module.provideBelvaRioFactory(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideBelvaRioFactory();
    }
}
