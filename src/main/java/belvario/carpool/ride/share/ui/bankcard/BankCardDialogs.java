/*
 * Shows the progress indicator and the bind and unbind confirmation dialogs for a fragment, and
 * turns the results that reach onActivityResult into events on three RxJava streams. Each show or
 * hide call is skipped once the FragmentManager held as activity is destroyed. Callers must
 * subscribe to the getters before a result arrives, since a PublishSubject does not replay earlier
 * values to late subscribers.
 */
package belvario.carpool.ride.share.ui.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BankCardDialogs {
    private final Fragment fragment;
    private final FragmentManager activity;
    private final PublishSubject<Boolean> bindResult;
    private final PublishSubject<Boolean> unbindResult;
    private final PublishSubject<Boolean> bindCancelled;

    public BankCardDialogs(Fragment fragment, FragmentManager activity) {
        this.fragment = fragment;
        this.activity = activity;
        unbindResult = PublishSubject.create();
        bindResult = PublishSubject.create();
        bindCancelled = PublishSubject.create();
    }

    // Request code 55 is the unbind dialog, 56 the bind dialog
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PublishSubject<Boolean> subject;

        // The outer switch splits on resultCode first: RESULT_OK with 55 feeds unbindResult and
        // with 56 feeds bindResult, while any other result code feeds bindCancelled only for 56;
        // every other combination, such as a cancelled unbind or an unknown request code, returns
        // without emitting.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 55:
                        subject = this.unbindResult;
                        break;
                    case 56:
                        subject = this.bindResult;
                        break;
                    default:
                        return;
                }
                break;

            default:
                if (requestCode != 56) return;
                subject = this.bindCancelled;
                break;
        }

        // The value is always TRUE, so subscribers act on the emission itself rather than its
        // content.
        subject.onNext(Boolean.TRUE);
    }

    void showProgress() {
        if (!activity.isDestroyed()) {
            ProgressDialogFragment.showDefault(activity);
        }
    }

    void hideProgress() {
        if (!activity.isDestroyed()) {
            ProgressDialogFragment.dismissIfShown(activity);
        }
    }

    /**
     * The request code given to show is the one onActivityResult later matches, so changing 55
     * here means changing it there too.
     */
    void showUnbindDialog() {
        if (!activity.isDestroyed()) {
            new DialogProvider.SimpleBuilder()
                    .setMessageRes(R.string.bank_card_unbind_dialog_message)
                    .setOkButtonRes(R.string.bank_card_unbind_dialog_button)
                    .setCancelButtonRes(android.R.string.cancel)
                    .show(fragment.getChildFragmentManager(), 55);
        }
    }


    public Observable<Boolean> getUnbindResult() {
        return unbindResult;
    }

    public Observable<Boolean> getBindResult() {
        return bindResult;
    }

    public Observable<Boolean> getBindCancelled() {
        return bindCancelled;
    }

    /**
     * The url is shown as the dialog message text, and the result for this dialog is matched in
     * onActivityResult under 56.
     */
    void showBindDialog(String url) {
        if (!activity.isDestroyed()) {
            new DialogProvider.SimpleBuilder()
                    .setMessage(url)
                    .setOkButtonRes(R.string.bank_card_bind_dialog_button)
                    .setCancelButtonRes(android.R.string.cancel)
                    .show(fragment.getChildFragmentManager(), 56);
        }
    }
}
