/*
 * Adapts GoogleSignInModule's GoogleApiClient method to the Dagger Factory contract: get()
 * resolves the activity from its provider on each call, passes it to the module and rejects a null
 * result.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GoogleApiClient from GoogleSignInModule for the FragmentActivity instance from its provider.
 */
public final class GoogleApiClientFactory implements Factory {
    private final GoogleSignInModule module;
    /**
     * Resolved on every call, not at construction, so the client is built on whichever activity
     * the provider yields at that moment.
     */
    private final Provider<FragmentActivity> activityProvider;

    public GoogleApiClientFactory(GoogleSignInModule googleSignInModule, Provider<FragmentActivity> activityProvider) {
        this.module = googleSignInModule;
        this.activityProvider = activityProvider;
    }

    public static GoogleApiClientFactory create(GoogleSignInModule googleSignInModule, Provider<FragmentActivity> activityProvider) {
        return new GoogleApiClientFactory(googleSignInModule, activityProvider);
    }

    @Override
    public Object get() {
        return provideGoogleApiClient();
    }

    public GoogleApiClient provideGoogleApiClient() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                this.module.provideGoogleApiClientBuilder(this.activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
