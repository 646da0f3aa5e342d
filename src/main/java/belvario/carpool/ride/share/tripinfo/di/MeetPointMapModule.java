/*
 * Builds the meet-point map's logger and presenter. createMeetPointPresenter wires the view,
 * meet-point source, error handler, analytics tracker and failure-event factory into a
 * MeetPointMapPresenterImpl. It reads only the origin flag from the MeetPointMapFactory and does
 * not pass that object on.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.ui.components.NamedComponent;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapFactory;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapPresenter;
import belvario.carpool.ride.share.ui.tripinfo.MeetPointMapPresenterImpl;

public class MeetPointMapModule {
    NamedComponent createMeetPointLogger() {
        return new NamedComponent("MeetPointMapFragment");
    }

    MeetPointMapPresenter createMeetPointPresenter(
            MeetPointMapPresenter.MeetPointMapView presenterBuilder,
            MeetPointSource interactor,
            ExceptionHandler errorHandler,
            MeetPointMapFactory tripInfo,
            AnalyticsTracker analytics,
            JsFailFactory failEvent
    ) {
        // tripInfo.isOrigin() is evaluated once, here, when the presenter is constructed; the
        // MeetPointMapFactory itself is not passed on.
        return new MeetPointMapPresenterImpl(
                presenterBuilder,
                interactor,
                errorHandler,
                tripInfo.isOrigin(),
                analytics,
                failEvent
        );
    }
}
