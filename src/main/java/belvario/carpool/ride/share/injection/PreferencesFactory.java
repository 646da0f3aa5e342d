/*
 * Supplies SharedPreferences through ProvidersModule.providePreferences, which returns the
 * application's default shared preferences via PreferenceManager. Repeated get calls therefore
 * work against the same default preferences store, and the null check turns an unexpected null
 * into an exception.
 */
package belvario.carpool.ride.share.injection;

import android.content.SharedPreferences;

import belvario.carpool.ride.share.BelvaRioApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final ProvidersModule module;
    private final Provider<BelvaRioApplication> application;

    public PreferencesFactory(ProvidersModule module, Provider<BelvaRioApplication> application) {
        this.module = module;
        this.application = application;
    }

    public static PreferencesFactory create(
            ProvidersModule module, Provider<BelvaRioApplication> application) {
        return new PreferencesFactory(module, application);
    }

    @Override
    public SharedPreferences get() {
        return getPreferences();
    }

    public SharedPreferences getPreferences() {
        return Preconditions.checkNotNull(
                module.providePreferences(application.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
