/*
 * Supplies the ImagePicker.ImagePickListener binding by passing the RegistrationActivity from its
 * provider through RegistrationModule.provideImagePicker, which returns that same activity. get()
 * forwards to getImagePicker.
 */
package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePickerFactory implements Factory {
  private final RegistrationModule module;

  private final Provider<RegistrationActivity> activityProvider;

  public ImagePickerFactory(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public ImagePicker.ImagePickListener getImagePicker() {
    // No new listener is made, because the result is the activity itself, so RegistrationActivity
    // must keep implementing ImagePicker.ImagePickListener. A null activity throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideImagePicker(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getImagePicker();
  }

  public static ImagePickerFactory create(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    return new ImagePickerFactory(module, activityProvider);
  }
}
