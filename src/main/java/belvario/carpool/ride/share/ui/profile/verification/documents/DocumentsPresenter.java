/*
 * Contract between the document-choice dialog and its presenter: the dialog asks for a list,
 * reports the chosen row index and cancellation, and receives the labels through DocumentsView.
 */
package belvario.carpool.ride.share.ui.profile.verification.documents;

import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog;

import java.util.List;

public interface DocumentsPresenter {
    void loadDocuments(DocumentVerification documentVerification);

    void onDocumentTypeSelected(int position);

    void onCancel();

    interface DocumentsView {
        void showDocuments(List<ReasonDialog.ReasonItem> availableDocuments);
    }
}
