/*
 * Defines the price-screen injection contract; unlike the points builder, this Builder accepts
 * only the TripPriceFragment and takes no module.
 */
package belvario.carpool.ride.share.di.createtrip.price;

import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment;

public interface PriceComponent {

    void inject(TripPriceFragment fragment);

    ComponentView getView();

    interface Builder {
        Builder withView(TripPriceFragment view);

        PriceComponent build();
    }

}
