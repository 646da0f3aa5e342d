/*
 * Exposes the TripConfirmationFragment held by a ConfirmModule as a Dagger Factory binding.
 */
package belvario.carpool.ride.share.createtrip.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;

public final class ConfirmScreenProvider implements Factory<TripConfirmationFragment> {
    private final ConfirmModule module;

    public ConfirmScreenProvider(ConfirmModule module) {
        this.module = module;
    }

    @Override
    public TripConfirmationFragment get() {
        return provideScreen();
    }

    public static ConfirmScreenProvider create(ConfirmModule module) {
        return new ConfirmScreenProvider(module);
    }

    public TripConfirmationFragment provideScreen() {
        // Returns the same fragment on every call because the module stores a single instance; a
        // module built with null makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.getScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
