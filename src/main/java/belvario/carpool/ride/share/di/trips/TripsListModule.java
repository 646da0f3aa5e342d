/*
 * Holds the values and builders behind the trips list provider classes in this package. Each
 * provider calls one of these package-private methods, passing in whatever it fetched from its own
 * Providers. Analytics event objects are built from string resources looked up through the given
 * ResourceProvider. The Router and the LocationPresenter are created anew on each call.
 */
package belvario.carpool.ride.share.di.trips;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEditEvents;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.SubscriptionEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.location.LocationPresenter;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.trips.TripsFragment;
import belvario.carpool.ride.share.ui.trips.model.Search;

/**
 * Per-screen bindings for the trips list. The search, promo flag and RouterProvider are fixed at
 * construction and handed out unchanged.
 */
public class TripsListModule {

    /**
     * getView returns this field as is, so a null given to the constructor surfaces as a
     * NullPointerException in TripsListViewProvider.
     */
    private final Search view;
    private final RouterProvider permissionHelper;
    private final boolean promoEnabled;

    public TripsListModule(Search view, boolean promoEnabled, RouterProvider permissionHelper) {
        this.view = view;
        this.promoEnabled = promoEnabled;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Always returns the SEARCH_RESULT member, whatever was passed to the constructor.
     */
    PromoCodeEventFactory.Where provideSearchResultWhere() {
        return PromoCodeEventFactory.Where.SEARCH_RESULT;
    }

    Search getView() {
        return view;
    }

    boolean isPromoEnabled() {
        return promoEnabled;
    }

    /**
     * Resolves the trips list screen string through the given provider at call time and wraps it
     * in a new SubscriptionEvents.
     */
    SubscriptionEvents provideTripsListEvent(ResourceProvider provider) {
        return new SubscriptionEvents(provider.getString(R.string.trips_list_screen));
    }

    ProfileEditEvents provideSubscribeEvent(ResourceProvider provider) {
        return new ProfileEditEvents(provider.getString(R.string.subscribe_add_email));
    }

    /**
     * Only wires the five collaborators, in this order, into a new LocationPresenter; the declared
     * return type keeps that concrete class hidden from consumers.
     */
    LocationView provideTripsListPresenter(LocationView.PermissionView navigator,
                                           PermissionGateway permissionGateway,
                                           ExceptionHandler exceptionHandler,
                                           AnalyticsTracker impl,
                                           PermissionFactory factory) {
        return new LocationPresenter(navigator, permissionGateway, exceptionHandler, impl, factory);
    }

    Router provideLocationPermission(TripsFragment fragment) {
        // The Router is built by the RouterProvider from the constructor, using the fragment's
        // context as it is when this runs.
        return permissionHelper.createRouter(fragment.getContext());
    }

    PermissionFactory provideGeoPermissionsEvent(ResourceProvider provider) {
        // The first argument comes from the geo permissions dialog resource; the second is always
        // the literal "search_result".
        return new PermissionFactory(provider.getString(R.string.geo_system_permissions_dialog), "search_result");
    }

}
