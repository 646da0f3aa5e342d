package belvario.carpool.ride.share.ui.booking;

import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.ui.plate.PlateListPresenter;

/**
 * Writes the promo code slider's presenter; PromoCodesViewGroupComponent.inject calls it.
 */
public final class PromoCodesViewGroupMembersInjector {
    public static void injectPresenter(PromoCodesViewGroup instance, PlateListPresenter<ServiceItem> presenter) {
        instance.presenter = presenter;
    }
}
