/*
 * Offers a list of image sources, camera first when the device has one and then gallery, and
 * reports the pick as RESULT_OK with a boolean camera extra or as RESULT_CANCELED. The Builder
 * writes the items and the camera flag into the arguments; onCreate reads the flag back and builds
 * the presenter, which maps each tapped position to a callback here. Every callback forwards its
 * result through the inherited forwardResult.
 */
package belvario.carpool.ride.share.ui.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import belvario.carpool.ride.share.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSourceDialog extends ReasonDialog implements ImageSourceChoice.ChoiceCallback {
    public static final String EXTRA_IMAGE_SOURCE_IS_CAMERA =
            "belvario.carpool.ride.share.ui.widgets.dialog.ImageSourceDialog.EXTRA_IMAGE_SOURCE_IS_CAMERA";
    private static final String HAS_CAMERA = "has_camera";

    private ImageSourceChoice imageSourceChoice;

    private void createPresenter(boolean hasCamera) {
        imageSourceChoice = new ImageSourcePresenter(this, hasCamera);
    }

    @Override
    public void onCameraChosen() {
        // Dismissing first is harmless: the presenter already marked the choice, so the resulting
        // onDismiss does not also send a cancel.
        dismissAllowingStateLoss();

        final Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_SOURCE_IS_CAMERA, true);
        forwardResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onGalleryChosen() {
        dismissAllowingStateLoss();

        final Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_SOURCE_IS_CAMERA, false);
        forwardResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void cancel() {
        forwardResult(Activity.RESULT_CANCELED, new Intent());
    }

    @Override
    public void returnResult(int position) {
        imageSourceChoice.onChoice(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // A missing flag means no camera, so position 0 is then read as gallery.
        final boolean hasCamera = arguments.containsKey(HAS_CAMERA) ? arguments.getBoolean(HAS_CAMERA) : false;
        createPresenter(hasCamera);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The presenter sends a cancel here only if no item was tapped.
        imageSourceChoice.onDismiss();
    }

    public static class Builder extends DialogProvider.ListBuilder {

        private final Context context;
        private final boolean hasCamera;

        public Builder(Context context, boolean hasCamera) {
            this.context = context;
            this.hasCamera = hasCamera;
        }

        /**
         * Camera goes first so that position 0 is the camera whenever hasCamera is true, matching
         * the presenter's mapping; without a camera the list is just gallery.
         */
        private List<String> getActions() {
            List<String> actions = new ArrayList<>();
            if(hasCamera){
                actions.add(context.getString(R.string.image_source_camera));
            }
            actions.add(context.getString(R.string.image_source_gallery));
            return actions;
        }

        @Override
        protected DialogFragment createFragment() {

            return new ImageSourceDialog();
        }

        @Override
        protected Bundle buildArguments() {
            setHasButtons(false);
            setItems(getActions());

            final Bundle arguments = super.buildArguments();

            arguments.putBoolean(HAS_CAMERA, hasCamera);

            return arguments;
        }
    }
}
