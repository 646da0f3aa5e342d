/*
 * Declares the activity-level injection graph. A builder binds a NavigationActivity and builds the
 * component. The component then injects that activity, exposes builders for five child components,
 * and hands out the navigation, error, location-settings and permission objects. It also inherits
 * whatever DialogPresenterComponentProvider declares.
 */
package belvario.carpool.ride.share.di;

import belvario.carpool.ride.share.dialog.component.DialogPresenterComponentProvider;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.injection.search.SearchComponent;
import belvario.carpool.ride.share.createtrip.inject.CreateTripComponent;
import belvario.carpool.ride.share.di.mytrips.MyTripsComponent;
import belvario.carpool.ride.share.events.module.EventsComponent;
import belvario.carpool.ride.share.di.profile.navigation.ProfileComponent;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.location.LocationSettingsChecker;
import belvario.carpool.ride.share.ui.NavigationActivity;

public interface NavigationComponent extends DialogPresenterComponentProvider {

    interface NavigationComponentBuilder {

        /**
         * Returns the builder, so setActivity(activity).build() can be written as one chained
         * call.
         */
        NavigationComponentBuilder setActivity(NavigationActivity activity);

        NavigationComponent build();
    }


    void inject(NavigationActivity activity);

    /**
     * The builder type each getter returns is what decides the child component. For example,
     * getRideSubcomponentBuilder yields a SearchComponent.Builder.
     */
    SearchComponent.Builder getRideSubcomponentBuilder();


    CreateTripComponent.Builder getHistorySubcomponentBuilder();

    MyTripsComponent.Builder getPaymentSubcomponentBuilder();

    EventsComponent.Builder getProfileSubcomponentBuilder();

    ProfileComponent.ProfileComponentBuilder getSupportSubcomponentBuilder();


    ErrorComponent getErrorHandler();

    RouterLifecycleBinder getNavigator();

    LocationSettingsChecker getLocationState();

    Router getSession();

    PermissionGateway getRideEvents();

}
