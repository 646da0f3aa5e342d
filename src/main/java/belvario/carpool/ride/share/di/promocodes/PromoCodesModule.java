/*
 * Holds the construction steps for the promo codes screen's objects, which the factory classes in
 * this package call. It gives a fixed analytics Where value, a DefaultActivityRouter as the
 * Navigator and a new Router. It also builds a RouterLifecycleBinder joining a Router and a
 * Navigator, and a PresenterLifecycle around the PromocodesPresenter. The module keeps no state,
 * and each method apart from providePromoCodesWhere allocates a new object per call.
 */
package belvario.carpool.ride.share.di.promocodes;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.settings.promocodes.PromocodesPresenter;

public class PromoCodesModule {

    PromoCodeEventFactory.Where providePromoCodesWhere() {
        return PromoCodeEventFactory.Where.PROMO_CODES_SCREEN;
    }

    /**
     * Takes a FragmentActivity rather than a concrete activity and wraps it in DefaultActivityRouter.
     */
    Navigator providePromoCodesPresenter(FragmentActivity activity, ChromeNavigator router) {
        return new DefaultActivityRouter(activity, router);
    }

    RouterLifecycleBinder providePromoCodesInteractor(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    PresenterLifecycle providePromoCodesAdapter(PromocodesPresenter router) {
        return new PresenterLifecycle(router);
    }

    Router providePromoCodesState() {
        // Each call makes a new Router, unlike the subscriptions module, which fetches one from a
        // ScreenStore by key.
        return new Router();
    }
}
