/*
 * Supplies the PhotoRecognitionFactory for the profile edit screen.
 * ProfileEditModule.provideScreenFactory reads R.string.profile_edit_screen through the given
 * ResourceProvider and wraps it in a new PhotoRecognitionFactory, so each get() looks the string
 * up again and returns a distinct object.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads a ResourceProvider from appProvider and passes it to provideScreenFactory,
 * which names the profile_edit_screen.
 */
public final class ProfileScreenFactory implements Factory {
    private final ProfileEditModule module;
    private final javax.inject.Provider<ResourceProvider> appProvider;

    public ProfileScreenFactory(ProfileEditModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static ProfileScreenFactory create(ProfileEditModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new ProfileScreenFactory(profileComponent, appProvider);
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public PhotoRecognitionFactory provideAnalyticsEvent() {
        // With ProfileEditModule's own provideScreenFactory the value comes from new, so the null
        // check cannot fire; it only matters for a subclass that returns null.
        return Preconditions.checkNotNull(this.module.provideScreenFactory(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAnalyticsEvent();
    }
}
