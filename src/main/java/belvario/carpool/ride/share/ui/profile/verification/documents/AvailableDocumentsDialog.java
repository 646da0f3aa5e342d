/*
 * Shows a titled list dialog of the verification documents and forwards user actions to a
 * DocumentsPresenter. show builds the dialog through the nested factory and stores the
 * DocumentVerification in its arguments. onActivityCreated injects the presenter, reads those
 * arguments back and asks the presenter to load; the presenter answers through showDocuments,
 * which fills the list. returnResult passes the chosen position to the presenter before the base
 * class handles it, and both the negative action and cancellation report a cancel to the
 * presenter.
 */
package belvario.carpool.ride.share.ui.profile.verification.documents;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.ComponentBuilderSource;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.ReasonDialog;

import java.util.List;

/**
 * List dialog of the documents that can be sent for verification. documentsPresenter is set only in
 * onActivityCreated, so no callback may use it before that.
 */
public class AvailableDocumentsDialog extends ReasonDialog implements DocumentsPresenter.DocumentsView {
    DocumentsPresenter documentsPresenter;

    public static void show(FragmentManager fm, DocumentVerification documentVerification) {
        final DialogFragment availableDialog = new AvailableDocumentsDialogFactory()
                .setTitleRes(R.string.confirm_profile)
                .setMessageRes(R.string.allowed_documents)
                .setHasButtons(false)
                .create();
        Bundle arguments = new Bundle();
        // The key must match the one onActivityCreated reads; a dialog created without show has no
        // arguments and fails there.
        arguments.putParcelable("extra_documents", documentVerification);
        availableDialog.setArguments(arguments);
        DialogProvider.showFragment(availableDialog, "available_Doc_tag", -1, fm);
    }

    @Override
    public void onNegative() {
        super.onNegative();
        documentsPresenter.onCancel();
    }

    @Override public void showDocuments(List<ReasonItem> items) {
        super.setItems(items);
    }

    /**
     * dismissAllowingStateLoss does not throw when dismissal comes after the host has saved its
     * state, which plain dismiss would.
     */
    @Override public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override public void returnResult(int position) {
        documentsPresenter.onDocumentTypeSelected(position);
        super.returnResult(position);
    }

    /**
     * The parent fragment must implement Provider with get() returning a ComponentBuilderSource,
     * or the casts throw. Injection runs first so documentsPresenter is set before super and loadDocuments
     * use it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((ComponentBuilderSource) ((Provider<?>) getParentFragment()).get())
                .dialogSubcomponentBuilder().setView(this).build().inject(this);
        super.onActivityCreated(savedInstanceState);
        DocumentVerification documentVerification = getArguments().getParcelable("extra_documents");
        documentsPresenter.loadDocuments(documentVerification);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        documentsPresenter.onCancel();
    }

    /**
     * ListBuilder subclass whose createFragment returns a new AvailableDocumentsDialog, which show
     * then configures through the builder methods and create().
     */
    public static class AvailableDocumentsDialogFactory extends DialogProvider.ListBuilder {

        @Override protected DialogFragment createFragment() {
            return new AvailableDocumentsDialog();
        }
    }
}
