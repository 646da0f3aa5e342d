/*
 * Builds the booking screen's objects: an analytics action factory labelled with a screen-name
 * string, a fixed PAY_RIDE location value, a new Router, a DefaultActivityRouter as the Navigator,
 * and a RouterLifecycleBinder that joins the last two.
 */
package belvario.carpool.ride.share.booking.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.analytics.factories.BookingActionFactory;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class BookingModule {
    BookingActionFactory provideBookingEvent(ResourceProvider provider){
        // The label is read from the booking_screen string resource through the provider, so it
        // follows whatever resources that provider has loaded.
        return new BookingActionFactory(provider.getString(R.string.booking_screen));
    }

    PromoCodeEventFactory.Where providePayRideWhere(){
        return PromoCodeEventFactory.Where.PAY_RIDE;
    }
    Router provideStore(){
        // Each call returns a new Router instance.
        return new Router();
    }

    Navigator provideCoordinator(android.support.v4.app.FragmentActivity fragmentManager, ChromeNavigator chromeNavigator){
        return new DefaultActivityRouter(fragmentManager, chromeNavigator);
    }

    RouterLifecycleBinder provideRouter(Router store, Navigator coordinator){
        return new RouterLifecycleBinder(store, coordinator);
    }
}
