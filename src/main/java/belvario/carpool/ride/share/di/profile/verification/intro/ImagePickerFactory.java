/*
 * Supplies the ImagePicker.ImagePickListener for the intro screen. It fetches an intro
 * PassportFragment from its provider and passes it to IntroModule.provideImagePicker, which
 * returns that same fragment as the listener.
 */
package belvario.carpool.ride.share.di.profile.verification.intro;

import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.verification.intro.PassportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePickerFactory implements Factory {
  private final IntroModule module;

  private final Provider<PassportFragment> viewProvider;

  public ImagePickerFactory(IntroModule module, Provider<PassportFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static ImagePickerFactory create(IntroModule module, Provider<PassportFragment> viewProvider) {
    return new ImagePickerFactory(module, viewProvider);
  }

  public ImagePicker.ImagePickListener provideImagePicker() {
    // The listener is whichever fragment the provider gives, not the view stored in the module. A
    // null fragment makes checkNotNull throw.
    return Preconditions.checkNotNull(module.provideImagePicker(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideImagePicker();
  }
}
