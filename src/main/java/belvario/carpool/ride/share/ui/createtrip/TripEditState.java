/*
 * Immutable holder of a single flag telling whether a trip is being edited.
 */
package belvario.carpool.ride.share.ui.createtrip;

public class TripEditState {
    private final boolean editMode;

    public TripEditState(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getEditMode() {
        return editMode;
    }
}
