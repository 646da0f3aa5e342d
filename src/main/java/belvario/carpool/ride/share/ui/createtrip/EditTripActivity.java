/*
 * Edits an existing trip on top of PostCreateTripActivity, with its own layout, toolbar styling
 * and a submit menu item. createArguments packs the trip, a default duration and one start step
 * into the arguments the base class expects. createComponent builds the injection graph from
 * EditTripModule (for those steps and the action), EditTripSecondStepModule and
 * CreateTripModule(false). The submit item is forwarded to the fragment in R.id.container through
 * TripCreatedListener.
 */
package belvario.carpool.ride.share.ui.createtrip;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.createtrip.module.EditTripModule;
import belvario.carpool.ride.share.createtrip.module.EditTripSecondStepModule;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.di.CreateTripModule;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

import java.util.Collections;
import java.util.List;

public class EditTripActivity extends PostCreateTripActivity {

    private TripCreatedListener getTripFragment() {
        // The cast throws ClassCastException if the container holds a fragment that is not a
        // TripCreatedListener. An empty container yields null, and the caller then gets a
        // NullPointerException.
        return ((TripCreatedListener) getSupportFragmentManager().findFragmentById(R.id.container));
    }

    public static Bundle createArguments(TripRecord trip, EditTripStep step, TripEditAction action) {
        // The duration always comes from TripRecord.DEFAULT, not from the trip being edited, and
        // the step list holds exactly the one given step.
        return PostCreateTripActivity.createIntent(trip, TripRecord.DEFAULT.getDuration(), Collections.singletonList(step), action);
    }

    @Override
    public void setTitles(String s, String s2) {
        // Only the first argument is shown, as the subtitle, and the second is ignored. The title
        // stays the fixed edit_trip_title set in setupToolbar.
        getSupportActionBar().setSubtitle(s);
    }

    @Override
    protected CreateTripComponent createComponent(List<EditTripStep> startSteps, TripEditAction action) {
        // Assumes the application context implements Provider and that get() returns an
        // ApplicationComponent. Otherwise the cast throws.
        return ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getNotificationComponent()
                .setActivity(this)
                .setModule(new EditTripModule(startSteps, action))
                .setModule(new EditTripSecondStepModule())
                .setModule(new CreateTripModule(false))
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_trip_activity;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(R.string.edit_trip_title);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle_Small);
        toolbar.setSubtitleTextAppearance(this, R.style.ToolbarTitle_Secondary);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.app_bar_submit:
                // Returning true consumes the click, so the base class does not handle it as well.
                getTripFragment().onTripCreated();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
