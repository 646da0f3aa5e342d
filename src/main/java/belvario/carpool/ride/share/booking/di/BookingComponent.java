/*
 * Declares the booking screen's graph: its builder takes the BookingActivity, and the built
 * component injects it and exposes the error handler, the router binder and a builder for the
 * promo-code child graph.
 */
package belvario.carpool.ride.share.booking.di;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.booking.BookingActivity;

public interface BookingComponent {

    interface BookingComponentBuilder {
        BookingComponentBuilder bookingActivity(BookingActivity activity);

        BookingComponent build();
    }

    void inject(BookingActivity activity);

    ErrorComponent errorHandler();

    RouterLifecycleBinder bookingRouter();

    PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder promoCodesViewGroupBuilder();
}
