/*
 * Routes navigation commands from the first create-trip step. Show commands open the second-step
 * activity for one screen name and pass every other destination to the injected Router. Error
 * commands are handled only for the my-trips screen. The activity, browser navigator and fragment
 * manager go up to AuthRouter, and the activity is also kept here to launch intents.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.navigator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.navigation.AuthRouter;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.createtrip.secondstep.PostCreateTripActivity;

public class CreateTripNavigator extends AuthRouter {
    private final FragmentActivity activity;
    private final Router navigator;

    public CreateTripNavigator(FragmentActivity activity, ChromeNavigator chromeNavigator, FragmentManager fragmentManager, Router navigator) {
        super(activity, chromeNavigator, fragmentManager);
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Launches the given activity class and copies the screen's arguments into the intent as
     * extras.
     */
    private void startActivity(Class<? extends FragmentActivity> finishCreateTrip, Bundle arguments) {
        Intent intent = new Intent(activity, finishCreateTrip);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    @Override
    public void navigate(EmptyResult cmd) {
    }

    @Override
    public void navigate(NavigateResult cmd) {
    }

    /**
     * Returns true for every show command. A "finish_create_trip" destination starts
     * PostCreateTripActivity with its arguments, and any other name goes to the Router's
     * navigateTo.
     */
    @Override
    protected boolean routeShowScreen(ShowResult cmd) {
        Screen destination = cmd.getDestination();
        switch (destination.getName()) {
            case "finish_create_trip":
                startActivity(PostCreateTripActivity.class, destination.getArguments());
                return true;
            default:
                navigator.navigateTo(cmd.getDestination());
                return true;
        }
    }

    /**
     * Only a "my_trips" destination is handled, by replacing the current screen. Any other name
     * returns false, so this class reports the error command as not routed.
     */
    @Override
    protected boolean routeErrorScreen(ErrorResult cmd) {
        switch (cmd.getDestination().getName()) {
            case "my_trips":
                navigator.replaceScreen(cmd.getDestination());
                return true;
        }
        return false;
    }
}
