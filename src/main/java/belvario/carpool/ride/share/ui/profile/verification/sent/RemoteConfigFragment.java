/*
 * Shows the screen reached after a document is sent, hosting an info dialog whose title, text and
 * button label come from a DialogTextProvider. onAttach injects the presenter with this fragment
 * as its MessageListener. The presenter's onCreate then calls showMessage. A result for request
 * code 10 coming back from the dialog asks the presenter to retry.
 */
package belvario.carpool.ride.share.ui.profile.verification.sent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.verification.VerificationComponent;
import belvario.carpool.ride.share.di.profile.verification.remoteconfig.RemoteConfigModule;
import belvario.carpool.ride.share.services.remoteconfig.DialogTextProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

public class RemoteConfigFragment extends Fragment implements RemoteConfigView.MessageListener {
    RemoteConfigView presenter;

    @Override
    public void showMessage(DialogTextProvider dialogPhrases) {
        // Any earlier dialog under the same tag is removed synchronously with commitNow, so a
        // repeated call does not leave two dialogs showing.
        DialogFragment dialogForRemove = (DialogFragment) getChildFragmentManager().findFragmentByTag("dialog_tag");
        if (dialogForRemove != null){
            getChildFragmentManager().beginTransaction().remove(dialogForRemove).commitNow();
        }
        // Request code 10 ties the dialog's result to the check in onActivityResult, so the two
        // values must stay equal.
        DialogProvider.showFragment(new DialogProvider.InfoBuilder()
                .setTitle(dialogPhrases.getTitle())
                .setMessage(dialogPhrases.getText())
                .setOkText(dialogPhrases.getButtonText())
                .create(), "dialog_tag", 10, getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 10 triggers onRetry; resultCode and data are not examined.
        if (requestCode == 10){
            presenter.onRetry();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((VerificationComponent) ((Provider) getActivity()).get())
                .fragmentSubcomponentBuilder()
                .remoteConfigModule(new RemoteConfigModule(this))
                .build()
                .inject(this);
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
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
