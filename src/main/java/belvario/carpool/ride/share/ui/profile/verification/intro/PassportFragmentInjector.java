/*
 * Static setters that assign a PassportPresenter and an ImagePicker to the package-private fields
 * of a PassportFragment from outside the class.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import belvario.carpool.ride.share.ui.image.ImagePicker;

public final class PassportFragmentInjector {

  public static void injectPresenter(PassportFragment target, PassportPresenter object) {
    target.presenter = object;
  }

  public static void injectImagePicker(PassportFragment target, ImagePicker object) {
    target.imagePicker = object;
  }
}
