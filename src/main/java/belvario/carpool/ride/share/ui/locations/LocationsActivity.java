/*
 * Lets the user pick a location and hands its id back to the calling screen as an activity result.
 * onCreate builds a LocationsComponent, injects the presenter and navigator, registers four
 * lifecycle callbacks, inflates the layout, and then gives the presenter the route ids and an
 * empty query. The presenter drives the screen through the LocationsView methods, which switch the
 * progress view, list, empty view and add-city button on and off. User input goes back the other
 * way: typing reaches setQuery through QueryWatcher, a tap ends the screen with returnLocation,
 * and a long press asks the presenter to remove the row, which it may then confirm with
 * removeLocation. LocationsHelperImpl finishes the activity on the router's empty and navigate
 * results.
 */
package belvario.carpool.ride.share.ui.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.di.locations.LocationsComponent;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.navigation.ActivityRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city for one end of a route. The caller passes the id of the end already chosen (-1 for
 * none) and reads the picked id back with getResultLocationId. Typing searches; an empty query
 * shows the suggestions for the route. A long press drops a suggestion from the list.
 */
public class LocationsActivity extends BaseActivity implements LocationsContract.LocationsView, LocationView.PermissionView {

    /**
     * Nothing here assigns presenter or navigator except component.inject in onCreate, so the
     * click and text callbacks depend on injection having run first.
     */
    LocationsContract presenter;
    LocationView navigator;

    /**
     * Kept so its stateStore, locationService, errorReporter and locationsView can be registered
     * as callbacks after injection.
     */
    private LocationsComponent component;

    private LocationsAdapter adapter;
    private RecyclerView locationsList;
    private View progressView;
    private EmptyView emptyView;
    private View addCityButton;
    private TextView currentLocationView;
    private TextView nearbyTitleView;
    /**
     * These views are looked up in the setup methods, so the LocationsView callbacks must not
     * arrive before setContentView and those methods run.
     */
    private EditText searchInput;

    /**
     * One of fromId and toId is the end already chosen, the other -1. hintResId names the end
     * being picked and becomes the search hint.
     */
    public static Intent createIntent(Context context, int hintResId, long fromId, long toId) {
        Intent intent = new Intent(context, LocationsActivity.class);
        // The keys written here are read in setupSearch and onCreate, so renaming one side breaks
        // the other.
        intent.putExtra("extra_hint", hintResId);
        intent.putExtra("extra_from_id", fromId);
        intent.putExtra("extra_to_id", toId);
        return intent;
    }

    /**
     * Long.MIN_VALUE when the result holds no location.
     */
    public static long getResultLocationId(Intent data) {
        // When the picker closes without returnLocation, for example by the Up button, no result
        // intent is set and data can arrive null.
        if (data == null) {
            return Long.MIN_VALUE;
        }
        // A result intent without the key also yields Long.MIN_VALUE, so callers need to check
        // only one value.
        return data.getLongExtra("extra_location_id", Long.MIN_VALUE);
    }

    public static Intent createResultIntent(long locationId) {
        Intent data = new Intent();
        // returnLocation uses this builder, so the key always matches the one getResultLocationId
        // reads.
        data.putExtra("extra_location_id", locationId);
        return data;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setDisplayOptions replaces all display flags, so only the Up arrow stays; a press on it
        // arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
    }

    private void setupSearch() {
        searchInput = (EditText) findViewById(R.id.locations_search_input);
        // The layout keeps the field hidden for the other screens that share it.
        searchInput.setVisibility(View.VISIBLE);
        // getIntExtra returns 0 when no hint was passed, and 0 is never a valid resource id, so
        // the layout's own hint is kept.
        int hint = getIntent().getIntExtra("extra_hint", 0);
        if (hint != 0) {
            searchInput.setHint(hint);
        }
        // The watcher fires only on later edits, which is why onCreate calls setQuery("") itself
        // for the first load.
        searchInput.addTextChangedListener(new QueryWatcher());
    }

    private void setupList() {
        locationsList = (RecyclerView) findViewById(R.id.locations_list);
        locationsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationsAdapter();
        locationsList.setAdapter(adapter);
    }

    private void setupViews() {
        progressView = findViewById(R.id.progress_view);
        emptyView = (EmptyView) findViewById(R.id.locations_empty_view);
        nearbyTitleView = (TextView) findViewById(R.id.locations_nearby_title);
        currentLocationView = (TextView) findViewById(R.id.locations_current_location);
        currentLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigator reports the permission outcome back through showLocationGranted,
                // showAppSettings or showPermissionDenied.
                navigator.onLocationPermissionRequested();
            }
        });
        addCityButton = findViewById(R.id.locations_add_city);
        addCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed query is sent as the second argument, while the first and third are
                // fixed values.
                presenter.addCity("city", getQuery(), "");
            }
        });
    }

    private String getQuery() {
        // Trimming makes a query of only spaces count as empty, so for example "  " hides the
        // add-city button and can show the nearby title.
        return searchInput.getText().toString().trim();
    }

    @Override
    public void displayLoading() {
        // The list stays visible while loading, and hideContent is the method that hides it.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        addCityButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideContent() {
        locationsList.setVisibility(View.GONE);
        nearbyTitleView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        addCityButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(boolean visible, String title) {
        currentLocationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A null or empty title changes only the visibility and keeps the text that was set
        // earlier.
        if (!TextUtils.isEmpty(title)) {
            currentLocationView.setText(title);
        }
    }

    @Override
    public void showSearch() {
        searchInput.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
    }

    @Override
    public void setNearby(boolean nearby) {
        // Only suggestions for an empty query are grouped under the "nearby" title.
        nearbyTitleView.setVisibility(nearby && getQuery().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocations(List<Location> locations) {
        adapter.setLocations(locations);
    }

    @Override
    public void showList() {
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        addCityButton.setVisibility(View.GONE);
        locationsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        progressView.setVisibility(View.GONE);
        locationsList.setVisibility(View.GONE);
        nearbyTitleView.setVisibility(View.GONE);
        emptyView.setType(EmptyView.Type.EMPTY_LOCATION);
        emptyView.setVisibility(View.VISIBLE);
        // A city can be asked for only when something was typed.
        addCityButton.setVisibility(getQuery().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(EmptyView.Type type) {
        progressView.setVisibility(View.GONE);
        locationsList.setVisibility(View.GONE);
        nearbyTitleView.setVisibility(View.GONE);
        addCityButton.setVisibility(View.GONE);
        emptyView.setType(type);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLocation(long id) {
        // The row leaves only the adapter, and the presenter decides when to call this.
        adapter.removeLocation(id);
    }

    @Override
    public void returnLocation(long id) {
        // RESULT_OK together with the id is what a caller reads through getResultLocationId;
        // finish closes the picker right away.
        setResult(Activity.RESULT_OK, createResultIntent(id));
        finish();
    }

    @Override
    public void showAppSettings() {
        // Only a dialog is shown here, and the dialog handles anything that follows.
        LocationPermissionDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showLocationGranted() {
        // Once permission is granted, the presenter loads its initial data again.
        presenter.loadInitialData();
    }

    @Override
    public void showPermissionDenied() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the callbacks come before super.onCreate, so the presenter receives
        // onCreate through its PresenterLifecycle.
        ApplicationComponent appComponent = (ApplicationComponent) ((Provider) getApplication()).get();
        component = appComponent.getRouteBuilder()
                .activity(this)
                .build();
        component.inject(this);
        addCallback(component.stateStore());
        addCallback(component.locationService());
        addCallback(component.errorReporter());
        addCallback(component.locationsView());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.locations_activity);

        setupToolbar();
        setupViews();
        setupList();
        setupSearch();

        // The -1 defaults match the "none chosen" value that createIntent callers pass.
        presenter.setCoordinates(getIntent().getLongExtra("extra_from_id", -1L),
                getIntent().getLongExtra("extra_to_id", -1L));
        // The suggestions for an empty query are shown first.
        presenter.setQuery("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing here sets no result, so the caller gets Long.MIN_VALUE from
            // getResultLocationId.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the picker on the router's back and exit results; other screens open as
     * ActivityRouter maps them.
     */
    public static class LocationsHelperImpl extends ActivityRouter {

        private final FragmentActivity activity;

        public LocationsHelperImpl(FragmentActivity activity, ChromeNavigator chromeNavigator) {
            super(activity, chromeNavigator);
            this.activity = activity;
        }

        @Override
        public void navigate(EmptyResult result) {
            // Both router results close the picker without setting a result.
            activity.finish();
        }

        @Override
        public void navigate(NavigateResult result) {
            activity.finish();
        }

        @Override
        protected boolean handleShow(ShowResult result) {
            return false;
        }

        @Override
        protected boolean handleError(ErrorResult result) {
            return false;
        }
    }

    private class QueryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing cancels a running current-location request.
            presenter.unsubscribe();
            // The raw, untrimmed text goes to the presenter, unlike getQuery, which trims.
            presenter.setQuery(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class LocationsAdapter extends RecyclerView.Adapter<LocationHolder> {
        private final List<Location> locations = new ArrayList<>();

        void setLocations(List<Location> list) {
            // The adapter copies the elements into its own list, so later changes to the caller's
            // list do not affect the rows, and notifyDataSetChanged redraws every row.
            locations.clear();
            locations.addAll(list);
            notifyDataSetChanged();
        }

        void removeLocation(long id) {
            // Only the first row with a matching id is removed, and an unknown id changes nothing.
            // notifyItemRemoved updates just that position.
            for (int i = 0; i < locations.size(); i++) {
                if (locations.get(i).getId() == id) {
                    locations.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        @Override
        public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.locations_item_view, parent, false);
            return new LocationHolder(view);
        }

        @Override
        public void onBindViewHolder(LocationHolder holder, int position) {
            // bind keeps the Location on the holder so the click handlers can report its id.
            holder.bind(locations.get(position));
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }
    }

    private class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView nameView;
        private final TextView addressView;
        private Location location;

        LocationHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.location_name);
            addressView = (TextView) itemView.findViewById(R.id.location_address);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void bind(Location location) {
            this.location = location;
            nameView.setText(location.name());
            String address = location.getAddress();
            addressView.setText(address);
            // A null or empty address hides the second line, so only the name shows.
            addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // This calls the activity's returnLocation, which sets the result and finishes.
            returnLocation(location.getId());
        }

        @Override
        public boolean onLongClick(View view) {
            presenter.onLocationRemoved(location.getId());
            // Returning true consumes the long press, so onClick does not also fire and return the
            // location being removed.
            return true;
        }
    }
}
