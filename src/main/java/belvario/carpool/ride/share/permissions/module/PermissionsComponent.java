/*
 * Injector for ImagePickerFragment that also exposes an ErrorComponent. Its builder takes the
 * fragment through a method named activity before build.
 */
package belvario.carpool.ride.share.permissions.module;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.services.images.ImagePickerFragment;

public interface PermissionsComponent {

    void inject(ImagePickerFragment fragment);

    ErrorComponent getErrorHandler();

    interface Builder {
        Builder activity(ImagePickerFragment fragment);

        PermissionsComponent build();
    }
}
