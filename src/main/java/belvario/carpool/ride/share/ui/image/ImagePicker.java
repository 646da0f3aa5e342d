/*
 * Declares a lifecycle-aware component that starts an image pick with the given seat options, plus
 * a callback that receives the picked image's Uri.
 */
package belvario.carpool.ride.share.ui.image;

import android.net.Uri;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.SeatOptions;

public interface ImagePicker extends Lifecycle {
    void pickImage(SeatOptions pickConfig);

    public interface ImagePickListener {
        void onImagePicked(Uri imageUri);
    }
}
