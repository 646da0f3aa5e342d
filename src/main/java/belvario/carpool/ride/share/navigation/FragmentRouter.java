/*
 * Adds a FragmentManager to ActivityRouter and catches the "deprecate_error" screen before any
 * other routing, for both show and error results, by showing a DeprecatedDialogFragment. Other
 * names go to routeShow and routeError. The overrides of handleShow and handleError are final, so
 * this check always runs first. Subclasses reach the manager through getFragmentManager.
 */
package belvario.carpool.ride.share.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import belvario.carpool.ride.share.navigation.commands.ErrorResult;
import belvario.carpool.ride.share.navigation.commands.ShowResult;
import belvario.carpool.ride.share.ui.widgets.DeprecatedDialogFragment;

public abstract class FragmentRouter extends ActivityRouter {
    private final FragmentManager fragmentManager;

    public FragmentRouter(Context context, ChromeNavigator chromeNavigator, FragmentManager fragmentManager) {
        super(context, chromeNavigator);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Removing an existing dialog with the same tag in the same transaction keeps at most one on
     * screen. commitAllowingStateLoss lets this run after the host has saved its state, at the
     * cost that the dialog may be missing after a restore.
     */
    private void showDeprecatedDialog() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("deprecated_dialog_tag");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.add(new DeprecatedDialogFragment(), "deprecated_dialog_tag");
        ft.commitAllowingStateLoss();
    }

    private boolean handleDeprecated(Screen destination) {
        switch (destination.getName()) {
            case "deprecate_error":
                showDeprecatedDialog();
                return true;
            default:
                return false;
        }
    }

    protected abstract boolean routeShow(ShowResult result);

    protected abstract boolean routeError(ErrorResult result);

    @Override
    protected final boolean handleShow(ShowResult result) {
        if (handleDeprecated(result.getDestination())) {
            return true;
        }
        return routeShow(result);
    }

    @Override
    protected final boolean handleError(ErrorResult result) {
        if (handleDeprecated(result.getDestination())) {
            return true;
        }
        return routeError(result);
    }

    protected FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
