/*
 * Holds the ProfileEditActivity and builds the profile edit graph's objects. Routing is built in
 * steps: provideRouting looks up a named destination, and createSession asks that RouterProvider
 * for a Router built from the activity. createProfileEdit makes the Navigator from the activity
 * and a ChromeNavigator, and createRoute joins the Router and Navigator in a
 * RouterLifecycleBinder. The remaining methods build mappers, formatters and analytics event
 * factories, most of them from ResourceProvider strings.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.session.SessionStore;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.repository.ContactRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.OkFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.profile.ProfileEditActivity;
import belvario.carpool.ride.share.ui.profile.carlink.ProfileEditActionHandler;
import belvario.carpool.ride.share.ui.profile.mapping.AffectedFieldsFormatter;
import belvario.carpool.ride.share.ui.profile.mapping.DefaultProfileConverter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileValidationMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;

public class ProfileEditModule {

    /**
     * Set once in the constructor; getActivity returns this same instance to every caller.
     */
    private final ProfileEditActivity activity;

    public ProfileEditModule(ProfileEditActivity activity) {
        this.activity = activity;
    }

    RouterProvider provideRouting() {
        // createSession later calls createRouter on the RouterProvider returned here.
        return NamedDestination.forName("profile_edit_routing");
    }

    ProfileEditActivity getActivity() {
        return activity;
    }

    ProfileModelMapper provideFieldFactory() {
        return new DefaultProfileConverter();
    }

    Navigator createProfileEdit(ProfileEditActivity activity, ChromeNavigator chromeNavigator) {
        return new ProfileEditActionHandler(activity, chromeNavigator);
    }


    /**
     * Unlike RoutingModule, which calls new Router(), this gets the Router from the
     * RouterProvider, which builds it from the given activity.
     */
    Router createSession(RouterProvider route, ProfileEditActivity context) {
        return route.createRouter(context);
    }

    RouterLifecycleBinder createRoute(Router request, Navigator options) {
        return new RouterLifecycleBinder(request, options);
    }

    ComponentView createComponent(AnalyticsTracker tracker, ProfileFactory deligate) {
        return new ComponentView(tracker, deligate);
    }

    AffectedFieldsFormatter provideProfileEditor(ResourceProvider provider) {
        return new AffectedFieldsFormatter(provider);
    }

    ContactRepository provideBelvaRioFactory(BelvaRioApplication app) {
        return new SessionStore();
    }

    ValidationMapper provideProfileController(ResourceProvider app) {
        return new ProfileValidationMapper(app);
    }

    /**
     * Returns the config's FaceDetectionProvider unchanged; RemoteConfigRoutingFactory wraps this
     * call with a null check.
     */
    FaceDetectionProvider provideRemoteConfigValues(RemoteConfig remoteConfigProvider) {
        return remoteConfigProvider.getFaceDetectionProvider();
    }

    /**
     * Built from the warning screen string, while provideScreenEvent and provideScreenFactory use
     * the profile edit screen string.
     */
    OkFactory provideWarningEvent(ResourceProvider appProvider) {
        return new OkFactory(appProvider.getString(R.string.profile_edit_warning_screen));
    }

    ProfileFactory provideScreenEvent(ResourceProvider appProvider) {
        return new ProfileFactory(appProvider.getString(R.string.profile_edit_screen));
    }

    /**
     * Uses the same profile_edit_screen string as provideScreenEvent, so both event factories are
     * built from one string.
     */
    PhotoRecognitionFactory provideScreenFactory(ResourceProvider appProvider) {
        return new PhotoRecognitionFactory(appProvider.getString(R.string.profile_edit_screen));
    }

}
