/*
 * Declares the trip info activity's injection graph, extending DialogPresenterComponentProvider
 * and ComponentBuilderSource. It injects a TripInfoActivity and hands out builders for the edit
 * trip dialog and several nested graphs. It also exposes a RouterLifecycleBinder and an
 * ErrorComponent.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.di.dialog.DialogInjector;
import belvario.carpool.ride.share.dialog.component.DialogPresenterComponentProvider;
import belvario.carpool.ride.share.di.verification.ComponentBuilderSource;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.tripinfo.TripInfoActivity;

public interface TripInfoActivityComponent extends DialogPresenterComponentProvider, ComponentBuilderSource {

    EditTripDialogInjector.Builder editTripDialogBuilder();

    TripInfoComponent.TripInfoComponentBuilder tripsListBuilder();

    TripDetailsComponent.TripDetailsComponentBuilder tripDetailsBuilder();

    DialogInjector.DialogInjectorBuilder tripInfoBuilder();

    RouteMapComponent.RouteMapComponentBuilder tripInfoModelBuilder();

    MeetPointMapComponent.MeetPointMapComponentBuilder tripInfoPresenterBuilder();

    TripRouteInfoComponent.TripRouteInfoComponentBuilder tripInfoControllerBuilder();

    RouterLifecycleBinder provideTripInfoStore();

    ErrorComponent provideErrorHandler();

    void inject(TripInfoActivity activity);

    public interface Builder {
        TripInfoActivityComponent build();

        /**
         * Returns the builder, so setting the activity can be chained straight into build().
         */
        Builder activity(TripInfoActivity tripInfoActivity);
    }

}
