/*
 * Builds the passenger trip screen's analytics helpers from a ResourceProvider. The dialog event
 * factories are fixed to their RIDE source, and the promo-code source is Where.RIDE. The ask-car
 * events use the "AskCar" label, and the booking-action factory gets the trip_details_screen
 * string.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class TripDetailsModule {

    AddTooDialogEventFactory createAddTooDialogEventFactory(ResourceProvider resources) {
        return new AddTooDialogEventFactory(resources, AddTooDialogEventFactory.From.RIDE);
    }

    /**
     * A constant value that needs no resources.
     */
    PromoCodeEventFactory.Where getPromoCodeSource() {
        return PromoCodeEventFactory.Where.RIDE;
    }

    TripDetailsEvents createAskCarEventFactory(ResourceProvider resources) {
        return new TripDetailsEvents(resources, "AskCar");
    }

    InfoDialogEventFactory createInfoDialogEventFactory(ResourceProvider resources) {
        return new InfoDialogEventFactory(resources, InfoDialogEventFactory.From.RIDE);
    }

    /**
     * The screen name is looked up once, at creation, and the factory receives only the resulting
     * string.
     */
    BookingActionFactory createTripDetailsEventFactory(ResourceProvider resources) {
        return new BookingActionFactory(resources.getString(R.string.trip_details_screen));
    }

    CommonDialogFactory createTripDetailsTracker(ResourceProvider resources) {
        return new CommonDialogFactory(resources);
    }
}
