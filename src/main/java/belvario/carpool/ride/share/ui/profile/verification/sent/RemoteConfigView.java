/*
 * Lifecycle-aware presenter contract for the was-sent screen: the fragment reports a retry through
 * onRetry, and the presenter sends dialog texts back through MessageListener.
 */
package belvario.carpool.ride.share.ui.profile.verification.sent;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.services.remoteconfig.DialogTextProvider;

public interface RemoteConfigView extends Lifecycle {
    void onRetry();

    interface MessageListener{
        void showMessage(DialogTextProvider dialogPhrases);
    }
}
