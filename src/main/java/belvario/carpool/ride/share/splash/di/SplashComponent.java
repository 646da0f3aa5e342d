/*
 * Describes the splash screen's injection contract. The builder takes a SplashModule, and build()
 * returns the component. The component injects SplashScreenActivity and exposes a request
 * interceptor chain, an error handler and a route binder.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.network.params.RequestInterceptorChain;
import belvario.carpool.ride.share.ui.spashscreen.SplashScreenActivity;

public interface SplashComponent {

    RequestInterceptorChain getRouter();

    void inject(SplashScreenActivity activity);

    ErrorComponent getErrorHandler();

    RouterLifecycleBinder getRideGateway();

    interface SplashComponentBuilder {
        SplashComponent build();
        SplashComponentBuilder setModule(SplashModule module);
    }
}
