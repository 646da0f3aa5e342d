/*
 * Supplies TripService via FeatureModule.provideSearchSource, which builds a new SessionFacade on
 * the ApiServiceProvider resolved on each get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareSearchSourceFactory implements Factory {
    private final FeatureModule module;
    /**
     * Named contextProvider, but it supplies the ApiServiceProvider, fetched anew on each call.
     */
    private final Provider<ApiServiceProvider> contextProvider;

    public ProvideShareSearchSourceFactory(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        this.module = featureModule;
        this.contextProvider = apiServiceProvider;
    }

    public static ProvideShareSearchSourceFactory create(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        return new ProvideShareSearchSourceFactory(featureModule, apiServiceProvider);
    }

    @Override
    public Object get() {
        return provideShareSearchSource();
    }

    public TripService provideShareSearchSource() {
        // Nothing is cached, so each get() returns a distinct SessionFacade typed as TripService;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                this.module.provideSearchSource(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
