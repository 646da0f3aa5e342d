/*
 * Exposes GoogleSignInModule's options method as a Dagger Factory, resolving the ResourceProvider
 * on each get() so that the client id string is read only when options are requested.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.resource.ResourceProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleSignInOptionsFactory implements Factory {
    private final GoogleSignInModule module;
    /**
     * The only source of the resources from which the module reads the client id.
     */
    private final Provider<ResourceProvider> resourcesProvider;

    public GoogleSignInOptionsFactory(GoogleSignInModule googleSignInModule, Provider<ResourceProvider> resourceProvider) {
        this.module = googleSignInModule;
        this.resourcesProvider = resourceProvider;
    }

    public static GoogleSignInOptionsFactory create(GoogleSignInModule googleSignInModule, Provider<ResourceProvider> resourceProvider) {
        return new GoogleSignInOptionsFactory(googleSignInModule, resourceProvider);
    }

    public GoogleSignInOptions provideGoogleSignInOptions() {
        // Each call builds a new GoogleSignInOptions through the module; a null result throws
        // NullPointerException with this message rather than reaching the caller.
        return Preconditions.checkNotNull(
                this.module.provideGoogleSignInOptions(this.resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideGoogleSignInOptions();
    }
}
