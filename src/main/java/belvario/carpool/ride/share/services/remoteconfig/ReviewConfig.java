/*
 * Declares remote rules for review text: a required switch and two minimum lengths.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ReviewConfig {

    long getNoTripTextMinLength();

    boolean isReviewTextRequired();

    long getReviewMinLen();
}
