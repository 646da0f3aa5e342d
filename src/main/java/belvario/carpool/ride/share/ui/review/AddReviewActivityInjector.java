/*
 * Puts the given review presenter into an AddReviewActivity's presenter field.
 */
package belvario.carpool.ride.share.ui.review;

public final class AddReviewActivityInjector {
  public static void injectPresenter(AddReviewActivity instance, ReviewPresenter presenter) {
    // A direct field write, so the field cannot be private.
    instance.presenter = presenter;
  }
}
