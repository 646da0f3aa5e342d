/*
 * Navigates between the create-trip screens inside the activity's container view. createFragment
 * turns a screen name into a fragment, leaves the points screen to each subclass, and merges the
 * screen's arguments in through prepareFragment. Results and replace or forward requests that
 * point outside these screens go to the outer Router. A result with no destination, or popping the
 * whole back stack, finishes the activity.
 */
package belvario.carpool.ride.share.ui.createtrip.secondstep.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.FragmentRouterBase;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarsFragment;
import belvario.carpool.ride.share.ui.createtrip.confirmation.TripConfirmationFragment;
import belvario.carpool.ride.share.ui.createtrip.description.TripDescriptionFragment;
import belvario.carpool.ride.share.ui.createtrip.details.EditTripDetailsFragment;
import belvario.carpool.ride.share.ui.createtrip.payment.CreateTripPaymentFragment;
import belvario.carpool.ride.share.ui.createtrip.price.TripPriceFragment;

public abstract class CreateTripFlow extends FragmentRouterBase {

    /**
     * Destination named create_trip, handed to the price and payment fragments.
     */
    private final RouterProvider flowTracker;
    /**
     * The outer router, used for destinations beyond this activity's fragments: going back to
     * create_trip and opening my_trips.
     */
    private final Router router;
    private final FragmentActivity activity;

    public CreateTripFlow(FragmentActivity activity, Router router, ChromeNavigator chromeNavigator) {
        super(activity, chromeNavigator, activity.getSupportFragmentManager(), R.id.container);
        this.activity = activity;
        this.router = router;
        this.flowTracker = NamedDestination.forName("create_trip");
    }

    @Override
    protected void popAllBackStack() {
        // Once every fragment has been popped nothing is left to show, so the activity closes.
        super.popAllBackStack();
        activity.finish();
    }

    @Override
    protected Fragment createFragment(Screen screen) {
        Fragment fragment;
        // Unknown screen names yield null. The points case returns early because the subclass
        // already applies the screen's arguments.
        switch (screen.getName()) {
            case "create_trip_details":
                fragment = EditTripDetailsFragment.newInstance();
                break;
            case "create_trip_points":
                return createPointsFragment(screen);
            case "create_trip_price":
                fragment = TripPriceFragment.newInstance(flowTracker);
                break;
            case "create_trip_description":
                fragment = TripDescriptionFragment.newInstance();
                break;
            case "create_trip_cars":
                fragment = EditCarsFragment.newInstance();
                break;
            case "add_car":
                fragment = AddCarFragment.newInstance();
                break;
            case "edit_car":
                fragment = EditCarFragment.newInstance();
                break;
            case "edit_trip_payment":
                fragment = CreateTripPaymentFragment.newInstance(flowTracker);
                break;
            case "create_trip_confirmation":
                fragment = TripConfirmationFragment.newInstance();
                break;
            default:
                return null;
        }
        return prepareFragment(fragment, screen.getArguments());
    }

    protected abstract Fragment createPointsFragment(Screen screen);

    /**
     * Keeps the fragment's own arguments and adds the passed ones; putAll overwrites on a shared
     * key, so own {a:1} with passed {a:2, b:3} gives {a:2, b:3}. A null passed bundle leaves the
     * own arguments as they are.
     */
    protected Fragment prepareFragment(Fragment fragment, Bundle passedArgs) {
        Bundle fragmentArguments = fragment.getArguments();
        if (null == fragmentArguments) {
            fragmentArguments = new Bundle();
        }
        if (null != passedArgs) {
            fragmentArguments.putAll(passedArgs);
        }
        fragment.setArguments(fragmentArguments);
        return fragment;
    }

    @Override
    public void navigate(NavigateResult result) {
        // A result with no destination ends the activity outright.
        if (result.getDestination() == null) {
            activity.finish();
            return;
        }

        // The create_trip destination is reached through the outer router's goBackTo rather than
        // through this fragment router.
        if ("create_trip".equals(result.getDestination().getName())) {
            router.goBackTo(result.getDestination());
        } else {
            super.navigate(result);
        }
    }

    @Override
    protected boolean handleReplace(Screen screen) {
        // Returning true tells the base router the screen was handled. Only my_trips is handled,
        // by passing it to the outer router.
        switch (screen.getName()) {
            case "my_trips":
                router.navigateTo(screen);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean handleForward(Screen screen) {
        // Forward requests follow the same rule as replace, so my_trips goes to the outer router
        // in both cases.
        return handleReplace(screen);
    }
}
