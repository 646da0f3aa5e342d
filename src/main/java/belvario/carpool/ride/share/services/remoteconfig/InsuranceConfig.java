/*
 * Exposes the insurance screen titles and whether insurance appears in search and in booking.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface InsuranceConfig {

    String getBookingInsuranceTitle();

    boolean isInsuranceSearchShown();

    boolean isInsuranceBookingShown();

    String getInsuranceSearchTitle();
}
