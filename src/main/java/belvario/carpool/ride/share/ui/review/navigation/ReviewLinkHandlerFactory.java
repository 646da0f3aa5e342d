/*
 * Dagger factory for ReviewLinkHandler. It keeps providers for the activity and the Chrome
 * navigator and resolves both on each call. Every get() or createHandler() call therefore builds a
 * new handler from whatever the providers return at that moment.
 */
package belvario.carpool.ride.share.ui.review.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.support.v4.app.FragmentActivity;

import belvario.carpool.ride.share.navigation.ChromeNavigator;

public final class ReviewLinkHandlerFactory implements Factory {
    private final Provider<FragmentActivity> context;

    /**
     * Supplies the ChromeNavigator that becomes the handler's second constructor argument.
     */
    private final Provider<ChromeNavigator> router;

    public ReviewLinkHandlerFactory(
            Provider<FragmentActivity> context,
            Provider<ChromeNavigator> router) {
        this.context = context;
        this.router = router;
    }

    public static ReviewLinkHandlerFactory create(
            Provider<FragmentActivity> context,
            Provider<ChromeNavigator> router) {
        return new ReviewLinkHandlerFactory(context, router);
    }

    public ReviewLinkHandler createHandler() {
        return new ReviewLinkHandler(context.get(), router.get());
    }

    /**
     * This is the untyped Factory entry point. It delegates to createHandler, so both paths build
     * the handler the same way.
     */
    @Override
    public Object get() {
        return createHandler();
    }
}
