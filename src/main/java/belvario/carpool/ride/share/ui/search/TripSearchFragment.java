/*
 * Shows the trip search form and its related rows in a RecyclerView driven by a SearchPresenter,
 * and implements SearchView so the presenter can update the screen. onAttach builds a
 * SearchComponent from the hosting activity, onCreate registers its components and injects the
 * presenter, and onCreateView builds the toolbar, list and adapter, optionally restores a search
 * from arguments, then calls presenter.onCreate. Row taps, date dialog choices, location picker
 * results and scroll positions are all forwarded to the presenter, and lifecycle callbacks are
 * relayed to it.
 */
package belvario.carpool.ride.share.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.injection.search.SearchComponent;
import belvario.carpool.ride.share.injection.search.SearchModule;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;
import belvario.carpool.ride.share.ui.plate.PlateAdapterDelegate;
import belvario.carpool.ride.share.ui.search.items.BlockedPlateFactory;
import belvario.carpool.ride.share.ui.search.items.InsuranceFactory;
import belvario.carpool.ride.share.ui.search.items.InsuranceHolder;
import belvario.carpool.ride.share.ui.search.items.PopularTitleFactory;
import belvario.carpool.ride.share.ui.search.items.PromoCodesFactory;
import belvario.carpool.ride.share.ui.search.items.RecentSearchAltFactory;
import belvario.carpool.ride.share.ui.search.items.RecentSearchFactory;
import belvario.carpool.ride.share.ui.search.items.RecentSearchHolder;
import belvario.carpool.ride.share.ui.search.items.RecentTitleFactory;
import belvario.carpool.ride.share.ui.search.items.RideReviewFactory;
import belvario.carpool.ride.share.ui.search.items.SearchHeaderFactory;
import belvario.carpool.ride.share.ui.search.items.SearchHeaderHolder;
import belvario.carpool.ride.share.ui.search.model.RouteEntry;
import belvario.carpool.ride.share.ui.widgets.adapter.DelegateAdapter;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

import java.util.List;

public class TripSearchFragment extends BaseFragment implements SearchPresenter.SearchView {

    /**
     * Package-private so PresenterInjector in this package can assign it; it must be set before
     * onCreateView, which calls it directly.
     */
    SearchPresenter presenter;
    private LinearLayoutManager layoutManager;
    private DelegateAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Built in onAttach and read by onCreate and setupAdapter.
     */
    private SearchComponent component;

    /**
     * Forwards a recent-route pick as the departure; presenter is read at tap time, so this
     * listener can be created before injection.
     */
    private RecentSearchHolder.RecentSearchListener fromListener = new RecentSearchHolder.RecentSearchListener() {
        @Override
        public void onRecentSelected(RouteEntry routeEntry) {
            presenter.onFromSelected(routeEntry);
        }
    };

    /**
     * Forwards a recent-route pick as the destination.
     */
    private RecentSearchHolder.RecentSearchListener toListener = new RecentSearchHolder.RecentSearchListener() {
        @Override
        public void onRecentSelected(RouteEntry routeEntry) {
            presenter.onToSelected(routeEntry);
        }
    };

    private InsuranceHolder.InsuranceListener insuranceListener =  new InsuranceHolder.InsuranceListener() {
        @Override
        public void onInsuranceClicked() {
            // The link passed to the presenter comes from a string resource.
            presenter.openLink(getString(R.string.insurance_link));
        }
    };

    /**
     * Needs component, presenter and recyclerView already set, which is why onCreateView runs
     * setupList before this.
     */
    private void setupAdapter() {
        adapter = new DelegateAdapter();
        adapter.registerDelegate(new BlockedPlateFactory());
        adapter.registerDelegate(new RideReviewFactory(component.getFormComponent()));
        adapter.registerDelegate(new PlateAdapterDelegate(component.getStateComponent()));
        adapter.registerDelegate(new PromoCodesFactory(component.getSessionComponent()));
        adapter.registerDelegate(new SearchHeaderFactory(new SearchActionListener()));
        adapter.registerDelegate(new RecentTitleFactory());
        adapter.registerDelegate(new RecentSearchAltFactory(fromListener));
        adapter.registerDelegate(new PopularTitleFactory());
        adapter.registerDelegate(new RecentSearchFactory(toListener));
        adapter.registerDelegate(new InsuranceFactory(insuranceListener));
        recyclerView.setAdapter(adapter);
        // The listener keeps the presenter reference current at this point, so injection must
        // already have happened.
        recyclerView.addOnScrollListener(new PagingScrollListener(presenter));
        disableItemAnimations();

    }

    /**
     * Turns off change animations so updated rows rebind without a cross-fade; a non-default
     * animator is left untouched.
     */
    private void disableItemAnimations() {
        RecyclerView.ItemAnimator animator =  recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static Fragment newInstance(Bundle arguments, RouterProvider destination) {
        // FragmentArgs.withRouter adds the router provider to the given arguments, and the result
        // becomes this fragment's arguments.
        Bundle args = FragmentArgs.withRouter(arguments, destination);
        Fragment fragment = new TripSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupToolbar(View view) {
        Toolbar toolbar  = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Requires the host activity to be an AppCompatActivity; the bar is fetched after
        // setSupportActionBar so it wraps this toolbar.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        supportActionBar.setCustomView(R.layout.toolbar_title_view);
        // setDisplayOptions replaces every display flag, so only the custom view remains enabled.
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ((TextView) supportActionBar.getCustomView().findViewById(R.id.toolbar_custom_title)).setText(R.string.find);
        ((TextView) supportActionBar.getCustomView().findViewById(R.id.toolbar_sub_title)).setText(R.string.search_trip_sub_title);
    }

    private void setupList(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.trips_list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The keys written here are the ones onCreateView reads back.
     */
    public static Bundle createArguments(long fromId, long toId, long date) {
        Bundle args = new Bundle();
        args.putLong("fromId", fromId);
        args.putLong("toId", toId);
        args.putLong("date", date);
        return args;
    }

    @Override
    public void showSameLocationsAlert() {
        // Skipped when the fragment is not added, so a late callback does not show a toast against
        // a missing context.
        if (isAdded())
            Toast.makeText(getContext(), R.string.search_same_locations_alert, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void scrollToTop() {
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void showTrips(List<ListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void openFromPicker(long departure) {
        // Request code 100 is matched in onActivityResult to route the picked id to
        // setFromLocation.
        Intent intent = LocationsActivity.createIntent(getContext(), R.string.search_placeholder_from, -1L, departure);
        startActivityForResult(intent, 100);
    }

    @Override
    public void openToPicker(long destination) {
        Intent intent = LocationsActivity.createIntent(getContext(), R.string.search_placeholder_to, destination, -1L);
        // Request code 101 routes the picked id to setToLocation.
        startActivityForResult(intent, 101);
    }

    @Override
    public void showDialog(long now) {
        // The chosen date reaches the presenter through SearchDialogCallback.setDialogChoice.
        DialogProvider.showDatePickerFromNow(getContext(), now, new SearchDialogCallback());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored; for example code 100 with id 42 calls
        // setFromLocation(42), while an id equal to Long.MIN_VALUE calls nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                long locationId = LocationsActivity.getResultLocationId(data);
                if (locationId != Long.MIN_VALUE) {
                    presenter.setFromLocation(locationId);
                }
            }
            if (requestCode == 101) {
                long locationId = LocationsActivity.getResultLocationId(data);
                if (locationId != Long.MIN_VALUE) {
                    presenter.setToLocation(locationId);
                }
            }

        }
        // Reached for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here because onCreate needs it before super.onCreate. The activity must implement
        // Provider, and get() must return a NavigationComponent.
        component = ((NavigationComponent)((Provider) getActivity()).get())
                .getRideSubcomponentBuilder()
                .setModule(new SearchModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        addComponents(component.getComponents());
        super.onCreate(savedInstanceState);
        // Added after super.onCreate, with its onCreate called directly using the saved state; the
        // local name shadows the field, hence this.component below.
        ErrorComponent component = this.component.getErrorReporter();
        addComponent(component);
        component.onCreate(savedInstanceState);
        // Assigns presenter, which every later lifecycle step relies on.
        this.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        setupToolbar(view);
        setupList(view);
        setupAdapter();
        // Bundle.getLong yields 0 for missing keys, so arguments holding only the router give
        // restoreSearch(0, 0, 0); this runs before presenter.onCreate receives the saved state.
        if (getArguments() != null) {
            presenter.restoreSearch(getArguments().getLong("fromId"),
                    getArguments().getLong("toId"), getArguments().getLong("date"));
        }
        presenter.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the base class saves its own.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback here runs the base class first, then the presenter.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Forwards header row taps to the presenter, one call per tap, except date selection which
     * does nothing.
     */
    private class SearchActionListener implements SearchHeaderHolder.SearchHeaderListener {

        @Override
        public void onSearchClicked() {
            presenter.onSearchClicked();
        }

        @Override
        public void onFromClicked() {
            presenter.onFromChanged();
        }

        @Override
        public void onToClicked() {
            presenter.openDatePicker();
        }

        @Override
        public void onSwapClicked() {
            presenter.onSwap();
        }

        @Override
        public void onDateClicked() {
            presenter.onPassengersChanged();
        }

        @Override
        public void onClearClicked() {
            presenter.onSearchCleared();
        }


        @Override
        public void onDateSelected(long date) {
            // Not used by this screen.
        }
    }

    /**
     * Passes the date picker's selected value straight to the presenter.
     */
    private class SearchDialogCallback extends DialogProvider.SelectionCallback {


        @Override
        public void onSelected(long selection) {
            presenter.setDialogChoice(selection);
        }
    }

    /**
     * Static so it holds only the presenter and no reference to the fragment.
     */
    private static class PagingScrollListener extends RecyclerView.OnScrollListener {
        private final SearchPresenter presenter;

        PagingScrollListener(SearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            // The cast relies on setupList having installed a LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Reported on a later pass so the layout manager reflects the current scroll position
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Reports the last visible position and the total count; with 20 rows and row
                    // 17 last on screen, the presenter receives (17, 20).
                    presenter.onVisibleRangeChanged(layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount());

                }
            });
        }
    }
}
