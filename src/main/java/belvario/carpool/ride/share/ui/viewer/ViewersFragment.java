/*
 * Fragment that shows a trip's viewers and serves as the view side for the presenter. The host
 * activity supplies the dependency component. onActivityCreated injects the presenter and ties it
 * to the fragment lifecycle, and onStart asks it to load the trip whose id is stored in the
 * arguments. Swipe-to-refresh, row clicks and the toolbar home button all go to the presenter,
 * which calls back into the show and hide methods here.
 */
package belvario.carpool.ride.share.ui.viewer;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.viewer.model.ViewerViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;

import java.util.List;

/**
 * Screen for displaying the list of users who viewed the trip.
 */
public class ViewersFragment extends BaseFragment
        implements ViewersPresenter.ViewersView {
    /**
     * Package-private so code outside the class, such as ViewersInjector, can set it; it stays
     * null until the injection in onActivityCreated.
     */
    ViewersPresenter presenter;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private EmptyView emptyView;
    private ViewersAdapter viewersAdapter;

    /**
     * Use with createArguments, because onStart reads the trip id back from these arguments.
     */
    public static ViewersFragment newInstance(Bundle args) {
        ViewersFragment fragment = new ViewersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the id under the same key that getTripId reads, so the two strings must stay
     * identical.
     */
    public static Bundle createArguments(long tripId) {
        Bundle arguments = new Bundle();
        arguments.putLong("extra_trip_id", tripId);
        return arguments;
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            presenter.onRefresh();
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner, so one call ends either kind of loading.
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showEmptyViewers() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(EmptyView.Type.EMPTY_VIEWERS);
    }

    @Override
    public void showEmptyState(EmptyView.Type type) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setType(type);
    }

    @Override
    public void showViewers(List<ViewerViewModel> viewers) {
        viewersAdapter.setViewers(viewers);
    }

    @Override
    public void showViewersCount(int viewersCount) {
        // The plural form is chosen by the count and then formatted with it; in English, 1 picks
        // the singular form and 3 the plural, each with the number inserted. The host must be an
        // AppCompatActivity with a support action bar.
        String title = String.format(
                getResources().getQuantityString(R.plurals.viewers_views_count, viewersCount),
                viewersCount);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    /**
     * Injection runs before super and before any presenter call. The host activity must implement
     * Provider and return a TripInfoActivityComponent, or the casts throw ClassCastException.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ((TripInfoActivityComponent) ((Provider) getActivity()).get())
                .tripInfoBuilder()
                .setView(this)
                .build()
                .inject(this);

        super.onActivityCreated(savedInstanceState);
        addComponent(new PresenterLifecycle(presenter));
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment does not receive onOptionsItemSelected, so the home button
        // would not reach the presenter.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.trip_viewers_fragment, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
        // Blanks the toolbar title until showViewersCount sets the count-based one.
        clearTitle();
        setupViews(rootView);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes to the presenter's navigateBack, and any other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            presenter.navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearTitle() {
        ((AppCompatActivity)
                getActivity()).getSupportActionBar().setTitle("");
    }

    /**
     * Returns 0 if the arguments lack the key, because that is Bundle.getLong's default.
     */
    private long getTripId() {
        return getArguments().getLong("extra_trip_id");
    }

    /**
     * Builds a vertical list with fixed spacing between rows, and wires the adapter clicks and the
     * swipe refresh so their events reach the presenter.
     */
    private void setupViews(View rootView) {
        RecyclerView viewersList = (RecyclerView) rootView.findViewById(
                R.id.viewers_list);
        viewersList.setLayoutManager(new LinearLayoutManager(getContext()));
        int itemSpace = getResources().getDimensionPixelSize(
                R.dimen.create_trip_cars_list_padding);
        viewersList.addItemDecoration(new VerticalSpaceItemDecoration(itemSpace));
        viewersAdapter = new ViewersAdapter(new ViewerItemClickListener());
        viewersList.setAdapter(viewersAdapter);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(
                R.id.viewers_swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; when the presenter already holds viewers, it re-renders them
        // instead of loading again.
        presenter.loadTrip(getTripId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the system to dispatch window insets to this view hierarchy again.
        ViewCompat.requestApplyInsets(getView());
    }

    /**
     * Forwards only the user id; the presenter decides whether to open a profile.
     */
    private class ViewerItemClickListener implements ViewersAdapter.ViewerClickListener {
        @Override
        public void onViewerClick(ViewerViewModel viewer) {
            presenter.onViewerSelected(viewer.getUserId());
        }
    }
}
