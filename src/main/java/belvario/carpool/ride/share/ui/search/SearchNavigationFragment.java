/*
 * Hosts the search flow's own navigation stack, showing its screens as child fragments inside
 * R.id.container. onCreate builds a router for the "search" scope (searchStore), fetches an outer
 * Router from ServiceLocator (searchRouter), and creates a SearchScreenFactory as the navigator.
 * That navigator is attached to searchStore only between onResume and onPause. When the view is
 * first created with an empty container, DefaultSearchRestorer seeds the stack from the fragment
 * arguments. The inner factory maps screen names to fragments and forwards replace commands and
 * messages to the outer router.
 */
package belvario.carpool.ride.share.ui.search;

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
import belvario.carpool.ride.share.ui.components.NamedComponent;
import belvario.carpool.ride.share.ui.trips.TripsFragment;
import belvario.carpool.ride.share.util.ServiceLocator;
import belvario.carpool.ride.share.util.UrlValidator;

public class SearchNavigationFragment extends BaseFragment {


    /**
     * The SearchScreenFactory built in onCreate, attached to searchStore's navigator while
     * resumed.
     */
    private Navigator navigation;
    /**
     * Router for the "search" scope; the restorer drives it when seeding the stack.
     */
    private Router searchStore;
    /**
     * Outer router that receives replace commands and messages forwarded by the factory.
     */
    private Router searchRouter;
    private SearchRestorer restorer;
    /**
     * Passed into each child fragment's arguments so they work against the same "search" scope.
     */
    private RouterProvider searchScope;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new SearchNavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        addComponent(new NamedComponent("SearchFragment"));
        super.onCreate(savedInstanceState);
        searchScope = NamedDestination.forName("search");
        searchStore = searchScope.createRouter(getContext());
        searchRouter = ServiceLocator.from(getContext()).get(Router.class);
        // Requires the application context to implement Provider with get() returning an
        // ApplicationComponent; otherwise these casts throw ClassCastException.
        Logger errorReporter =  ((ApplicationComponent) ((Provider) getContext().getApplicationContext()).get()).getErrorReporter();
        ChromeNavigator chromeNavigator = new ChromeNavigator(getContext(), new UrlValidator(), errorReporter);
        // The child fragment manager keeps the flow's screens nested inside this fragment rather
        // than the activity.
        navigation = new SearchScreenFactory(getContext(), chromeNavigator, getChildFragmentManager(), R.id.container);
        restorer = new DefaultSearchRestorer(searchStore);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, searchStore has no navigator from this fragment
        // attached.
        searchStore.getNavigator().detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchStore.getNavigator().attach(navigation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.support.v4.view.ViewCompat.requestApplyInsets(this.getView());
        // Restore the initial screens only when the container is still empty
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            // After a configuration change the child fragment manager brings back the container's
            // fragment itself, so restoring again would stack duplicate screens.
            restorer.restore(getArguments());
        }

    }

    /**
     * An inner, non-static class so it can reach searchRouter and searchScope of the enclosing
     * fragment.
     */
    class SearchScreenFactory extends FragmentRouterBase {

        SearchScreenFactory(Context context, ChromeNavigator chromeNavigator, FragmentManager supportFragmentManager, int containerId) {
            super(context, chromeNavigator, supportFragmentManager, containerId);
        }

        @Override
        public void navigate(MessageResult text) {
            // The base handling runs first, then the message text is also shown through the outer
            // router.
            super.navigate(text);
            searchRouter.showMessage(text.getMessage());
        }

        @Override
        protected Fragment createFragment(Screen screen) {
            // "search_request" maps to the form screen and "search_result" to the trips list; both
            // receive searchScope.
            switch (screen.getName()) {
                case "search_request":
                    return TripSearchFragment.newInstance(screen.getArguments(), searchScope);
                case "search_result":
                    return TripsFragment.newInstance(screen.getArguments(), searchScope);

            }
            return null;
        }

        @Override
        protected boolean handleReplace(Screen screen) {
            // Replace commands are not applied to this stack; they become a navigateTo on the
            // outer router, and true reports them as handled.
            searchRouter.navigateTo(screen);
            return true;
        }
    }
}
