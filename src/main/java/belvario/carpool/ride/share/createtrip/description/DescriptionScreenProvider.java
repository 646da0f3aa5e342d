/*
 * Exposes the TripDescriptionFragment held by a DescriptionModule as a Dagger Factory binding.
 */
package belvario.carpool.ride.share.createtrip.description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionFragment;

public final class DescriptionScreenProvider implements Factory<TripDescriptionFragment> {
    private final DescriptionModule module;

    public DescriptionScreenProvider(DescriptionModule module) {
        this.module = module;
    }

    @Override
    public TripDescriptionFragment get() {
        return provideScreen();
    }

    public static DescriptionScreenProvider create(DescriptionModule module) {
        return new DescriptionScreenProvider(module);
    }

    public TripDescriptionFragment provideScreen() {
        // Returns the same fragment on every call because the module stores a single instance; a
        // module constructed with null makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.getScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
