/*
 * Routes auth navigation commands inside one activity. Screens whose names createFragment knows
 * are shown in R.id.container through the support fragment manager, and any other screen goes to
 * the injected Router. Shown screens are added to the back stack while error screens replace
 * without it; when the fallback handles an error screen, this activity finishes. An empty result
 * pops the back stack, or finishes the activity when nothing is left to pop.
 */
package belvario.carpool.ride.share.ui.auth.router;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.commands.EmptyResult;
import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.NavigateResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.auth.AuthChooserActivity;
import belvario.carpool.ride.share.ui.auth.AuthSmsFragment;
import belvario.carpool.ride.share.ui.phone.PhoneNumberPresenter;
import belvario.carpool.ride.share.ui.phone.PhoneVerificationFragment;

public class AuthRouter extends belvario.carpool.ride.share.navigation.AuthRouter {

    private final FragmentActivity activity;
    private final Router navigator;

    AuthRouter(FragmentActivity activity, Router fragmentNavigator,
               ChromeNavigator chromeNavigator) {
        super(activity, chromeNavigator, activity.getSupportFragmentManager());
        this.activity = activity;
        this.navigator = fragmentNavigator;
    }

    /**
     * Reuses a fragment already tagged with the screen name, which keeps its earlier arguments, or
     * else builds one with the new arguments. The name doubles as the transaction tag so later
     * calls find it again, and false is returned only for names createFragment does not know.
     */
    private boolean showFragment(String name, Bundle arguments, boolean addToBackStack) {
        Fragment fragment = getFragmentManager().findFragmentByTag(name);

        if (fragment == null) {
            fragment = createFragment(name, arguments);
        }

        if (fragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, name);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            return true;
        } else {
            return false;
        }
    }

    private Fragment createFragment(String destinationName, Bundle arguments) {
        final Fragment fragment;
        // Maps the three known screen names to new fragments; any other name gives null, which
        // tells showFragment to fall back.
        switch (destinationName) {
            case "verify_code": {
                fragment = AuthSmsFragment.newInstance(arguments);
                break;
            }
            case "auth_chooser": {
                fragment = AuthChooserActivity.newInstance(arguments);
                break;
            }
            case "verify_phone": {
                fragment = PhoneVerificationFragment.newInstance(
                        arguments,
                        PhoneNumberPresenter.Type.VERIFY
                );
                break;
            }
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public void navigate(EmptyResult emptyResult) {
        // popBackStackImmediate returns false on an empty back stack, and then the activity
        // closes.
        if (!getFragmentManager().popBackStackImmediate()) {
            activity.finish();
        }
    }

    @Override
    public void navigate(NavigateResult navigateResult) {
        navigator.goBackTo(navigateResult.getDestination());
    }

    @Override
    protected boolean routeShowScreen(ShowResult showCommand) {
        Screen destination = showCommand.getDestination();
        // Returns true in both branches, whether the fragment or the fallback navigator handles
        // the screen.
        if (!showFragment(destination.getName(), destination.getArguments(), true)) {
            navigator.navigateTo(showCommand.getDestination());
        }
        return true;
    }

    @Override
    protected boolean routeErrorScreen(ErrorResult errorResult) {
        Screen destination = errorResult.getDestination();
        // Error screens skip the back stack; when no fragment fits, the navigator replaces the
        // screen and this activity is finished.
        if (!showFragment(destination.getName(), destination.getArguments(), false)) {
            navigator.replaceScreen(destination);
            activity.finish();
        }
        return true;
    }
}
