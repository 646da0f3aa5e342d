/*
 * Builds the meet-point screen's objects: a LocationPresenter returned as a LocationView, a
 * ComponentView from an AnalyticsTracker and a SelectMeetPointEventFactory, and a
 * PermissionFactory from the geo_system_permissions_dialog string and the literal meet_point.
 * Every method creates a new object per call.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PermissionFactory;
import belvario.carpool.ride.share.services.analytics.factories.SelectMeetPointEventFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.location.LocationPresenter;
import belvario.carpool.ride.share.ui.location.LocationView;

public class MeetPointModule {

    /**
     * The return type is LocationView while the object is a LocationPresenter, so callers see only
     * the interface.
     */
    LocationView providePresenter(
            LocationView.PermissionView view,
            PermissionGateway interactor,
            ExceptionHandler errorHandler,
            AnalyticsTracker analyticsTracker,
            PermissionFactory factory) {
        return new LocationPresenter(view, interactor, errorHandler, analyticsTracker, factory);
    }

    ComponentView provideView(AnalyticsTracker analytics, SelectMeetPointEventFactory factory) {
        return new ComponentView(analytics, factory);
    }

    PermissionFactory provideScreenEventFactory(ResourceProvider resource) {
        // The second argument, meet_point, is a fixed literal; LocationsModule passes
        // locations_picker in the same place with the same string resource.
        return new PermissionFactory(resource.getString(R.string.geo_system_permissions_dialog),
                "meet_point");
    }
}
