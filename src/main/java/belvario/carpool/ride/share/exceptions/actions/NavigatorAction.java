/*
 * Base for actions that navigate. It holds a Router that can be attached and detached, and
 * subclasses read it through getNavigator and skip their work when it is null.
 */
package belvario.carpool.ride.share.exceptions.actions;

import belvario.carpool.ride.share.navigation.Router;

public abstract class NavigatorAction {
    private Router navigator;

    public void detachNavigator() {
        this.navigator = null;
    }

    public void attachNavigator(Router navigator) {
        this.navigator = navigator;
    }

    Router getNavigator() {
        return navigator;
    }
}
