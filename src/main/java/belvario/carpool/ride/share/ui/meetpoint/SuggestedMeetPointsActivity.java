/*
 * Shows suggested meet points for a location and returns the one the user picks. onCreate injects
 * the presenter, registers lifecycle callbacks including PresenterLifecycle, then asks for
 * suggestions; the presenter drives the screen through MeetPointUi. Choosing a listed point goes
 * through presenter.selectMeetPoint to showSelectedMeetPoint, which finishes with RESULT_OK.
 * Choosing the current location opens SelectMeetPointActivity with no preset point, and
 * onActivityResult relays its answer in the same result format.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.di.core.SuggestedMeetPointsComponent;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.widgets.VerticalSpaceItemDecoration;
import belvario.carpool.ride.share.util.DimensionUtils;

import java.util.List;

public class SuggestedMeetPointsActivity extends BaseActivity implements MeetPointView.MeetPointUi {

    /**
     * Package-private so component.inject can assign it.
     */
    MeetPointView presenter;

    private ProgressBar progressView;
    private MeetPointAdapter meetPointsAdapter;
    private RecyclerView meetPointsRecycler;

    /**
     * The request code travels in the intent, so the nested SelectMeetPointActivity launch reuses
     * the caller's code and onActivityResult can match it.
     */
    public static Intent createIntent(Context context, int requestCode, long locationId, Location.MapProvider mapProvider) {
        Intent intent = new Intent(context, SuggestedMeetPointsActivity.class);
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_location_id", locationId);
        intent.putExtra("extra_map_provider", mapProvider);
        return intent;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.select_location);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    private long getLocationId() {
        // Defaults to 0 when absent; this value is passed on to both the presenter and
        // SelectMeetPointActivity.
        return getIntent().getLongExtra("extra_location_id", 0);
    }

    private void setupRecyclerView() {
        meetPointsRecycler = (RecyclerView) findViewById(R.id.meet_points_recycler);
        meetPointsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8 dp of vertical space between rows, converted to pixels for the screen density.
        meetPointsRecycler.addItemDecoration(new VerticalSpaceItemDecoration(DimensionUtils.dpToPx(getResources(), 8)));

        meetPointsAdapter = new MeetPointAdapter();
        meetPointsAdapter.setOnMeetPointClickListener(new SuggestionListener());
        meetPointsRecycler.setAdapter(meetPointsAdapter);
    }

    private Location.MapProvider getMapProvider() {
        return (Location.MapProvider) getIntent().getSerializableExtra("extra_map_provider");
    }

    private int getRequestCode() {
        return getIntent().getIntExtra("extra_request_code", 0);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showCurrentLocationSelected() {
        // A null meet point opens the map screen with nothing preselected.
        startActivityForResult(SelectMeetPointActivity.createIntent(this, getLocationId(),
                null, getMapProvider()), getRequestCode());
    }

    @Override
    public void showMeetPoints(List<MeetPoint> meetPoints) {
        // The list stays hidden until the first suggestions arrive.
        meetPointsRecycler.setVisibility(View.VISIBLE);
        meetPointsAdapter.setMeetPoints(meetPoints);
    }

    @Override
    public void showSelectedMeetPoint(MeetPoint meetPoint) {
        // Uses the same result intent as SelectMeetPointActivity, so a single caller reads both
        // paths with getResultMeetPoint.
        setResult(Activity.RESULT_OK, SelectMeetPointActivity.createResultIntent(meetPoint));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled map screen, or another request code, leaves this screen open.
        if (requestCode == getRequestCode() && resultCode == Activity.RESULT_OK) {
            showSelectedMeetPoint(SelectMeetPointActivity.getResultMeetPoint(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationComponent appComponent = (ApplicationComponent) ((Provider) getApplication()).get();

        SuggestedMeetPointsComponent component = appComponent
                .getPoolComponent()
                .activity(this)
                .build();

        component.inject(this);
        addCallback(component.view());
        addCallback(component.errorReporter());
        // PresenterLifecycle wraps the injected presenter, so it must be added after inject, once
        // the field is set.
        addCallback(new PresenterLifecycle(presenter));

        super.onCreate(savedInstanceState);

        setContentView(R.layout.suggested_meet_points_activity);

        progressView = (ProgressBar) findViewById(R.id.progress_view);

        setupToolbar();
        setupRecyclerView();

        // Called after the views are found, so the presenter's showLoading and showMeetPoints can
        // use progressView and the recycler.
        presenter.loadSuggestions(getLocationId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes at once with no result and does not involve the presenter.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns adapter callbacks into presenter actions: the chooser row means current location, and
     * any other row means that meet point.
     */
    private class SuggestionListener implements MeetPointAdapter.OnMeetPointClickListener {
        @Override
        public void onChooserClicked() {
            presenter.useCurrentLocation();
        }

        @Override
        public void onMeetPointClicked(MeetPoint meetPoint) {
            presenter.selectMeetPoint(meetPoint);
        }
    }
}
