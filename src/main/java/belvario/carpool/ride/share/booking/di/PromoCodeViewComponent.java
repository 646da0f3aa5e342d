/*
 * Declares the graph for one PromoCodeView: its builder takes the view, and the built component
 * injects into that same view.
 */
package belvario.carpool.ride.share.booking.di;

import belvario.carpool.ride.share.ui.booking.PromoCodeView;

public interface PromoCodeViewComponent {

    interface PromoCodeViewComponentBuilder {
        PromoCodeViewComponentBuilder promoCodeView(PromoCodeView promoCodeView);

        PromoCodeViewComponent build();
    }

    void inject(PromoCodeView promoCodeView);
}
