/*
 * Supplies the PermissionFactory that the trips list module builds from a ResourceProvider. It
 * exposes that value through Dagger's raw Factory interface, so get() hands it back typed as
 * Object.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeoPermissionsEventProvider implements Factory {
    private final TripsListModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public GeoPermissionsEventProvider(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static GeoPermissionsEventProvider create(final TripsListModule module, final Provider<ResourceProvider> servicesProvider) {
        return new GeoPermissionsEventProvider(module, servicesProvider);
    }

    public PermissionFactory provideGeoPermissionsEvent() {
        // Each call fetches the ResourceProvider from its Provider and passes it to the module. A
        // null result throws NullPointerException with this message instead of reaching the
        // consumer.
        return Preconditions.checkNotNull(module.provideGeoPermissionsEvent(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideGeoPermissionsEvent();
    }
}
