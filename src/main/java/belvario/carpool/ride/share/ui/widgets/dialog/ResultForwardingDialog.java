/*
 * Delivers a dialog result with the fragment's target request code. When the dialog is nested, the
 * result goes to the parent fragment's onActivityResult; otherwise it goes to the activity if that
 * implements ActivityResultListener, and it is dropped if neither applies.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Intent;

import belvario.carpool.ride.share.ui.ActivityResultListener;
import belvario.carpool.ride.share.ui.components.BaseDialogFragment;

public class ResultForwardingDialog extends BaseDialogFragment {
    protected void forwardResult(int resultCode, Intent data) {
        if (getParentFragment() == null) {
            if (!(getActivity() instanceof ActivityResultListener)) {
                return;
            }
            ((ActivityResultListener) getActivity()).onActivityResult2(getTargetRequestCode(), resultCode, data);
            return;
        }
        getParentFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
    }
}
