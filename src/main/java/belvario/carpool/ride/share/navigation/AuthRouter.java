/*
 * Adds the authentication screens to the chain. For both show and error results, "auth" and
 * "registration" launch their Activities before anything else is tried, and every other name goes
 * to routeShowScreen or routeErrorScreen. routeShow and routeError are final, so subclasses cannot
 * skip this step.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;
import belvario.carpool.ride.share.ui.registration.RegistrationActivity;

public abstract class AuthRouter extends FragmentRouter {

    public AuthRouter(Context context, ChromeNavigator chromeNavigator, FragmentManager fragmentManager) {
        super(context, chromeNavigator, fragmentManager);
    }

    /**
     * Returns true only after launching one of the two auth Activities; false means the name is
     * not an auth screen.
     */
    private boolean routeAuthScreen(Screen destination) {
        Class<?> clazz;
        switch (destination.getName()) {
            case "auth":
                clazz = AuthenticatorActivity.class;
                break;
            case "registration":
                clazz = RegistrationActivity.class;
                break;
            default:
                return false;
        }
        launchActivity(clazz, destination.getArguments());
        return true;
    }

    /**
     * Called only for names that are not auth screens; returning false lets ActivityRouter fall
     * back to its Activity table.
     */
    protected abstract boolean routeShowScreen(ShowResult result);

    protected abstract boolean routeErrorScreen(ErrorResult result);

    @Override
    public final boolean routeShow(ShowResult result) {
        if (routeAuthScreen(result.getDestination())) {
            return true;
        }
        return routeShowScreen(result);
    }

    @Override
    public final boolean routeError(ErrorResult result) {
        if (routeAuthScreen(result.getDestination())) {
            return true;
        }
        return routeErrorScreen(result);
    }
}
