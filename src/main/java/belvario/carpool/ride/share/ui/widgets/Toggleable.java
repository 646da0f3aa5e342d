/*
 * Contract for setting checked and locked flags, with a listener for checked and active changes.
 */
package belvario.carpool.ride.share.ui.widgets;

interface Toggleable {
    void setChecked(boolean checked);

    void setLocked(boolean locked);

    interface ToggleListener {
        void onActiveChanged(boolean isActive);
        void onCheckedChanged(boolean isChecked);
    }
}
