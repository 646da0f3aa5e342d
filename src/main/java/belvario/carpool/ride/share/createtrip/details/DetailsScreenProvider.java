/*
 * Exposes the EditTripDetailsFragment held by a DetailsModule as a Dagger Factory binding.
 */
package belvario.carpool.ride.share.createtrip.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;

public final class DetailsScreenProvider implements Factory<EditTripDetailsFragment> {
    private final DetailsModule module;

    public DetailsScreenProvider(DetailsModule module) {
        this.module = module;
    }

    @Override
    public EditTripDetailsFragment get() {
        return provideScreen();
    }

    public static DetailsScreenProvider create(DetailsModule module) {
        return new DetailsScreenProvider(module);
    }

    public EditTripDetailsFragment provideScreen() {
        // Returns the same fragment on every call because the module stores a single instance; a
        // module built with null makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.getScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
