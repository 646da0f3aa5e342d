/*
 * Assigns the three injected fields of TripPriceFragment through static setters. It can reach them
 * because the fields are package-private and this class is in the same package. Each method only
 * assigns the value it is given, with no check.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.ui.createtrip.SecondStepView;

public final class TripPriceFragmentInjector {
    /**
     * Sets the value of {@link belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment#navigator}.
     */
    public static void injectNavigator(TripPriceFragment instance, CreateTripView navigator) {
        // Whatever value is passed, including null, becomes the fragment's navigator.
        instance.navigator = navigator;
    }

    /**
     * Sets the value of {@link belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment#tripFlow}.
     */
    public static void injectTripFlow(TripPriceFragment instance, SecondStepView tripFlow) {
        instance.tripFlow = tripFlow;
    }

    /**
     * Sets the value of {@link belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment#presenter}.
     */
    public static void injectPresenter(TripPriceFragment instance, TripPricePresenter presenter) {
        instance.presenter = presenter;
    }

}
