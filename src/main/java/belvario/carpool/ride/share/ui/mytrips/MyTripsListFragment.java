/*
 * Shows the user's trips as a paged, pull-to-refresh list with a spinner and an empty view, acting
 * as the MyTripsView that its presenter drives. onAttach builds a MyTripsComponent from the host
 * arguments, and onCreate injects the presenter. onCreateView wires the toolbar, the empty view
 * and a RecyclerView with spacing, divider and paging decorations. Lifecycle calls, row clicks,
 * pull-to-refresh and the repeat dialog's result are forwarded to the presenter, which answers
 * through the show and hide methods here. The presenter also writes its own state into this
 * fragment's saved state.
 */
package belvario.carpool.ride.share.ui.mytrips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.mytrips.MyTripsComponent;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.paging.PageScrollDecoration;
import belvario.carpool.ride.share.services.analytics.factories.PhonePickerEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.FragmentArgs;
import belvario.carpool.ride.share.ui.mytrips.list.TripsListAdapter;
import belvario.carpool.ride.share.ui.mytrips.model.PassengerItem;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;
import belvario.carpool.ride.share.ui.mytrips.widget.MyTripsEmptyView;
import belvario.carpool.ride.share.ui.tripinfo.TripsHistoryDividerDecoration;
import belvario.carpool.ride.share.ui.widgets.ChooserHelper;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.List;

public class MyTripsListFragment extends BaseFragment implements MyTripsPresenter.MyTripsView {

    /**
     * Filled by component.inject in onCreate; it is null before that, so nothing may use it
     * earlier.
     */
    MyTripsPresenter presenter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private MyTripsEmptyView emptyView;
    private TripsListAdapter tripsAdapter;
    private ProgressBar progressBar;

    private TripsHistoryDividerDecoration tripsDecoration;

    private ChooserHelper tagsDialogHelper;

    private MyTripsComponent component;

    public static Fragment newInstance(Bundle bundle, RouterProvider tab) {
        bundle = FragmentArgs.withRouter(bundle, tab);
        Fragment fragment = new MyTripsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Provider<NavigationComponent>. The component is built
        // here, before onCreate, from the arguments that MyTripsFragment passed in, so onCreate
        // can rely on it.
        NavigationComponent navigationComponent = ((Provider<NavigationComponent>) getActivity()).get();
        component = navigationComponent.getPaymentSubcomponentBuilder()
                .setFragment(this)
                .setAction(MyTripsFragment.getAction(getArguments()))
                .setTripId(MyTripsFragment.getTripId(getArguments()))
                .setModel(MyTripsFragment.getShareTripModel(getArguments()))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The component's views are added before super.onCreate, and the error
        // component receives the saved state. inject must run before presenter.onCreate because
        // inject is what sets presenter.
        addComponents(component.getViews());
        super.onCreate(savedInstanceState);
        ErrorComponent errorComponent = component.getErrorReporter();
        addComponent(errorComponent);
        errorComponent.onCreate(savedInstanceState);
        component.inject(this);
        // The chooser opened for contact phones reports its analytics under the my-trips screen
        // name.
        tagsDialogHelper = new ChooserHelper(getContext(), getChildFragmentManager(),
                new PhonePickerEventFactory(getString(R.string.my_trips_screen)));
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_trips_fragment, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        setupToolbar(view);
        setupEmptyView(view);
        setupList(view);
        return view;
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.my_rides);
    }

    private void setupList(View view) {
        RemoteConfig configProvider = ServiceLocator.from(getContext()).get(RemoteConfig.class);
        tripsAdapter = new TripsListAdapter(getContext(), new TripsAdapterListener(),
                new ReviewListener(), configProvider.getSupportConfig(), configProvider.getTripInfoConfig());
        recyclerView = (RecyclerView) view.findViewById(R.id.my_trips_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter is passed as the page listener; it is already injected because
        // onCreateView runs after onCreate.
        recyclerView.addItemDecoration(new PageScrollDecoration(presenter));
        // 12 dp converted to pixels for the current screen, for example 24 px at density 2.0.
        int spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spacingPx));
        // Kept in a field so showTrips can move its divider to the selected trip.
        tripsDecoration = new TripsHistoryDividerDecoration();
        recyclerView.addItemDecoration(tripsDecoration);
        recyclerView.setAdapter(tripsAdapter);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.my_trips_swipe_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    private void setupEmptyView(View view) {
        emptyView = (MyTripsEmptyView) view.findViewById(R.id.my_trips_empty_view);
        emptyView.setAuthBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAuthClicked();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        // The presenter stops its ride-count subscription before the base pause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onLoadFinished shows cached trips or the spinner and then reloads from page 0, so every
        // resume refreshes the list; onResume then starts listening to the ride count.
        presenter.onLoadFinished();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showLoading() {
        // The empty view is hidden while the spinner shows; the list itself is left as it is.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void setListRefreshing() {
        tripsAdapter.setLoading(true);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // Ends every loading indicator at once: the spinner, pull-to-refresh and the adapter's
        // loading flag.
        refreshLayout.setRefreshing(false);
        tripsAdapter.setLoading(false);
    }

    @Override
    public void showEmptyState() {
        // This is the empty state without the sign-in button; showEmptyStateWithAuth is the
        // variant used after an auth error.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setAuthBtnVisibility(View.GONE);
    }

    @Override
    public void showEmptyStateWithAuth() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setAuthBtnVisibility(View.VISIBLE);
    }

    @Override
    public void showWarnings(String driver, List<String> phones) {
        tagsDialogHelper.openChooser(phones);
    }

    @Override
    public void showTrips(List<TripSummary> trips, int selectedIndex) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The selected index counts trips only, so the adapter's header count is passed as a
        // separate offset; -1 from the presenter means no trip is shared.
        tripsDecoration.setDividerPosition(selectedIndex);
        tripsDecoration.setDividerOffset(tripsAdapter.getHeaderCount());
        tripsAdapter.setItems(trips);
    }

    @Override
    public void showRepeatTripDialog(long tripId) {
        // The request code 100 is the one onActivityResult checks for this dialog's answer.
        DialogProvider.showFragment(new DialogProvider.CancelableBuilder()
                .setTitleRes(R.string.trip_created_copy_title)
                .setMessageRes(R.string.trip_created_copy_message)
                .setOkButtonRes(R.string.trip_created_copy_action)
                .setCancelButtonRes(R.string.trip_created_copy_cancel)
                .create(), "repeat_trip_dialog_tag", 100,
                getChildFragmentManager());
    }

    @Override
    public void showShareTrip(TripCriteria criteria) {
        TripShareDialog.show(this, criteria);
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 100, RESULT_OK confirms and any other result code cancels; other request
        // codes only reach super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                presenter.onRepeatTripConfirmed();
            }
        } else {
            if (requestCode == 100) {
                presenter.onRepeatTripCancelled();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores whether its one-time dialog was already shown, so that dialog is
        // not shown again after recreation.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adapter callbacks for trip rows, each forwarded to one presenter method.
     */
    private class TripsAdapterListener implements TripsListAdapter.TripsListener {

        @Override
        public void onReviewClicked(long tripId, ReviewInfo.ReviewStatus status, boolean reviewed) {
            // A trip row's review click goes to onTripArchived, which tracks the event and opens
            // the ride confirmation screen for that trip.
            presenter.onTripArchived(tripId, reviewed);
        }

        @Override
        public void onRequestClicked(long id, boolean repeat) {
            presenter.onTripRepeated(id, repeat);
        }

        @Override
        public void onTripClicked(TripSummary trip) {
            presenter.onTripSelected(trip);
        }

        @Override
        public void onContactClicked(String phone, List<String> phones) {
            presenter.onWarningsReceived(phone, phones);
        }

        @Override
        public void onRatingSubmitted(long id, long xid, long requestId) {
            // The long requestId selects the onTripRated overload that opens search results, not
            // the boolean one used by ReviewListener.
            presenter.onTripRated(id, xid, requestId);
        }

    }

    private class ReviewListener implements PassengerInfoAdapter.PassengerActionListener {

        @Override
        public void onReviewClicked(long tripId, ReviewInfo.ReviewStatus status, boolean reviewed) {
            presenter.onTripToggled(tripId, reviewed);
        }

        @Override
        public void onTripClicked(PassengerItem rating, boolean short_trip) {
            // The boolean third argument selects the overload that opens the passenger's profile
            // from the user id and trip id.
            presenter.onTripRated(rating.getUserId(), rating.getTripId(), short_trip);
        }

        @Override
        public void onContactClicked(String phone, List<String> phones) {
            presenter.onWarningsReceived(phone, phones);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads from page 0.
            presenter.onLoadStarted();
        }

    }

}
