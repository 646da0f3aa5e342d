/*
 * Declares the dependency graph contract for the promo codes screen. A MyPromocodesActivity goes
 * to Builder.activity, and build then yields the component. The component injects an activity and
 * exposes an error handler, a RouterLifecycleBinder, a PresenterLifecycle and a builder for
 * PromoCodeViewComponent.
 */
package belvario.carpool.ride.share.di.promocodes;

import belvario.carpool.ride.share.booking.di.PromoCodeViewComponent;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.promocodes.MyPromocodesActivity;

public interface PromoCodesComponent {


    PromoCodeViewComponent.PromoCodeViewComponentBuilder getSubcomponentBuilder();


    //
    // Requirements
    //

    void inject(MyPromocodesActivity myPromocodesActivity);
    ErrorComponent getExceptionHandler();
    RouterLifecycleBinder getInteractor();
    PresenterLifecycle getAdapter();

    //
    // Builder
    //

    interface Builder {

        Builder activity(MyPromocodesActivity activity);


        PromoCodesComponent build();
    }
}
