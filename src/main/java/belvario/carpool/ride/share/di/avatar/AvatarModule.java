/*
 * Binds the avatar screen's objects around one AvatarViewerActivity and a session key, both fixed
 * at construction. Three methods return the stored activity unchanged, typed as itself, as a
 * FragmentActivity and as a Context, so those bindings share one instance. The other methods build
 * new objects on each call: a DefaultActivityRouter as the Navigator, a Router, a
 * RouterLifecycleBinder pairing those two, and an AvatarPresenterImpl.
 */
package belvario.carpool.ride.share.di.avatar;

import android.content.Context;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.ui.avatar.AvatarPresenter;
import belvario.carpool.ride.share.ui.avatar.AvatarPresenterImpl;
import belvario.carpool.ride.share.ui.avatar.AvatarViewerActivity;

public class AvatarModule {

    private final AvatarViewerActivity activity;
    private final String sessionKey;

    public AvatarModule(AvatarViewerActivity activity, String sessionKey) {
        this.activity = activity;
        this.sessionKey = sessionKey;
    }

    AvatarViewerActivity provideActivity() {
        return activity;
    }

    android.support.v4.app.FragmentActivity provideFragmentManager() {
        return activity;
    }

    Context provideContext() {
        return activity;
    }

    public Navigator provideAvatarUploader(AvatarViewerActivity activity, ChromeNavigator uploaderService) {
        return new DefaultActivityRouter(activity, uploaderService);
    }

    RouterLifecycleBinder provideSyncService(Router router, Navigator navigator) {
        return new RouterLifecycleBinder(router, navigator);
    }

    /**
     * sessionKey comes from the constructor rather than the graph, so every presenter this module
     * builds receives the same key.
     */
    AvatarPresenter provideAvatarPresenter(ExceptionHandler errorHandler, AvatarPresenter.AvatarView view,
            Router settings) {
        return new AvatarPresenterImpl(errorHandler, view, sessionKey, settings);
    }

    /**
     * Returns the activity argument, not the stored field, so the view is whatever instance the
     * caller's provider supplies.
     */
    AvatarPresenter.AvatarView provideAvatarView(AvatarViewerActivity activity) {
        return activity;
    }

    public Router provideSettings() {
        return new Router();
    }
}
