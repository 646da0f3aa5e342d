/*
 * Holds three string resource ids, for title, message and button text. AvailableDialog.render
 * applies each one to its matching view.
 */
package belvario.carpool.ride.share.ui.profile.verification.available;

public class AvailableConfig {
    private final int titleRes;
    private final int messageRes;
    private final int buttonRes;

    public AvailableConfig(int titleRes, int messageRes, int buttonRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
