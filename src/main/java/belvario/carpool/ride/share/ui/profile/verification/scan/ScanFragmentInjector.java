/*
 * Assigns the presenter into the fragment's package-private field during injection.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

public final class ScanFragmentInjector {
  public static void injectPresenter(CameraScanFragment instance, ScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
