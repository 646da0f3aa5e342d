/*
 * Shows a progress dialog while the document passed in its arguments is sent, handing the work to
 * an injected presenter. onAttach injects the presenter before onCreate runs, so every later
 * lifecycle callback can forward to it. onStart then passes the document to the presenter, which
 * closes this dialog through Dismisser once the send finishes or fails.
 */
package belvario.carpool.ride.share.ui.profile.verification.send;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;

public class SendDocumentDialog extends ProgressDialogFragment implements SendDocumentContract.Dismisser {
    SendDocumentContract presenter;

    private ProfileDocument getDocument() {
        // Reads the document under the same key that createArguments writes. Arguments must
        // already be set, as DocumentNavigator does, or getArguments returns null.
        return getArguments().getParcelable("ext_passport");
    }

    public static Bundle createArguments(ProfileDocument document){
        Bundle bundle = new Bundle();
        bundle.putParcelable("ext_passport", document);
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((VerificationComponent) ((Provider) getActivity()).get())
                .formSubcomponentBuilder()
                .sendDocumentDialog(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // Runs on every start, so a dialog started again after onStop asks for the document to be
        // sent again.
        presenter.showDocument(getDocument());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
