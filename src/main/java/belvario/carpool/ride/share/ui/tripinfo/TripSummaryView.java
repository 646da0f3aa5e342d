/*
 * Declares the summary screen's two sides: calls made into the presenter for loading a summary and
 * navigating back, and the Listener through which results come back.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.Lifecycle;

public interface TripSummaryView extends Lifecycle {

void loadRideSummary(long tripId, long passengerId, long driverId);

void onBackNavigated();

void onBackPressed();

interface Listener {

void showDriverSummary();

void showPassengerSummary();

void showSummaryLoading();

void hideSummaryLoading();

}

}
