/*
 * Assigns a presenter to the fragment's package-private presenter field.
 */
package belvario.carpool.ride.share.ui.phone;

public final class PhoneVerificationPresenterInjector {

  public static void injectPresenter(PhoneVerificationFragment instance, PhoneNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
