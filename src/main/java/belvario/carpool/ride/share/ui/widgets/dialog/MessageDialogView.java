/*
 * Contract for the message dialog: subscribe() starts loading, and each text then arrives through
 * one ContentListener setter.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import belvario.carpool.ride.share.base.Lifecycle;

public interface MessageDialogView extends Lifecycle {
    interface ContentListener {
        void setTitle(String text);

        void setMessage(String text);

        void setPositiveText(String text);

        void setNegativeText(String text);
    }

    void subscribe();
}
