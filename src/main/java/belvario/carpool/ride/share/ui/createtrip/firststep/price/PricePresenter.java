/*
 * Contract between the price step of trip creation and its screen. The presenter loads a trip, its
 * price or another price, and the view shows the trip, the price, its volume band, errors and a
 * loading state.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.price;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

public interface PricePresenter extends Lifecycle {

    void loadPrice();

    void loadPriceAndVolume();

    void reloadPrice();

    void loadPreviousPrice();

    interface PriceView {

        void showTrip(TripOffer trip);

        void showHighPrice();

        void showMediumPrice();

        void showLowPrice();

        void showNoPrice();

        void showError(EmptyView.Type type);

        void showLoading(boolean show);

        void showPrice(Price price);
    }

}
