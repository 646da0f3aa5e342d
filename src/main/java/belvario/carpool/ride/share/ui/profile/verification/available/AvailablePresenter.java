package belvario.carpool.ride.share.ui.profile.verification.available;

/**
 * Contract between the availability dialog and its presenter. The view reports lifecycle events
 * and clicks, and the presenter renders the config and dismisses the view.
 */
public interface AvailablePresenter {
    void trackDialogShown();

    void onContinueClicked();

    void onViewStarted();

    void onCancel();

    interface AvailableView {
        void render(AvailableConfig config);

        void dismiss();
    }
}
