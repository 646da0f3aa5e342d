/*
 * Builds and shows the confirmation dialog about a profile photo without a face, with OK and
 * cancel buttons and no dismissal on an outside touch, under the tag face_confirmation and the
 * caller's request code.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.R;

public class FaceConfirmationDialogs {
    private static void show(Context context, FragmentManager fragmentManager, int requestCode) {
        // The title string is formatted with the emoji string as its argument.
        DialogFragment fragment = new DialogProvider.CancelableBuilder()
                .setTitle(context.getString(R.string.profile_no_face_confirmation_title, context.getString(R.string.emoji_unamused_face)))
                .setMessage(context.getString(R.string.profile_no_face_confirmation_message))
                .setOkButtonRes(R.string.profile_no_face_confirmation_action)
                .setCancelButtonRes(R.string.profile_no_face_confirmation_cancel)
                .setCanceledOnTouchOutside(false)
                .create();

        DialogProvider.showFragment(fragment, "face_confirmation", requestCode, fragmentManager);
    }

    /**
     * From a fragment the dialog goes into its child fragment manager; the activity overload below
     * uses the support fragment manager instead.
     */
    public static void show(Fragment fragment, int requestCode) {
        show(fragment.getContext(), fragment.getChildFragmentManager(), requestCode);
    }

    public static void show(FragmentActivity activity, int requestCode) {
        show(activity, activity.getSupportFragmentManager(), requestCode);
    }
}
