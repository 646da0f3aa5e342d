package belvario.carpool.ride.share.ui.complain;

import belvario.carpool.ride.share.base.Lifecycle;

import java.util.List;

/**
 * The presenter interface for the complain dialog.
 */
public interface ComplainPresenter extends Lifecycle {
    /**
     * Submits a complaint for the current complain type and the selected target.
     *
     * @param id      - id of the complained object
     * @param reason  - index of the selected reason
     * @param comment - comment for the reason
     */
    void submitComplaint(long id, int reason, String comment);

    /**
     * Loads targets for the current complain type.
     */
    void loadTargets();

    /**
     * Shows the message and closes the dialog.
     *
     * @param message - message to show
     */
    void showErrorAndClose(String message);

    /**
     * Selects a specific target.
     *
     * @param selectedTarget - selected target index
     */
    void selectTarget(int selectedTarget);

    /**
     * Closes the screen when a dialog was cancelled.
     */
    void onCancel();

    /**
     * Implemented by ComplainActivity. The presenter calls onTargetPicked before sending and
     * onReasonPicked only on success. Any out-of-range index, empty list or load error ends in
     * close().
     */
    interface ComplainScreen {
        /**
         * Called when a reason is chosen, before the complaint is sent.
         *
         * @param reason  - chosen reason id
         * @param comment - comment for the reason
         */
        void onTargetPicked(String reason, String comment);

        /**
         * Called when the complaint has been sent.
         *
         * @param reason  - chosen reason id
         * @param comment - comment for the reason
         */
        void onReasonPicked(String reason, String comment);

        /**
         * Show a list of reasons that may be selected.
         *
         * @param items        - item to show
         * @param targetObject - target for which reasons are displayed
         */
        void showReasons(List<String> items, String targetObject);

        /**
         * Shows the loading indicator screen.
         */
        void showLoading();

        /**
         * Hides loading indicator.
         */
        void hideLoading();

        /**
         * Show targets.
         *
         * @param items - item to show
         */
        void showTargets(List<String> items);

        /**
         * Close the dialog.
         */
        void close();

        /**
         * Shows a message that may be put in a Toast or similar.
         *
         * @param message - message to show.
         */
        void showMessage(String message);

        /**
         * Called with the id of the selected target.
         *
         * @param targetInfo - id of the selected target
         */
        void showTargetInfo(String targetInfo);
    }
}
