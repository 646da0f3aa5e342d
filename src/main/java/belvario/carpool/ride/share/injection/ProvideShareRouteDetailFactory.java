/*
 * Supplies the MeetPointCache through FeatureModule.provideShareRouteDetailMethod, which takes no
 * inputs.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.pointcache.store.MeetPointCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareRouteDetailFactory implements Factory {
    private final FeatureModule module;

    public ProvideShareRouteDetailFactory(FeatureModule featureModule) {
        this.module = featureModule;
    }

    public static ProvideShareRouteDetailFactory create(FeatureModule featureModule) {
        return new ProvideShareRouteDetailFactory(featureModule);
    }

    @Override
    public Object get() {
        return provideShareRouteDetail();
    }

    public MeetPointCache provideShareRouteDetail() {
        // Every call makes a new cache, so calling get() twice yields two separate MeetPointCache
        // objects; code that must share entries has to keep one instance and pass it around.
        return Preconditions.checkNotNull(
                this.module.provideShareRouteDetailMethod(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
