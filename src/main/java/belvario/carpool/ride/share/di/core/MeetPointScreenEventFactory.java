/*
 * Supplies the meet-point PermissionFactory by handing a ResourceProvider to
 * MeetPointModule.provideScreenEventFactory on each get().
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeetPointScreenEventFactory implements Factory<PermissionFactory>  {
    private final MeetPointModule module;
    /**
     * Fetched lazily in provideScreenEventFactory, so resource lookup happens only when a
     * PermissionFactory is requested.
     */
    private final Provider<ResourceProvider> resourceProvider;

    public MeetPointScreenEventFactory(MeetPointModule module,
                                    Provider<ResourceProvider> resourceProvider) {

        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public PermissionFactory get() {
        // get() and the public provide method share one path, so both apply the null check.
        return provideScreenEventFactory();
    }

    public static MeetPointScreenEventFactory create(MeetPointModule module,
                                            Provider<ResourceProvider> resourceProvider) {
        return new MeetPointScreenEventFactory(module, resourceProvider);
    }

    public PermissionFactory provideScreenEventFactory() {
        // Each call yields a new PermissionFactory built from the geo_system_permissions_dialog
        // string and meet_point; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideScreenEventFactory(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
