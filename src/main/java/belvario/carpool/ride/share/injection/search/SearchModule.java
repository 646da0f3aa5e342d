/*
 * Holds the TripSearchFragment the search screen is built around and turns it and other services
 * into the objects that the factories in this package hand out. Several methods build a new object
 * on each call, while getFragment returns the stored fragment and provideSearchWhere returns a
 * fixed constant. The calling factories reject null results.
 */
package belvario.carpool.ride.share.injection.search;

import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.remoteflags.SecondaryFlagSource;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.deeplink.SearchUrlBuilder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PromoCodeEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.SearchRequestFactory;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.components.NamedComponent;
import belvario.carpool.ride.share.ui.search.TripSearchFragment;

public class SearchModule {

    private final TripSearchFragment fragment;

    public SearchModule(TripSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always the SEARCH_FORM constant, regardless of the fragment or any other input.
     */
    PromoCodeEventFactory.Where provideSearchWhere() {
        return PromoCodeEventFactory.Where.SEARCH_FORM;
    }

    /**
     * The builder's domain comes from the deep_link_domain string resource rather than a constant
     * in code, and it is read again on each call.
     */
    public SearchUrlBuilder provideDeepLink(ResourceProvider resourceProvider) {
        return new SearchUrlBuilder(resourceProvider.getString(R.string.deep_link_domain));
    }

    public TripSearchFragment getFragment() {
        return fragment;
    }

    /**
     * A new NamedComponent is created per call, labelled with the fixed name
     * SearchRequestFragment.
     */
    public ComponentBase provideSearchRequestComponent() {
        return new NamedComponent("SearchRequestFragment");
    }

    /**
     * Wraps the tracker and the request factory in a new ComponentView each time.
     */
    public ComponentBase provideSearchRequestView(
            AnalyticsTracker analyticsTracker,
            SearchRequestFactory searchRequestFactory
    ) {
        return new ComponentView(analyticsTracker, searchRequestFactory);
    }


    /**
     * Routing is driven by the arguments: the object returned by FragmentArgs.getRouter creates
     * the Router for the given activity.
     */
    public Router provideSearchNavigator(FragmentArgs fragmentArgs, FragmentActivity activity) {
        return fragmentArgs.getRouter().createRouter(activity);
    }

    /**
     * Reads the fragment passed in rather than the stored field, and wraps its arguments in a new
     * FragmentArgs.
     */
    public FragmentArgs provideSearchArguments(final TripSearchFragment fragment) {
        return new FragmentArgs(fragment.getArguments());
    }

    public FlagSource provideSearchInteractor(
            RemoteConfig remoteConfigProvider
    ) {
        // Only the ride config part of RemoteConfig reaches the SecondaryFlagSource.
        return new SecondaryFlagSource(remoteConfigProvider.getRideConfig());
    }

}
