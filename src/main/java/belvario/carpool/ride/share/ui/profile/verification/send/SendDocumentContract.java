/*
 * Contract between the send dialog and its presenter: the presenter receives the document and
 * cancel events, and closes the dialog through Dismisser.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.ProfileDocument;

public interface SendDocumentContract extends Lifecycle{
    void showDocument(ProfileDocument document);
    void onCancel();

    interface Dismisser{
        void dismiss();
    }
}
