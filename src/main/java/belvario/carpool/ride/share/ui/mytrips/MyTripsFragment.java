/*
 * Hosts the my-trips tab as a nested navigation stack and defines the argument bundle that its
 * list screen is started with. onCreate builds a MyTripsNavigator over the child fragment manager
 * and this fragment's container. onResume and onPause attach and detach it on the router that the
 * tab destination creates. When the view is first created with an empty container, the starter
 * replaces the stack's screen with the my-trips screen. The navigator turns that screen into a
 * MyTripsListFragment carrying this fragment's arguments, while back at the root, messages and
 * replace or forward commands go to the outer router from the service locator.
 */
package belvario.carpool.ride.share.ui.mytrips;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.MessageResult;
import belvario.carpool.ride.share.services.logging.Logger;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.UrlValidator;

public class MyTripsFragment extends BaseFragment {

    public static String EXTRA_SHARE_TRIP_MODEL = "extra_share_trip_model";
    public static String EXTRA_ACTION = "extra_action";
    public static String EXTRA_TRIP_ID = "extra_trip_id";

    private Navigator navigatorHolder;
    private MyTripsStarter starter;

    private Router router;

    private RouterProvider tab;

    public static Fragment newInstance(Bundle arguments) {
        Fragment fragment = new MyTripsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A null bundle and a missing or null entry both give MyTripsAction.NONE, so callers never get
     * null.
     */
    static MyTripsAction getAction(Bundle bundle) {
        if (bundle == null) {
            return MyTripsAction.NONE;
        }
        MyTripsAction action = (MyTripsAction) bundle.getSerializable(EXTRA_ACTION);
        return action == null ? MyTripsAction.NONE : action;
    }

    /**
     * A null bundle gives -1, whereas a non-null bundle that lacks the key gives 0.
     */
    static long getTripId(Bundle bundle) {
        if (bundle == null) {
            return -1;
        }
        return bundle.getLong(EXTRA_TRIP_ID, 0);
    }

    /**
     * Returns TripCriteria.EMPTY when there is no bundle or no parcel, matching createArguments,
     * which omits the parcel for EMPTY.
     */
    static TripCriteria getShareTripModel(Bundle bundle) {
        if (bundle == null) {
            return TripCriteria.EMPTY;
        }
        TripCriteria criteria = bundle.getParcelable(EXTRA_SHARE_TRIP_MODEL);
        return criteria == null ? TripCriteria.EMPTY : criteria;
    }

    public static Bundle createArguments(MyTripsAction action, long tripId) {
        return createArguments(action, tripId, TripCriteria.EMPTY);
    }

    public static Bundle createArguments(MyTripsAction action, TripCriteria criteria) {
        return createArguments(action, -1, criteria);
    }

    private static Bundle createArguments(MyTripsAction action, long tripId, TripCriteria criteria) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ACTION, action);
        args.putLong(EXTRA_TRIP_ID, tripId);
        // This is a reference comparison with the EMPTY sentinel, so only a non-EMPTY criteria is
        // stored. getShareTripModel hands back the same EMPTY sentinel when the key is absent.
        if (criteria != TripCriteria.EMPTY) {
            args.putParcelable(EXTRA_SHARE_TRIP_MODEL, criteria);
        }
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = NamedDestination.forName("my_trips");
        router = ServiceLocator.from(getContext()).get(Router.class);
        // The application context must implement Provider<ApplicationComponent>; otherwise this
        // cast throws ClassCastException.
        ApplicationComponent component = ((Provider<ApplicationComponent>) getContext().getApplicationContext()).get();
        Logger logger = component.getErrorReporter();
        ChromeNavigator chromeNavigator = new ChromeNavigator(getContext(), new UrlValidator(), logger);
        navigatorHolder = new MyTripsNavigator(getContext(), chromeNavigator,
                getChildFragmentManager(), R.id.container);
        starter = new DefaultMyTripsStarter(getNavigator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the attach in onResume, so navigatorHolder is attached only while this
        // fragment is resumed.
        getNavigator().getNavigator().detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigator().getNavigator().attach(navigatorHolder);
    }

    /**
     * Asks the tab for a router on every call; the starter and the pause/resume pair each use the
     * router it returns.
     */
    private Router getNavigator() {
        return tab.createRouter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.support.v4.view.ViewCompat.requestApplyInsets(getView());
        // A child already in the container means the fragment manager restored it after
        // recreation, so the list screen is started only once.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            starter.showMyTrips();
        }
    }

    class MyTripsNavigator extends FragmentRouterBase {

        MyTripsNavigator(Context context, ChromeNavigator navigator, FragmentManager fragmentManager, int containerId) {
            super(context, navigator, fragmentManager, containerId);
        }

        @Override
        protected Fragment createFragment(Screen screen) {
            switch (screen.getName()) {
                case "my_trips":
                    // The list gets this host's arguments plus the tab, so the action, trip id and
                    // criteria passed in reach its presenter.
                    return MyTripsListFragment.newInstance(MyTripsFragment.this.getArguments(), tab);
                default:
                    return null;
            }
        }

        @Override
        protected void onBackAtRoot() {
            // Back at the root of the nested stack is passed on to the outer router.
            router.back();
        }

        @Override
        public void navigate(MessageResult result) {
            // Handled by the base navigator first, then also shown as a message via the outer
            // router.
            super.navigate(result);
            router.showMessage(result.getMessage());
        }

        @Override
        protected boolean handleReplace(Screen screen) {
            router.navigateTo(screen);
            return true;
        }

        @Override
        protected boolean handleForward(Screen screen) {
            router.replaceScreen(screen);
            return true;
        }

    }
}
