/*
 * Wraps GoogleSignInModule's sign-in client method as a Dagger Factory. Each get() pulls an
 * activity and an options object from their providers, hands both to the module in that order, and
 * fails on a null result instead of returning it.
 */
package belvario.carpool.ride.share.injection;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GoogleSignInClient from GoogleSignInModule, combining the FragmentActivity instance with
 * GoogleSignInOptions.
 */
public final class GoogleSignInClientFactory implements Factory {
    private final GoogleSignInModule module;
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Held as a provider so the options are produced only when a client is requested, not when
     * this factory is created.
     */
    private final Provider<GoogleSignInOptions> optionsProvider;

    public GoogleSignInClientFactory(GoogleSignInModule googleSignInModule, Provider<FragmentActivity> activityProvider, Provider<GoogleSignInOptions> optionsProvider) {
        this.module = googleSignInModule;
        this.activityProvider = activityProvider;
        this.optionsProvider = optionsProvider;
    }

    public static GoogleSignInClientFactory create(GoogleSignInModule googleSignInModule, Provider<FragmentActivity> activityProvider, Provider<GoogleSignInOptions> optionsProvider) {
        return new GoogleSignInClientFactory(googleSignInModule, activityProvider, optionsProvider);
    }

    @Override
    public Object get() {
        return provideGoogleSignInClient();
    }

    public GoogleSignInClient provideGoogleSignInClient() {
        // Java evaluates arguments left to right, so the activity is fetched before the options. A
        // null client throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                this.module.provideSignInClient(this.activityProvider.get(), this.optionsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
