/*
 * Hosts the repeat-trip flow. onCreate builds a per-activity Dagger component from the intent
 * extras, registers its managed parts, injects the presenter and only then calls super.onCreate.
 * That order lets restored fragments reach the component through get, which they use to build
 * their own components. When the presenter supplies a date, showTripDate swaps a
 * RepeatTripFragment into the container. Results from the date picker dialog are forwarded to the
 * injected presenter.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.repeattrip.di.RepeatTripComponent;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.widgets.DateTimePresenter;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;

/**
 * Activity: Repeat trip
 */

public class RepeatTripActivity extends BaseActivity implements Provider, RepeatTripEntryContract.RepeatTripCallbacks {

    /**
     * These keys are shared by createArguments and the intent getters. Renaming one side means the
     * extra is no longer found.
     */
    private static final String EXTRA_TRIP_ID = "extra_trip_id";
    private static final String EXTRA_ROUTER_PROVIDER = "extra_router_provider";
    private static final String EXTRA_FROM = "extra_from";

    private RepeatTripComponent component;
    RepeatTripEntryContract presenter;
    private DateTimePresenter dialogProvider;

    private long getTripId() {
        // Returns 0 when the extra is absent.
        return getIntent().getLongExtra(EXTRA_TRIP_ID, 0);
    }
    private RouterProvider getRouterProvider() {
        // Returns null when no router provider was passed.
        return getIntent().getParcelableExtra(EXTRA_ROUTER_PROVIDER);
    }
    private RepeatTripEventFactory.From getFrom() {
        // Returns null when the extra is absent.
        return (RepeatTripEventFactory.From) getIntent().getSerializableExtra(EXTRA_FROM);
    }

    /**
     * The getters read from getIntent, so the caller must put this bundle into the launching
     * intent's extras.
     */
    public static Bundle createArguments(long tripId, RouterProvider routerProvider, RepeatTripEventFactory.From from) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TRIP_ID, tripId);
        bundle.putParcelable(EXTRA_ROUTER_PROVIDER, routerProvider);
        bundle.putSerializable(EXTRA_FROM, from);
        return bundle;
    }

    @Override
    public void showRepeatTrips() {
        // Opens the picker with no preset value.
        dialogProvider.showEmptyPicker();
    }

    public RepeatTripComponent getComponent() {
        return component;
    }

    @Override
    public void showTripDate(long d) {
        // commitNowAllowingStateLoss runs the replacement synchronously and does not throw after
        // state is saved, but the change may then be lost on restore. The tag identifies the
        // fragment in the manager.
        Fragment fragment = RepeatTripFragment.newInstance(d);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, "repeat_trip_dialog")
                .commitNowAllowingStateLoss();
    }

    /**
     * The component is built, attached and injected before super.onCreate, so restored fragments
     * that call get() during creation find it non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Build Dagger component
        ApplicationComponent applicationComponent = (ApplicationComponent) ((Provider) getApplication()).get();
        // The application must implement Provider and return an ApplicationComponent from get. The
        // trip id, router provider and source read from the intent are fed into the builder.
        component = applicationComponent.getSplashComponentBuilder()
                .setActivity(this)
                .setRepository(getRouterProvider())
                .setTripId(getTripId())
                .setEventSource(getFrom())
                .build();
        // Attach managed components
        addCallback(component.getRepository());
        // The repository, error handler and view component are registered in this order, before
        // injection and before super.onCreate.
        addCallback(component.getErrorHandler());
        addCallback(component.getViewComponent());
        // Inject dependencies
        component.inject(this);
        // Initialize controllers
        dialogProvider = new DateTimePresenter(this,new RepeatDialogListener());
        // The dialog helper is created before super.onCreate, so it exists before any restored
        // fragment can call back into this activity.
        super.onCreate(savedInstanceState);

        // The layout must contain R.id.container, because showTripDate replaces that view.
        setContentView(R.layout.verify_passport_activity);

    }

    @Override
    public Object get() {
        // Returns null until onCreate has built the component.
        return getComponent();
    }

    private class RepeatDialogListener extends DialogProvider.SelectionCallback {
        @Override
        public void onSelected(long selectedValue) {
            // presenter is package-private so that RepeatTripActivityInjector can assign it. It
            // stays null until injection has run.
            presenter.onDateSelected(selectedValue);
        }

        @Override
        public void onDismiss() {
            presenter.onExit();
        }
    }
}
