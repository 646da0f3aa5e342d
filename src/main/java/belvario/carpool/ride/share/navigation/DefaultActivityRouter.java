/*
 * Activity-bound router built on AuthRouter, which receives the activity, its support
 * FragmentManager and the ChromeNavigator. It returns false from the handlers for the commands
 * that Router.navigateTo and Router.replaceScreen queue. For both back-style commands it finishes
 * the activity instead of moving between screens.
 */
package belvario.carpool.ride.share.navigation;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;

public class DefaultActivityRouter extends AuthRouter {

    private final FragmentActivity activity;

    public DefaultActivityRouter(FragmentActivity activity, ChromeNavigator chromeNavigator) {
        // activity must be non-null, because its FragmentManager is read here before the field is
        // set.
        super(activity, chromeNavigator, activity.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    protected boolean routeShowScreen(ShowResult navigateTo) {
        return false;
    }

    @Override
    protected boolean routeErrorScreen(ErrorResult toReplace) {
        return false;
    }

    @Override
    public void navigate(EmptyResult back) {
        activity.finish();
    }

    protected FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void navigate(NavigateResult backTo) {
        // Any NavigateResult finishes the activity, including the null-screen one that
        // Router.backToRoot queues.
        activity.finish();
    }
}
