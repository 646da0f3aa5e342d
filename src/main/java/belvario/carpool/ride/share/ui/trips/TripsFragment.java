/*
 * Shows trip search results for a departure, an arrival and a date held in the fragment arguments,
 * and acts as the TripsView the presenter drives. onCreate builds the dependency component from
 * those arguments and the application's ApplicationComponent and injects into the fragment.
 * onCreateView then sets up the toolbar, the list with its delegates and decorations, and starts
 * the presenter. Taps, menu actions, swipe refresh, activity results and lifecycle callbacks are
 * forwarded to the presenter. The presenter answers through the show, hide and dismiss methods
 * here, switching between progress, empty view and list.
 */
package belvario.carpool.ride.share.ui.trips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.trips.TripsListComponent;
import belvario.carpool.ride.share.di.trips.TripsListModule;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.paging.AdapterPageScrollListener;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.search.items.PromoCodesFactory;
import belvario.carpool.ride.share.ui.plate.PlateAdapterDelegate;
import belvario.carpool.ride.share.ui.trips.adapter.LocationPermissionDelegate;
import belvario.carpool.ride.share.ui.trips.adapter.SearchEmptyDelegate;
import belvario.carpool.ride.share.ui.trips.adapter.SearchEmptyItemDelegate;
import belvario.carpool.ride.share.ui.trips.adapter.TripDelegate;
import belvario.carpool.ride.share.ui.trips.adapter.TripViewHolder;
import belvario.carpool.ride.share.ui.trips.model.Search;
import belvario.carpool.ride.share.ui.trips.model.TripViewModel;
import belvario.carpool.ride.share.ui.trips.model.TripsMenuViewModel;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.ui.widgets.adapter.ProgressDelegate;
import belvario.carpool.ride.share.ui.widgets.adapter.TypedAdapter;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;

import java.util.List;

public class TripsFragment extends BaseFragment implements LocationView.PermissionView, TripsPresenter.TripsView {

    /**
     * Package-visible so TripsFragmentInjector can assign them; presenter is used from
     * onCreateOptionsMenu and onCreateView on, so it must be set by then.
     */
    LocationView navigator;
    TripsPresenter presenter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar progressBar;
    private EmptyView emptyView;

    private TypedAdapter<TripViewModel> adapter;

    /**
     * Stays null until onCreateOptionsMenu runs; updateMenu drops calls made before that.
     */
    private Menu menu;

    private TripsListComponent component;

    private RouterProvider tripsArgs;

    /**
     * Needs recyclerView from setupViews, and component and presenter from onCreate. Trips are the
     * adapter's typed items, and the registered delegates render the other row kinds. The sticky
     * date decoration reads this same adapter and layout manager and falls back to the searched
     * date.
     */
    private void setupAdapter(LinearLayoutManager layoutManager) {
        long date = getDate();
        adapter = new TypedAdapter<>(new TripDelegate(getContext(), new TripClickListener()));
        adapter.registerDelegate(new ProgressDelegate());
        adapter.registerDelegate(new PlateAdapterDelegate(component.provideRouter()));
        adapter.registerDelegate(new PromoCodesFactory(component.provideDataManager()));
        adapter.registerDelegate(new LocationPermissionDelegate(new RetryClickListener()));
        adapter.registerDelegate(new SearchEmptyDelegate(new SearchEmptyListener()));
        adapter.registerDelegate(new SearchEmptyItemDelegate(new SearchEmptyListener()));
        recyclerView.setAdapter(adapter);
        // Added after VerticalSpaceItemDecoration, so RecyclerView adds its header gaps to the
        // padding offsets and runs its drawing after the earlier decoration.
        recyclerView.addItemDecoration(new StickyDateDecoration(adapter, layoutManager, date));

        // Paging events from scrolling reach the presenter through its PageListener side.
        recyclerView.addOnScrollListener(new AdapterPageScrollListener(presenter, adapter));
    }

    private void setupViews(View view, LinearLayoutManager layoutManager) {
        recyclerView = (RecyclerView) view.findViewById(R.id.trips_list);
        recyclerView.setLayoutManager(layoutManager);

        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.trips_list_boundary_padding);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(verticalPadding));

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.trips_swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new RefreshListener());
    }

    private long getDate() {
        // Long.MIN_VALUE when the arguments carry no date, which the sticky decoration treats as
        // having no date.
        return getArguments().getLong("date", Long.MIN_VALUE);
    }

    private Search getTripFilter() {
        // Reads values written by createArguments; a missing from or to reads as 0.
        return Search.create(
                getArguments().getLong("from"),
                getArguments().getLong("to"),
                getDate()
        );
    }

    private boolean getReturnTrip() {
        // Defaults to true when the flag is absent; the key must match the one written in
        // createArguments character for character.
        return getArguments().getBoolean("return _trip", true);
    }

    /**
     * Builds the bundle that getTripFilter, getDate and getReturnTrip read back.
     */
    public static Bundle createArguments(long from, long to, long date, boolean returnTrip) {
        Bundle args = new Bundle();
        args.putLong("from", from);
        args.putLong("to", to);
        args.putLong("date", date);
        args.putBoolean("return _trip", returnTrip);
        return args;
    }

    public static Fragment newInstance(Bundle args, RouterProvider tripsArgs) {
        Fragment fragment = new TripsFragment();
        // The router is put into the bundle so onCreate can read it back through
        // FragmentArgs.getRouter.
        Bundle appendable = FragmentArgs.withRouter(args, tripsArgs);
        fragment.setArguments(appendable);
        return fragment;
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Assumes the host is an AppCompatActivity; the custom title view set here is what
        // showRoute later writes into.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(R.layout.trips_toolbar_title);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);

        actionBar.addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
            @Override
            public void onMenuVisibilityChanged(boolean isVisible) {
                // Only the shown state is reported to the presenter; hiding the menu is ignored.
                if (isVisible) {
                    presenter.onMenuShown();
                }
            }
        });
    }

    public static Bundle createRoundTripArguments(long from, long to, long date) {
        return createArguments(from, to, date, true);
    }

    @Override
    public void showRoute(String departure, String arrival) {
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        TextView title = (TextView) bar.getCustomView().findViewById(R.id.singleton_title);
        // Departure and arrival joined by the next-location symbol resource, with a space on each
        // side.
        String direction = departure + " " + getString(R.string.next_location_symbol) + " " + arrival;
        title.setText(direction);
    }

    @Override
    public void updateMenu(TripsMenuViewModel tripsMenuViewModel) {
        // Before onCreateOptionsMenu stores the menu, the update is dropped; onMenuCreated gives
        // the presenter a later chance.
        if (menu != null) {
            MenuItem subscribeItem = menu.findItem(R.id.action_menu_subscribe);
            subscribeItem.setVisible(tripsMenuViewModel.getShowSubscribeAction());

            MenuItem unSubscribeItem = menu.findItem(R.id.action_menu_unsubscribe);
            unSubscribeItem.setVisible(tripsMenuViewModel.getShowUnSubscribeAction());
        }
    }

    @Override
    public void showEmptyView(EmptyView.Type type) {
        // Progress indicators are cleared first so the spinner, refresh indicator and progress
        // dialog are not left over the empty view.
        hideProgress();

        recyclerView.setVisibility(View.GONE);

        emptyView.setType(type);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissSubscribeDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment subscribeDialogFragment = getChildFragmentManager().findFragmentByTag("subscribe_dialog_tag");
        if (subscribeDialogFragment != null) {
            transaction.remove(subscribeDialogFragment);
        }
        // Committed even when no dialog was found; allowing state loss lets this run after the
        // activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // getChildFragmentManager throws once the fragment is detached, so the progress dialog is
        // only dismissed while the fragment is added.
        if (isAdded()) {
            ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
        }
    }

    @Override
    public void dismissDialog() {
        ProgressDialogFragment.showDefault(getChildFragmentManager());
    }

    @Override
    public void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppSettings() {
        LocationPermissionDialog.show(getFragmentManager());
    }

    @Override
    public void showLocationGranted() {
        // Once location access is granted, the presenter is asked to reload.
        presenter.onReloadRequested();
    }

    @Override
    public void showPermissionDenied() {

    }

    @Override
    public void showInvalidEmailToast() {
        // Without a host there is no context for the toast, so it is shown only while added.
        if (isAdded()) {
            Toast.makeText(getContext(), R.string.invalid_email, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void back() {
        // getActivity is null once detached, hence the isAdded guard.
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showItems(List<? extends ListItem> items) {
        adapter.setItems(items);
        recyclerView.scrollBy(0, 0);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubscribeDialog(String email) {
        // Request code 1 matches the check in onActivityResult, which passes the entered email to
        // the presenter.
        DialogProvider.showFragment(SubscribeDialog.newInstance(email), "subscribe_dialog_tag", 1, getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 1 is handled, and that result is expected to carry
        // an intent with the extra_email string.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String email = data.getStringExtra("extra_email");
            presenter.onEmailEntered(email);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FragmentArgs arg = new FragmentArgs(getArguments());
        addComponent(arg);
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The router was placed in the arguments by newInstance and is read back through
        // FragmentArgs.
        tripsArgs = arg.getRouter();

        // The application object must implement Provider, and get() must yield an
        // ApplicationComponent.
        ApplicationComponent injector = (ApplicationComponent) ((Provider) getActivity().getApplication()).get();
        // The module is configured with the search filter, return flag and router from the
        // arguments; the builder also takes the hosting activity.
        component = injector.getBookingComponentBuilder()
                .setView(this)
                .setActivity(getActivity())
                .setModule(new TripsListModule(getTripFilter(), getReturnTrip(), tripsArgs)).build();

        addComponent(component.provideErrorHandler());
        component.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stored before inflating and before onMenuCreated, so an updateMenu call from the
        // presenter finds the items.
        this.menu = menu;
        inflater.inflate(R.menu.trips_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        presenter.onMenuCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trips_fragment, container, false);

        setupToolbar(view);
        progressBar = (ProgressBar) view.findViewById(R.id.trips_progress);
        emptyView = (EmptyView) view.findViewById(R.id.error_empty_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // setupViews must run before setupAdapter, which attaches the adapter and decorations to
        // the list that setupViews looks up.
        setupViews(view, layoutManager);
        setupAdapter(layoutManager);

        // The presenter starts only after every view is set up, so its first calls back into this
        // view find them ready.
        presenter.onCreate(savedInstanceState);
        presenter.onLoadFinished();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow goes through the presenter rather than straight back; returning true
            // marks each handled item as consumed.
            case android.R.id.home:
                presenter.onBackPressed();
                return true;
            case R.id.action_menu_subscribe:
                presenter.onSubscribeClicked();
                return true;
            case R.id.action_menu_unsubscribe:
                presenter.onUnsubscribeClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle callback runs the framework step first and then tells the presenter.
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * One class serves both empty-search delegates, and each action calls one presenter method.
     */
    private class SearchEmptyListener implements SearchEmptyView.EmptySearchActions {

        @Override
        public void onPrevClick() {
            presenter.onSearchLocationClicked();
        }

        @Override
        public void onNextClick() {
            presenter.onSearchDateClicked();
        }

        @Override
        public void onSubscribeClick() {
            presenter.onSearchPassengersClicked();
        }

        @Override
        public void onUnSubscribeClick() {
            presenter.onSearchFiltersClicked();
        }
    }

    private class TripClickListener implements TripViewHolder.TripClickListener {
        @Override
        public void onTripClick(TripViewModel trip) {
            presenter.onTripClicked(trip);
        }
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The presenter is told first, then the navigator is asked to request location
            // permission.
            presenter.onRetryClicked();
            navigator.onLocationPermissionRequested();
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Swipe-to-refresh restarts loading; hideProgress later clears the refresh indicator.
            presenter.onLoadStarted();
        }
    }
}
