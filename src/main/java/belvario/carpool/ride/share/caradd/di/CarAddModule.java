/*
 * Builds the add-car screen's objects: a new Router, a CarAddActivity.CarAddResultFragment as the
 * Navigator, a RouterLifecycleBinder that joins them, and the activity itself exposed as both
 * FragmentActivity and Context.
 */
package belvario.carpool.ride.share.caradd.di;

import android.content.Context;

import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.car.CarAddActivity;

public class CarAddModule {
    Router provideStore(){
        // Each call returns a new Router.
        return new Router();
    }

    Navigator provideCoordinator(android.support.v4.app.FragmentActivity fragmentManager, ChromeNavigator navigator){
        return new CarAddActivity.CarAddResultFragment(fragmentManager, navigator);
    }

    RouterLifecycleBinder provideRouter(Router store, Navigator coordinator){
        return new RouterLifecycleBinder(store, coordinator);
    }

    /**
     * Returns the activity itself as the FragmentActivity binding, so CarAddActivity must be a subtype of FragmentActivity.
     */
    android.support.v4.app.FragmentActivity provideFragmentManager(CarAddActivity activity){
        return activity;
    }
    Context provideContext(CarAddActivity activity){
        // Returns the same object that provideFragmentManager returns, seen through its Context
        // type; no wrapper is created.
        return activity;
    }
}
