package belvario.carpool.ride.share.ui;

import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.widget.Toast;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.NavigationComponent;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.components.BaseActivity;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.widgets.BottomNavigationBar;

/**
 * The main screen (route "main"). It hosts the five tabs (search, create trip, my trips, events,
 * profile) in R.id.screen_container, which NavigationRouter swaps, with the bottom bar below. The
 * tabs reach their components through get(), which returns this screen's NavigationComponent.
 */
public class NavigationActivity extends BaseActivity implements Provider, NavigationPresenter.NavigationView,
        belvario.carpool.ride.share.ui.events.EventsCallback {

    private static final String EXTRA_SCREEN = "navigation_screen";
    private static final String EXTRA_EVENT = "navigation_event";
    private static final String EXTRA_REFERENCE = "navigation_reference";
    private static final String EXTRA_TARGET_USER = "navigation_target_user";
    private static final String EXTRA_ACTION = "navigation_action";

    /**
     * Filled by NavigationComponent.inject through NavigationActivityMembersInjector.
     */
    NavigationPresenter presenter;

    private NavigationComponent component;
    private BottomNavigationBar navigationBar;

    /**
     * The bundle the MAIN screen carries: the screen to open inside the main screen.
     */
    public static Bundle createScreenBundle(Screen screen) {
        Bundle bundle = new Bundle();
        if (screen != null) {
            bundle.putParcelable(EXTRA_SCREEN, screen);
        }
        return bundle;
    }

    public static Intent createScreenIntent(Context context, Screen screen) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtras(createScreenBundle(screen));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * A notification opens the events tab; the event and the people it names travel along.
     */
    public static Intent createIntentWithEvent(Context context, Event event, PersonName reference,
                                               NamePair targetUserName) {
        Intent intent = createIntent(context, reference, targetUserName);
        intent.putExtras(createScreenBundle(Screens.eventsListScreen()));
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    /**
     * A plain notification opens the main screen on its default tab.
     */
    public static Intent createIntent(Context context, PersonName reference, NamePair targetUserName) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_REFERENCE, reference);
        if (targetUserName != null) {
            intent.putExtra(EXTRA_TARGET_USER, targetUserName);
        }
        return intent;
    }

    /**
     * The same navigation for a notification button; the intent action keeps the PendingIntents of
     * different buttons apart.
     */
    public static Intent createActionIntent(Intent navigationIntent, EventPushAction action) {
        Intent intent = new Intent(navigationIntent);
        intent.setAction(action.name());
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }

    private static Screen screenFrom(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        intent.setExtrasClassLoader(Screen.class.getClassLoader());
        // A push's event (and the button's action) opens the events tab on that event.
        Event event = intent.getParcelableExtra(EXTRA_EVENT);
        if (event != null) {
            return Screens.eventsScreen(event, (EventPushAction) intent.getSerializableExtra(EXTRA_ACTION));
        }
        return intent.getParcelableExtra(EXTRA_SCREEN);
    }

    @Override
    public Object get() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application context must implement Provider and return the ApplicationComponent.
        ApplicationComponent applicationComponent = (ApplicationComponent) ((Provider) getApplicationContext()).get();
        component = applicationComponent.getSearchComponent()
                .setActivity(this)
                .build();
        component.inject(this);
        // Added before super.onCreate, as the other screens do, so they see every event.
        addCallback(component.getNavigator());
        addCallback(component.getErrorHandler());
        addCallback(component.getLocationState());
        if (presenter instanceof ComponentBase) {
            addCallback((ComponentBase) presenter);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_activity);

        navigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation);
        navigationBar.setOnActionSelectedListener(new BottomNavigationBar.ActionSelectedListener() {
            @Override
            public boolean onActionSelected(int id) {
                presenter.onTabSelected(id);
                // The bar is updated when the tab is really shown (selectTab).
                return true;
            }
        });

        if (savedInstanceState == null) {
            presenter.start(screenFrom(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        presenter.openScreen(screenFrom(intent));
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void selectTab(int index) {
        navigationBar.setSelectedStatePosition(index);
    }

    @Override
    public void setEventsLabel(String label) {
        // The events tab is the fourth item of R.menu.bottom_navigation.
        navigationBar.setItemLabel(3, label);
    }

    /** The events list reports its unread count here (EventsCallback): the events tab shows it. */
    @Override
    public void onIndexSelected(int count) {
        setEventsLabel(count > 0 ? String.valueOf(count) : null);
    }

    @Override
    public void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void close() {
        finish();
    }
}
