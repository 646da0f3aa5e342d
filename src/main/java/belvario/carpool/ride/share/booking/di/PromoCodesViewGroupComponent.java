/*
 * Declares the graph for the promo-code group view: its builder takes the group, the component
 * injects it, and it hands out builders for child PromoCodeView components.
 */
package belvario.carpool.ride.share.booking.di;

import belvario.carpool.ride.share.ui.booking.PromoCodesViewGroup;

public interface PromoCodesViewGroupComponent {


    interface PromoCodesViewGroupComponentBuilder {
        PromoCodesViewGroupComponentBuilder promoCodesViewGroup(PromoCodesViewGroup promoCodesViewGroup);
        PromoCodesViewGroupComponent build();
    }

    void inject(PromoCodesViewGroup promoCodesViewGroup);

    PromoCodeViewComponent.PromoCodeViewComponentBuilder promoCodeViewBuilder();

}
