/*
 * Ties the Router's command queue to the host's lifecycle. onResume attaches the given Navigator
 * to the router's NavigatorHolder and onPause detaches it, so the two calls must stay paired with
 * the host's resume and pause.
 */
package belvario.carpool.ride.share.navigation;

import belvario.carpool.ride.share.ui.components.ComponentBase;

public class RouterLifecycleBinder extends ComponentBase {

    private final Router router;
    private final Navigator state;

    public RouterLifecycleBinder(Router router, Navigator state) {
        this.router = router;
        this.state = state;
    }

    @Override
    public void onPause() {
        router.getNavigator().detach();
    }

    @Override
    public void onResume() {
        router.getNavigator().attach(state);
    }
}
