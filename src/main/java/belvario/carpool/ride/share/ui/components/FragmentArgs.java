/*
 * Supplies a fragment's RouterProvider. withRouter stores the router in an argument bundle under
 * the router_extra key, and this component's onCreate reads it back from the bundle passed to its
 * constructor.
 */
package belvario.carpool.ride.share.ui.components;

import android.os.Bundle;

import belvario.carpool.ride.share.navigation.RouterProvider;

public class FragmentArgs extends ComponentBase {

    private final Bundle savedState;

    private RouterProvider router;

    public FragmentArgs(Bundle savedState) {
        this.savedState = savedState;
    }

    public static Bundle withRouter(Bundle args, RouterProvider router) {
        // A null bundle is replaced with a new one, so callers must use the returned bundle rather
        // than the one they passed in.
        if (args == null) {
            args = new Bundle();
        }
        args.putParcelable("router_extra", router);
        return args;
    }

    private void restoreRouter(Bundle savedState) {
        if (savedState != null && savedState.containsKey("router_extra")) {
            router = savedState.getParcelable("router_extra");
            return;
        }
        // A null bundle or a missing key fails at onCreate. Before onCreate runs, getRouter
        // returns null.
        throw new RuntimeException("No router provided");
    }

    public RouterProvider getRouter() {
        return router;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The router comes from the constructor's bundle, not from savedInstanceState.
        restoreRouter(savedState);
        super.onCreate(savedInstanceState);
    }
}
