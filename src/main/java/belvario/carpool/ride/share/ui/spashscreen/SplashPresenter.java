package belvario.carpool.ride.share.ui.spashscreen;

import android.net.Uri;
import android.util.Log;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.onboarding.OnboardingInteractor;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AppStartEvents;
import belvario.carpool.ride.share.services.deeplink.target.DeepLinkTarget;
import belvario.carpool.ride.share.services.deeplink.target.DeepLinkTargetVisitor;
import belvario.carpool.ride.share.services.deeplink.target.GoogleSearchLink;
import belvario.carpool.ride.share.services.deeplink.target.HttpLink;
import belvario.carpool.ride.share.services.deeplink.target.UnknownLink;
import belvario.carpool.ride.share.ui.components.ComponentBase;

import java.util.HashMap;

import rx.Completable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * Start logic of the splash screen. On start it reports where the app was opened from and the
 * app start event, warms the profile cache, re-asks the location permission after an app update,
 * and then routes: a deep link opens the main screen on the link's destination, otherwise the
 * tutorial is shown when shouldShowPrompt says so, else the main screen on the search tab.
 * Routing goes through the Router; SplashScreenActivity.SplashNavigator turns it into activities.
 */
public class SplashPresenter extends ComponentBase {

    private static final String TAG = "SplashPresenter";

    private final OnboardingInteractor onboardingInteractor;
    private final AnalyticsTracker analyticsTracker;
    private final AppStartEvents appStartEvents;
    private final ExceptionHandler exceptionHandler;
    private final ProfileLoader profileLoader;
    private final Router router;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean routed;

    public SplashPresenter(OnboardingInteractor onboardingInteractor,
                           AnalyticsTracker analyticsTracker,
                           AppStartEvents appStartEvents,
                           ExceptionHandler exceptionHandler,
                           ProfileLoader profileLoader,
                           Router router) {
        this.onboardingInteractor = onboardingInteractor;
        this.analyticsTracker = analyticsTracker;
        this.appStartEvents = appStartEvents;
        this.exceptionHandler = exceptionHandler;
        this.profileLoader = profileLoader;
        this.router = router;
    }

    /**
     * Runs the start sequence once.
     *
     * @param deepLink the data Uri of the launch intent, or null
     * @param referrer the Uri of whoever opened the app (browser, search app), or null
     */
    public void start(final Uri deepLink, Uri referrer) {
        trackReferrer(referrer, queryParams(deepLink));
        warmUp();
        // This start is counted before the start state reads it: a count of one is the first start.
        subscribeSilently(onboardingInteractor.enableLocationService());

        final boolean fromDeepLink = deepLink != null;
        subscriptions.add(Single.zip(
                onboardingInteractor.getPermissionStatus(),
                onboardingInteractor.shouldShowPrompt(),
                onboardingInteractor.isLocationEnabled(),
                new Func3<PermissionStatus, Boolean, Boolean, StartState>() {
                    @Override
                    public StartState call(PermissionStatus status, Boolean showTutorial, Boolean firstStart) {
                        return new StartState(status, showTutorial, firstStart);
                    }
                })
                .subscribe(new Action1<StartState>() {
                    @Override
                    public void call(StartState state) {
                        onStartState(state, deepLink, fromDeepLink);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Without the start state the app still opens, on the main screen.
                        Log.e(TAG, "start state", throwable);
                        routeDefault(false);
                    }
                }));
    }

    private void onStartState(StartState state, Uri deepLink, boolean fromDeepLink) {
        boolean showTutorial = state.showTutorial && !fromDeepLink;
        analyticsTracker.logEvent(appStartEvents.appStartEvent(state.permissionStatus, showTutorial,
                state.firstStart, fromDeepLink));
        // Without a link, a first start still waits (up to the resolver's timeout) for a deferred link.
        routeDeepLink(deepLink, showTutorial);
    }

    /**
     * Resolves the deep link to a destination inside the main screen; an unresolvable link (or none, once no deferred link came) opens
     * the tutorial or main screen as usual.
     */
    private void routeDeepLink(Uri deepLink, final boolean showTutorial) {
        subscriptions.add(onboardingInteractor.uploadImage(deepLink)
                .firstOrDefault(null)
                .subscribe(new Action1<DeepLink>() {
                    @Override
                    public void call(DeepLink link) {
                        if (link != null && link.toDestination() != null) {
                            route(Screens.mainScreen(link.toDestination()));
                        } else {
                            routeDefault(showTutorial);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "deep link", throwable);
                        routeDefault(showTutorial);
                    }
                }));
    }

    private void routeDefault(boolean showTutorial) {
        if (showTutorial) {
            route(Screens.tutorialScreen());
        } else {
            route(Screens.mainScreen(Screens.searchScreen()));
        }
    }

    private void route(Screen screen) {
        if (routed) {
            return;
        }
        routed = true;
        subscribeSilently(onboardingInteractor.savePreferences());
        router.replaceScreen(screen);
    }

    /**
     * Profile and permission housekeeping; none of it holds the start back, and a signed-out user
     * (whose profile calls fail) must not be sent anywhere from here, so errors are only logged.
     */
    private void warmUp() {
        subscribeSilently(profileLoader.loadProfile());
        subscribeSilently(onboardingInteractor.updateProfile());
        subscribeSilently(onboardingInteractor.checkLocationPermission());
    }

    private void trackReferrer(Uri referrer, final HashMap<String, String> params) {
        if (referrer == null) {
            return;
        }
        subscriptions.add(onboardingInteractor.handleDeepLink(referrer)
                .subscribe(new Action1<DeepLinkTarget>() {
                    @Override
                    public void call(DeepLinkTarget target) {
                        target.accept(new ReferrerVisitor(params));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "referrer", throwable);
                    }
                }));
    }

    private static HashMap<String, String> queryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (value != null) {
                    params.put(name, value);
                }
            }
        }
        return params;
    }

    private void subscribeSilently(Completable completable) {
        if (completable == null) {
            return;
        }
        subscriptions.add(completable.subscribe(new Action0() {
            @Override
            public void call() {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "background start task failed", throwable);
            }
        }));
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }

    ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    /**
     * Sends the AppStart_Referrer event that matches how the app was opened.
     */
    private class ReferrerVisitor implements DeepLinkTargetVisitor {
        private final HashMap<String, String> params;

        ReferrerVisitor(HashMap<String, String> params) {
            this.params = params;
        }

        @Override
        public void visitHttp(HttpLink link) {
            analyticsTracker.logEvent(appStartEvents.browserEvent(link.getHost(), params));
        }

        @Override
        public void visitUnknown(UnknownLink link) {
            analyticsTracker.logEvent(appStartEvents.defaultEvent(params));
        }

        @Override
        public void visitGoogleSearch(GoogleSearchLink link) {
            analyticsTracker.logEvent(appStartEvents.localGoogleEvent(params));
        }
    }

    private static final class StartState {
        final PermissionStatus permissionStatus;
        final boolean showTutorial;
        final boolean firstStart;

        StartState(PermissionStatus permissionStatus, Boolean showTutorial, Boolean firstStart) {
            this.permissionStatus = permissionStatus;
            this.showTutorial = Boolean.TRUE.equals(showTutorial);
            this.firstStart = Boolean.TRUE.equals(firstStart);
        }
    }
}
