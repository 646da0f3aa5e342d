package belvario.carpool.ride.share.ui;

import android.util.Log;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Drives the bottom bar of the main screen. A tab choice becomes a root screen change on the
 * Router (NavigationRouter swaps the tab fragment); the shown tab is mirrored back into the bar;
 * back at the root of a tab other than search returns to search, back on search closes the app.
 * While the screen is started, the count of new events is shown on the events tab.
 */
public class NavigationPresenterImpl extends ComponentBase implements NavigationPresenter {

    private static final String TAG = "NavigationPresenter";

    /**
     * Tab screen names in bottom bar order (R.menu.bottom_navigation).
     */
    private static final List<String> TABS = Arrays.asList(Screens.SEARCH, Screens.CREATE_TRIP,
            Screens.MY_TRIPS, Screens.EVENTS, Screens.PROFILE_TAB);

    private final NavigationView view;
    private final Router router;
    private final EventsInteractor eventsInteractor;

    private String currentTab;
    private Subscription eventsSubscription;

    public NavigationPresenterImpl(NavigationView view, Router router, EventsInteractor eventsInteractor) {
        this.view = view;
        this.router = router;
        this.eventsInteractor = eventsInteractor;
    }

    @Override
    public void start(Screen initialScreen) {
        if (initialScreen == null || Screens.MAIN.equals(initialScreen.getName())) {
            router.replaceScreen(Screens.searchScreen());
            return;
        }
        if (!TABS.contains(initialScreen.getName())) {
            // A screen outside the tabs opens over the search tab.
            router.replaceScreen(Screens.searchScreen());
            router.navigateTo(initialScreen);
            return;
        }
        router.replaceScreen(initialScreen);
    }

    @Override
    public void openScreen(Screen screen) {
        if (screen == null) {
            return;
        }
        if (TABS.contains(screen.getName())) {
            router.replaceScreen(screen);
        } else {
            router.navigateTo(screen);
        }
    }

    @Override
    public void onTabSelected(int tabId) {
        Screen screen = screenForTab(tabId);
        if (screen != null && !screen.getName().equals(currentTab)) {
            router.replaceScreen(screen);
        }
    }

    private static Screen screenForTab(int tabId) {
        if (tabId == R.id.navigation_search) {
            return Screens.searchScreen();
        } else if (tabId == R.id.navigation_create_trip) {
            return Screens.createTripScreen();
        } else if (tabId == R.id.navigation_my_trips) {
            return Screens.myTripsScreen();
        } else if (tabId == R.id.navigation_events) {
            return Screens.eventsListScreen();
        } else if (tabId == R.id.navigation_profile) {
            return Screens.profileTabScreen();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        router.back();
    }

    @Override
    public void onScreenShown(String screenName) {
        int index = TABS.indexOf(screenName);
        if (index >= 0) {
            currentTab = screenName;
            view.selectTab(index);
        }
    }

    @Override
    public void onRootBackPressed() {
        if (currentTab != null && !Screens.SEARCH.equals(currentTab)) {
            router.replaceScreen(Screens.searchScreen());
        } else {
            view.close();
        }
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void onStart() {
        if (eventsInteractor == null) {
            return;
        }
        eventsSubscription = eventsInteractor.countEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        view.setEventsLabel(count != null && count > 0 ? String.valueOf(count) : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Signed out or offline: the tab simply shows no count.
                        Log.w(TAG, "events count", throwable);
                        view.setEventsLabel(null);
                    }
                });
    }

    @Override
    public void onStop() {
        if (eventsSubscription != null) {
            eventsSubscription.unsubscribe();
            eventsSubscription = null;
        }
    }
}
