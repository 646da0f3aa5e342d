/*
 * Holds the construction rules for the trip list screen. FragmentArgs wrap the fragment's
 * arguments, and the Router is created for the activity by whatever getRouter on those args
 * returns. Two string resources name the screen and the repeat dialog for the analytics event
 * factories. The mappers form a chain: a TripLabelFormatter feeds ProfileViewMapper, that feeds
 * PassengerTripMapper, and that feeds TripListMapper, so each one must be available before the
 * next.
 */
package belvario.carpool.ride.share.di.mytrips;

import android.support.v4.app.FragmentActivity;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.Destination;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DatesEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.mytrips.MyTripsListFragment;
import belvario.carpool.ride.share.ui.mytrips.mapping.PassengerTripMapper;
import belvario.carpool.ride.share.ui.mytrips.mapping.ProfileViewMapper;
import belvario.carpool.ride.share.ui.mytrips.mapping.TripListMapper;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

public class MyTripsModule {


    /**
     * The module adds no logic of its own here; it passes the activity to createRouter on the
     * object that args.getRouter returns and returns that result.
     */
    public Router provideAdapter(FragmentArgs args, FragmentActivity activity) {
        return args.getRouter().createRouter(activity);
    }

    public FragmentArgs provideArgs(MyTripsListFragment fragment) {
        return new FragmentArgs(fragment.getArguments());
    }

    /**
     * Reads the my_trips_screen string and gives it to a new TripActionFactory; provideTripItem
     * takes a TripActionFactory of this type.
     */
    public TripActionFactory provideScreenName(ResourceProvider provider) {
        return new TripActionFactory(provider.getString(R.string.my_trips_screen));
    }

    public DatesEventFactory provideRepeatDialogName(ResourceProvider provider) {
        return new DatesEventFactory(provider.getString(R.string.repeat_trip_suggest_dialog));
    }

    /**
     * First link of the mapper chain: the formatter is wrapped in a new ProfileViewMapper on each
     * call.
     */
    public ProfileViewMapper provideTripsPresenter(TripLabelFormatter formatter) {
        return new ProfileViewMapper(formatter);
    }

    public TripListMapper provideTripsController(PassengerTripMapper adapter) {
        return new TripListMapper(adapter);
    }

    /**
     * Middle link: it consumes the ProfileViewMapper from provideTripsPresenter and produces the
     * input that provideTripsController needs.
     */
    public PassengerTripMapper provideTripsAdapter(ProfileViewMapper presenter) {
        return new PassengerTripMapper(presenter);
    }

    /**
     * Returns a new ComponentView, typed as ComponentBase, built from the tracker and the
     * TripActionFactory that carries this screen's name.
     */
    public ComponentBase provideTripItem(AnalyticsTracker tracker, TripActionFactory factory) {
        return new ComponentView(tracker, factory);
    }

    /**
     * The navigator is whatever Destination.create returns, typed as RouterProvider.
     */
    public RouterProvider provideNavigator() {
        return Destination.create();
    }
}
