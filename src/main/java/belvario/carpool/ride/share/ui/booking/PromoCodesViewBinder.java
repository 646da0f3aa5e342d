/*
 * Sets the list presenter on a PromoCodesViewGroup by writing its package-visible field directly.
 */
package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.PlateListPresenter;

public final class PromoCodesViewBinder {

    public static void setPresenter(PromoCodesViewGroup view, PlateListPresenter<ServiceItem> presenter) {
        view.presenter = presenter;
    }
}
