/*
 * Hosts the second part of trip creation. It builds a CreateTripComponent from the steps and edit
 * action in its intent, lets the component inject it, and forwards back presses, the toolbar home
 * button, lifecycle callbacks and saved state to the flow. Callers can set the toolbar title, the
 * created-at label and the home indicator through the CreateTripActivity methods it overrides. The
 * static builders write the intent extras and the private getters read them back, and the
 * component is also exposed through the Provider interface.
 */
package belvario.carpool.ride.share.ui.createtrip.secondstep;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.createtrip.di.CreateTripComponent;
import belvario.carpool.ride.share.createtrip.di.CreateTripModule;
import belvario.carpool.ride.share.createtrip.di.PostCreateTripModule;
import belvario.carpool.ride.share.domain.TripEditAction;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.createtrip.EditTripStep;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripActivity;
import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PostCreateTripActivity extends
        BaseActivity implements Provider, CreateTripActivity, CreateTripView.TripDateListener {

    /**
     * Package-visible so ActivityFlowInjector can assign it; the forwarding methods below assume
     * it is set by the time onCreate reaches flow.saveTrip.
     */
    CreateTripView flow;
    private TextView createdLabel;
    /**
     * Built at the start of onCreate and handed out through getPresenter and get.
     */
    CreateTripComponent presenter;

    /**
     * Uses TripEditAction.NONE as the edit action.
     */
    public static Bundle createIntent(TripRecord trip, Long returnTripId, List<EditTripStep> steps) {
        return createIntent(trip, returnTripId, steps, TripEditAction.NONE);
    }
    /**
     * putLong unboxes returnTripId, so it must be non-null here.
     */
    public static Bundle createIntent(TripRecord trip, Long returnTripId, List<EditTripStep> steps, TripEditAction editAction) {
        Bundle bundle = createBundle(trip, steps, editAction);
        bundle.putLong(EXTRA_RETURN_TRIP_ID, returnTripId);
        return bundle;
    }
    /**
     * The steps are copied into an ArrayList so they are stored as a Serializable list whatever
     * List type is passed in; no return trip id is written.
     */
    public static Bundle createBundle(TripRecord trip, List<EditTripStep> steps, TripEditAction editAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_TRIP, trip);
        bundle.putSerializable(EXTRA_STEP, new ArrayList<>(steps));
        bundle.putSerializable(EXTRA_ACTION, editAction);
        return bundle;
    }

    public static final String EXTRA_TRIP = "extra_trip";
    public static final String EXTRA_STEP = "extra_step";
    public static final String EXTRA_RETURN_TRIP_ID = "extra_return_trip_id";
    public static final String EXTRA_ACTION = "extra_action";

    private TripRecord getTrip() {
        return (TripRecord) getIntent().getParcelableExtra(EXTRA_TRIP);
    }

    private long getReturnTripId() {
        // When the extra is absent, as with bundles from createBundle or createStepsArguments, the
        // fallback is TripRecord.DEFAULT.getDuration().
        return getIntent().getLongExtra(EXTRA_RETURN_TRIP_ID, TripRecord.DEFAULT.getDuration());
    }

    @SuppressWarnings("unchecked")
    private List<EditTripStep> getSteps() {
        // Unchecked cast; createBundle writes this extra as an ArrayList of EditTripStep.
        return (List<EditTripStep>) getIntent().getSerializableExtra(EXTRA_STEP);
    }

    private TripEditAction getAction() {
        return (TripEditAction) getIntent().getSerializableExtra(EXTRA_ACTION);
    }

    @Override
    public void onBackPressed() {
        // The flow handles back entirely; the activity's default back behaviour is not invoked
        // here.
        flow.onBackPressed();
    }

    protected int getLayoutId() {
        return R.layout.finish_create_trip_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Component creation, injection and callback registration come before super.onCreate, so
        // the flow and the registered callbacks already exist when the base class's onCreate runs.
        presenter = createComponent(getSteps(), getAction());
        presenter.inject(this);
        addCallbacks(presenter.getComponentSet());

        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installed here so that the later getSupportActionBar calls in setTitles and
        // setHomeIndicatorVisible have this toolbar to act on.
        setupToolbar(toolbar);
        createdLabel = (TextView) findViewById(R.id.toolbar_trip_created_label);

        // The trip and the return trip id are given to the flow first, so they are in place when
        // flow.onCreate runs with the saved state.
        flow.saveTrip(getTrip());
        long returnTripId = getReturnTripId();
        flow.setTripId(returnTripId);
        flow.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // flow is ended only when the activity is actually closing.
        if (isFinishing()) {
            flow.onFinish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button behaves the same as the back key.
        if(item.getItemId() == android.R.id.home){
            flow.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitles(String fromSubscreen, String createdAt) {
        getSupportActionBar().setTitle(fromSubscreen);
        createdLabel.setText(createdAt);
        // The label is hidden when createdAt is null or empty and shown otherwise.
        createdLabel.setVisibility(StringUtils.isNullOrEmpty(createdAt) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flow adds its own state to the same bundle, which flow.onCreate receives again on
        // recreation.
        flow.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        flow.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        flow.onStop();
    }

    @Override
    public void setHomeIndicatorVisible(boolean visible) {
        // Passing 0 restores the theme's default up indicator; otherwise the clear icon is shown.
        getSupportActionBar().setHomeAsUpIndicator(visible ? R.drawable.ic_action_clear : 0);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    public CreateTripComponent getPresenter() {
        return presenter;
    }

    /**
     * Requires the application context to implement Provider and to return an
     * ApplicationComponent. The steps and the edit action go into PostCreateTripModule, and
     * CreateTripModule is built with true.
     */
    protected CreateTripComponent createComponent(List<EditTripStep> end, TripEditAction action) {
        return ((ApplicationComponent) ((Provider) getApplicationContext()).get())
                .getNotificationComponent().setActivity(this).setModule(new PostCreateTripModule(end, action))
                .setModule(new CreateTripModule(true)).build();
    }

    /**
     * Same as createBundle with TripEditAction.NONE, and it carries no return trip id.
     */
    public static Bundle createStepsArguments(TripRecord tripRecord, List<EditTripStep> steps) {
        return createBundle(tripRecord, steps, TripEditAction.NONE);
    }

    @Override
    public Object get() {
        return getPresenter();
    }
}
