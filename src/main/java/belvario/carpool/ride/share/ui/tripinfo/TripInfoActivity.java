/*
 * Activity hosting the trip info screens. It builds a TripInfoActivityComponent, injects the
 * summary presenter and, on first creation, asks it to load a ride summary for the trip, from and
 * to ids in the intent. The presenter answers through TripSummaryView.Listener, toggling the
 * loading indicator and placing either the driver or the passenger fragment in the container. The
 * component is exposed through get() so child fragments such as RouteMapFragment can build their
 * own components. Back presses and toolbar home are delegated to the presenter.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.tripinfo.di.TripInfoActivityComponent;
import belvario.carpool.ride.share.domain.TripAction;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public class TripInfoActivity extends BaseActivity implements
                                                      Provider<TripInfoActivityComponent>, TripSummaryView.Listener {

    /**
     * Set by component.inject() in onCreate(). PresenterLifecycle and every listener callback rely
     * on it.
     */
    TripSummaryView presenter;
    private TripInfoActivityComponent component;

    /**
     * Keys written here are read back by the private getters below.
     */
    public static Bundle createArguments(long tripId, long fromId, long toId,
                                         TripAction action) {
        Bundle extras = new Bundle();
        extras.putLong("extra_trip_id", tripId);
        extras.putLong("extra_from_id", fromId);
        extras.putLong("extra_to_id", toId);
        extras.putSerializable("extra_trip_action", action);
        return extras;
    }

    /**
     * Adds the location id, which only the driver summary uses.
     */
    public static Bundle createArgumentsWithLocation(long tripId, long fromId, long toId,
                                                     TripAction action, long locationId) {
        Bundle extras = new Bundle();
        extras.putLong("extra_trip_id", tripId);
        extras.putLong("extra_from_id", fromId);
        extras.putLong("extra_to_id", toId);
        extras.putSerializable("extra_trip_action", action);
        extras.putLong("extra_location_id", locationId);
        return extras;
    }

    /**
     * "fragment_tag" is the tag showFragment() uses. A match means a summary fragment survived
     * activity recreation.
     */
    private boolean hasFragment() {
        return getSupportFragmentManager().findFragmentByTag("fragment_tag") != null;
    }

    private TripAction getTripAction() {
        return (TripAction) getIntent().getSerializableExtra("extra_trip_action");
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    /**
     * Defaults are 0 for a missing trip id and -1 for the from, to and location ids.
     */
    private long getTripId() {
        return getIntent().getLongExtra("extra_trip_id", 0l);
    }

    private long getFromId() {
        return getIntent().getLongExtra("extra_from_id", -1);
    }

    private long getToId() {
        return getIntent().getLongExtra("extra_to_id", -1);
    }

    private long getLocationId() {
        return getIntent().getLongExtra("extra_location_id", -1);
    }

    /**
     * Passes a null action, so getTripAction() returns null for activities started this way.
     */
    public static Bundle createArgumentsWithoutAction(long id, long fromId, long toId) {
        return createArguments(id, fromId, toId, null);
    }

    /**
     * Replaces the container's content under the shared tag. executePendingTransactions() attaches
     * the fragment immediately instead of later on the main loop.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container, fragment, "fragment_tag")
                .commit();
        manager.executePendingTransactions();
    }

    @Override
    public void showDriverSummary() {
        // The driver summary is keyed by trip and location. The passenger summary uses the from
        // and to ids instead.
        final Fragment f = DriverTripInfoFragment.newInstance(getTripId(), getLocationId(),getTripAction());
        showFragment(f);
    }

    @Override
    public void showPassengerSummary() {


        showFragment(TripInfoPassengerFragment.newInstance(getTripId(), getFromId(), getToId(), getTripAction()));
    }

    @Override
    public TripInfoActivityComponent get() {
        // Returns null until onCreate() assigns the component. It is built before super.onCreate()
        // so that fragments restored there can already obtain it.
        return component;
    }

    @Override
    public void showSummaryLoading() {
        findViewById(R.id.trip_activity_progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummaryLoading() {
        findViewById(R.id.trip_activity_progress_bar).setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
       // super.onBackPressed() is not called, so the presenter alone decides whether and how to
       // leave.
       presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Application object must implement Provider<ApplicationComponent>. The activity
        // component is derived from the profile component with this activity bound.
        ApplicationComponent applicationComponent = (
                (Provider<ApplicationComponent>) getApplication()).get();
        component = applicationComponent.getProfileComponent().activity(this).build();
        component.inject(this);
        // The store, error handler and presenter lifecycle callbacks are registered before
        // super.onCreate(), so they are in place from the activity's first lifecycle call onward.
        addCallback(component.provideTripInfoStore());
        addCallback(component.provideErrorHandler());
        addCallback(new PresenterLifecycle(presenter));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_info_activity);
        setupToolbar();
        // The summary is loaded only when no summary fragment was restored, which avoids reloading
        // and replacing it after a configuration change.
        if (!hasFragment()) {
            presenter.loadRideSummary(getTripId(), getFromId(), getToId());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Toolbar home goes to the presenter rather than finishing directly, as with the
                // back button.
                presenter.onBackNavigated();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
