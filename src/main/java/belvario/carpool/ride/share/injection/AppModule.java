/*
 * Constructs or looks up the application-level objects that the factories in this package hand
 * out. Its one piece of state is the application. Most methods either build a fresh object around
 * that context or take the application as a parameter. Two methods fetch from ServiceLocator
 * instead, and three return results of static library calls. No method caches anything, so each
 * call yields whatever its body produces at that moment.
 */
package belvario.carpool.ride.share.injection;

import android.accounts.AccountManager;
import android.location.Geocoder;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.accounts.AccountHandler;
import belvario.carpool.ride.share.accounts.AccountSessionStore;
import belvario.carpool.ride.share.accounts.ChainedAccountHandler;
import belvario.carpool.ride.share.accounts.SessionStore;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.ScreenStore;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;
import belvario.carpool.ride.share.services.locale.AndroidLocaleInfo;
import belvario.carpool.ride.share.services.locale.LocaleInfo;
import belvario.carpool.ride.share.services.pending.PendingValueBuffer;
import belvario.carpool.ride.share.services.pending.PendingValueSource;
import belvario.carpool.ride.share.services.performance.FirebaseTracker;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.deeplink.ReferrerHolder;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.resource.AndroidResourceProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.services.version.AppVersionChecker;
import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;
import belvario.carpool.ride.share.util.ContextDateFormatter;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DateHelper;
import belvario.carpool.ride.share.util.DateTimeCombiner;
import belvario.carpool.ride.share.util.ServiceLocator;
import com.google.firebase.appindexing.c;
import com.google.firebase.appindexing.d;
import com.google.firebase.perf.a_2;

/**
 * Application-wide bindings. ApplicationFactory binds BelvaRioApplication to the field set here. So
 * methods that read the field and methods that take the application as a parameter reach the same
 * object.
 */
public class AppModule {

    /**
     * Set once in the constructor; getApplication and provideLocalStore read it, while the other
     * methods use their application parameter instead.
     */
    private final BelvaRioApplication application;

    public AppModule(BelvaRioApplication application) {
        this.application = application;
    }

    /**
     * The account type is read from the R.string.account_type resource through the
     * ResourceProvider, so that resource must exist. AccountManager is obtained for the
     * application and passed in with the type and the three remaining collaborators.
     */
    SessionStore provideAccountHelper(BelvaRioApplication application,
                                      ResourceProvider settingsService,
                                      AnalyticsTracker analyticsData,
                                      UserPropertySetter analyticsLogger,
                                      AccountHandler accountSettings) {
        String accountType = settingsService.getString(R.string.account_type);
        return new AccountSessionStore(AccountManager.get(application), accountType, analyticsData,
            analyticsLogger, accountSettings);
    }

    /**
     * Wraps the application as context together with the given DateFormatter; a new formatter is
     * built per call.
     */
    ContextDateFormatter provideLocationTracker(BelvaRioApplication application,
                                                DateFormatter locationConfig) {
        return new ContextDateFormatter(application, locationConfig);
    }

    /**
     * The remote config's performance-monitoring value is read when this method runs and is passed
     * to FirebaseTracker together with the constant 20L.
     */
    PerformanceMonitor providePerformanceTracer(com.google.firebase.perf.FirebasePerformance firebasePerformance,
                                                RemoteConfig remoteConfig) {
        return new FirebaseTracker(firebasePerformance, remoteConfig.getPerformanceMonitoring(), 20L);
    }

    ResourceProvider provideSettingsService(BelvaRioApplication application) {
        return new AndroidResourceProvider(application);
    }

    LocaleInfo provideStorage(BelvaRioApplication application) {
        return new AndroidLocaleInfo(application);
    }

    /**
     * Returns whatever instance ServiceLocator holds for Router, so its lifetime and sharing
     * follow the locator rather than this module; provideUserSession does the same for
     * ScreenStore.
     */
    Router provideSession(BelvaRioApplication application) {
        return ServiceLocator.from(application).get(Router.class);
    }

    ScreenStore provideUserSession(BelvaRioApplication application) {
        return ServiceLocator.from(application).get(ScreenStore.class);
    }

    /**
     * A new Geocoder per call, bound to the application context.
     */
    Geocoder provideGeocoder(BelvaRioApplication application) {
        return new Geocoder(application);
    }

    ReferrerHolder provideServiceA() {
        return new ReferrerHolder();
    }

    public BelvaRioApplication getApplication() {
        return this.application;
    }

    /**
     * Reaches the application through the field rather than a parameter, unlike its neighbours.
     */
    AppVersionChecker provideLocalStore() {
        return new AppVersionChecker(application);
    }

    /**
     * This method and the next three build a new instance with no arguments on each call.
     */
    MapFragmentFactory provideWidgetCache() {
        return new MapFragmentFactory();
    }

    /**
     * Exposed under the PendingValueSource interface, so consumers see only that type, not
     * PendingValueBuffer.
     */
    PendingValueSource provideSyncService() {
        return new PendingValueBuffer();
    }

    DateTimeCombiner provideRideHelper() {
        return new DateTimeCombiner();
    }

    DateHelper provideRideState() {
        return new DateHelper();
    }

    /**
     * This method and the next two return the results of static library calls rather than
     * constructing anything.
     */
    c provideAppIndexer() {
        return c.bhG();
    }

    d provideAppIndexingAction() {
        return d.bhH();
    }

    a_2 provideFirebasePerformance() {
        return a_2.bix();
    }

    /**
     * Delegates creation to ChainedAccountHandler.create(); AccountHandler is also the type
     * provideAccountHelper takes as its last argument.
     */
    AccountHandler provideAccountSettings() {
        return ChainedAccountHandler.create();
    }
}
