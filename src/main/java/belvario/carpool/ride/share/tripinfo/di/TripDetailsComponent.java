/*
 * Passenger trip-details injection contract. Besides injecting TripInfoPassengerFragment, it
 * inherits the trip dialog provider, the component-builder source and the navigator provider. It
 * also hands out builders for the promo-code and plate view-group subcomponents, and its own
 * builder takes the fragment before build().
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.booking.di.PromoCodesViewGroupComponent;
import belvario.carpool.ride.share.plate.PlateViewGroupComponent;
import belvario.carpool.ride.share.di.verification.ComponentBuilderSource;
import belvario.carpool.ride.share.navigator.NavigatorProvider;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoPassengerFragment;

public interface TripDetailsComponent extends TripInfoSubcomponent, ComponentBuilderSource, NavigatorProvider {
    PromoCodesViewGroupComponent.PromoCodesViewGroupComponentBuilder getPaymentSubcomponent();
    PlateViewGroupComponent.Builder getRatingSubcomponent();

    void inject(TripInfoPassengerFragment fragment);

    interface TripDetailsComponentBuilder {

        TripDetailsComponentBuilder view(TripInfoPassengerFragment fragment);

        TripDetailsComponent build();
    }
}
