/*
 * Defines the contract between the trip price screen and its presenter. The view adds per-row
 * price updates, visibility toggles, row coloring and an edit dialog on top of the base price
 * view. The presenter receives row-indexed price reports, increase and decrease clicks, point
 * edits and point removals. Positions are adapter row indices.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;

public interface TripPricePresenter extends PricePresenter {
    interface TripPriceView extends PricePresenter.PriceView {
        void updatePrice(Price price, int position);

        void setContinueVisible(boolean visible);

        void setHeaderVisible(boolean visible);

        void setPointRed(int position);

        void setPointNormal(int position);

        void setPointLow(int position);

        void showEditDialog(int position);
    }

    void onPriceChanged(int position, Price price);

    void onIncrease(int position);

    void onTripPointRemoved();

    void onTripPointEdited(int position);

    void onDecrease(int position);
}
