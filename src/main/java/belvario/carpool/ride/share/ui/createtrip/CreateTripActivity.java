/*
 * Contract for a host screen that accepts a title and subtitle pair.
 */
package belvario.carpool.ride.share.ui.createtrip;

public interface CreateTripActivity {

    void setTitles(final String title, final String subtitle);
}
