package belvario.carpool.ride.share.di.registration;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.session.SessionStore;
import belvario.carpool.ride.share.navigation.ActivityRouter2;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Destination2;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.repository.ContactRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.images.ImageStore;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfigProvider2;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.profile.mapping.DefaultProfileConverter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileValidationMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;
import belvario.carpool.ride.share.util.ServiceLocator;

/**
 * Holds the RegistrationActivity it was constructed with; provideActivity() always returns that
 * same instance.
 */
public class RegistrationModule {
    private final RegistrationActivity activity;

    public RegistrationModule(RegistrationActivity activity) {
        this.activity = activity;
    }

    ProfileFactory provideProfileCreateScreen(ResourceProvider i18n) {
        // Shares R.string.profile_create_screen with provideProfileAnalytics, so both screen
        // objects carry the same name.
        return new ProfileFactory(i18n.getString(R.string.profile_create_screen));
    }

    Destination2 provideRoutingPrefs() {
        // provideRegistrationPrefs builds the Router from the destination named here; renaming it
        // changes which Router is created.
        return NamedDestination.forName("registration_routing");
    }

    ProfileModelMapper provideProfileModel() {
        // A new converter on every call; nothing in this module shares one.
        return new DefaultProfileConverter();
    }

    // PRESENTATION
    // view
    RegistrationActivity provideActivity() {
        return activity;
    }

    // dependencies
    ContactRepository provideRegistrationDependency() {
        // ContactRepository is bound to a new SessionStore on every call.
        return new SessionStore();
    }

    // routing
    Navigator provideRegistrationRouter(RegistrationActivity activity, ChromeNavigator chromeNavigator) {
        // Returned as Navigator, so callers see only that interface of ActivityRouter2.
        return new ActivityRouter2(activity, chromeNavigator);
    }

    Router provideRegistrationPrefs(Destination2 name, RegistrationActivity activity) {
        // The Router is created for the given activity from the named destination.
        return name.createRouter(activity);
    }

    RouterLifecycleBinder provideRegistrationRepository(Router prefs, Navigator router) {
        // Joins the Router and the Navigator bound above into one lifecycle binder.
        return new RouterLifecycleBinder(prefs, router);
    }

    ComponentView provideRegistrationView(AnalyticsTracker analytics,
                                          ProfileFactory screen) {
        return new ComponentView(analytics, screen);
    }

    // IMAGE PICKER
    ImagePicker.ImagePickListener provideImagePicker(RegistrationActivity activity) {
        // The activity is its own pick listener, so RegistrationActivity must keep implementing
        // ImagePicker.ImagePickListener.
        return activity;
    }

    android.support.v4.app.FragmentActivity provideAppCompatActivity(RegistrationActivity activity) {
        // Same activity object, exposed as android.support.v4.app.FragmentActivity for ExceptionsModule; it must
        // stay assignable to that type.
        return activity;
    }

    ValidationMapper provideProfileRouter(ResourceProvider i18n) {
        // Validation is built as ProfileValidationMapper over the ResourceProvider.
        return new ProfileValidationMapper(i18n);
    }

    // REMOTE CONFIG
    FaceDetectionProvider provideRemoteConfigRepository(RemoteConfigProvider2 configProvider) {
        // Only the face-detection part of the remote config is exposed to this graph.
        return configProvider.getFaceDetectionProvider();
    }

    // SERVICES
    ImageStore provideAnalyticsService(BelvaRioApplication context) {
        // ImageStore is looked up in the application's ServiceLocator, not built here.
        return ServiceLocator.from(context).get(ImageStore.class);
    }

    // EVENTS
    PhotoRecognitionFactory provideProfileAnalytics(ResourceProvider i18n) {
        // Uses the same screen name string as provideProfileCreateScreen.
        return new PhotoRecognitionFactory(i18n.getString(R.string.profile_create_screen));
    }
}
