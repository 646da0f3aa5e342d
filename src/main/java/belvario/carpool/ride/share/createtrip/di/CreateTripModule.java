/*
 * Stores a boolean given at construction and builds a new TripEditState from it each time
 * provideCreateTripDelegate is called.
 */
package belvario.carpool.ride.share.createtrip.di;

import belvario.carpool.ride.share.ui.createtrip.TripEditState;

public class CreateTripModule {
    private final boolean createTripFlag;

    public CreateTripModule(boolean createTripFlag) {
        this.createTripFlag = createTripFlag;
    }

    TripEditState provideCreateTripDelegate() {
        return new TripEditState(createTripFlag);
    }
}
