/*
 * Holds the checked and locked flags and reports two values after each change: checked as it is,
 * and active as checked or locked. For example, locked true and checked false gives
 * onCheckedChanged(false), then onActiveChanged(true).
 */
package belvario.carpool.ride.share.ui.widgets;

public class ToggleState implements Toggleable {

    private boolean checked;
    private boolean locked;

    private final ToggleListener listener;

    ToggleState(ToggleListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        listener.onCheckedChanged(checked);
        listener.onActiveChanged(checked || locked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyListener();
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyListener();
    }
}
