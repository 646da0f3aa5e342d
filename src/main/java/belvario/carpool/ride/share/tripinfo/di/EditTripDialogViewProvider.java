/*
 * Exposes the EditTripView held by EditTripDialogModule, through both provideEditTripViewBinding
 * and the raw get().
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.ui.tripinfo.dialog.EditTripContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTripDialogViewProvider implements Factory {
    private final EditTripDialogModule module;

    public EditTripDialogViewProvider(final EditTripDialogModule module) {
        this.module = module;
    }

    public static EditTripDialogViewProvider create(final EditTripDialogModule module) {
        return new EditTripDialogViewProvider(module);
    }

    public EditTripContract.EditTripView provideEditTripViewBinding() {
        // The module hands back the dialog it was built with, so a null dialog makes this throw
        // NullPointerException on every call.
        return Preconditions.checkNotNull(module.provideEditTripView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideEditTripViewBinding();
    }
}
