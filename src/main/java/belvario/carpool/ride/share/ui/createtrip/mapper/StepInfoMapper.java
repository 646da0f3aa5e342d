/*
 * Maps each EditTripStep to the navigation Screen that displays it, using the Screens factory
 * methods, and keeps no state.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

public class StepInfoMapper {

    /**
     * Nine steps are handled, and any other constant reaches the default and throws
     * IllegalArgumentException. A new enum value therefore needs a case here before it can be
     * navigated to. A null step throws NullPointerException from the switch itself.
     */
    public Screen toStepInfo(EditTripStep step) {
        switch (step) {
            case POINTS:
                return Screens.createTripPointsScreen();
            case PRICE:
                return Screens.createTripPriceScreen();
            case PAYMENT:
                // PAYMENT resolves to the edit-payment screen rather than to a createTrip screen.
                return Screens.editTripPaymentScreen();
            case DETAILS:
                return Screens.createTripDetailsScreen();
            case DESCRIPTION:
                return Screens.createTripDescriptionScreen();
            case CARS:
                return Screens.createTripCarsScreen();
            case ADD_CAR:
                return Screens.addCarScreen();
            case EDIT_CAR:
                return Screens.editCarScreen();
            case CONFIRMATION:
                return Screens.createTripConfirmationScreen();
            default:
                throw new IllegalArgumentException("Wrong value for mapper: " + step);
        }
    }
}
