/*
 * Supplies the locations screen's PermissionFactory by passing a ResourceProvider to
 * LocationsModule.provideScreenEventFactory on each get().
 */
package belvario.carpool.ride.share.di.locations;

import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationsScreenEventFactory implements Factory<PermissionFactory>  {
    private final LocationsModule module;
    /**
     * Not read in the constructor, so resources are touched only when a PermissionFactory is asked
     * for.
     */
    private final Provider<ResourceProvider> resourceProvider;

    public LocationsScreenEventFactory(LocationsModule module,
                                    Provider<ResourceProvider> resourceProvider) {

        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public PermissionFactory get() {
        return provideScreenEventFactory();
    }

    public static LocationsScreenEventFactory create(LocationsModule module,
                                            Provider<ResourceProvider> resourceProvider) {
        // Just wraps the constructor.
        return new LocationsScreenEventFactory(module, resourceProvider);
    }

    public PermissionFactory provideScreenEventFactory() {
        // Yields a new PermissionFactory from the geo_system_permissions_dialog string and
        // locations_picker on each call; null throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideScreenEventFactory(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
